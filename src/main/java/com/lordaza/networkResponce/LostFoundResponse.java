/*
 * Extends CommonResponse with one list of items read from lost_found, which is null when that key
 * is missing. Every item field is a String returned as sent.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The society's lost and found items.
 */
public class LostFoundResponse extends CommonResponse {
    @SerializedName("lost_found")
    private List<LostFound> lostFound;

    public List<LostFound> getLostFound() {
        return lostFound;
    }

    /**
     * An item; type "1" is lost, "0" found.
     */
    public static class LostFound implements Serializable {
        @SerializedName("lost_found_id")
        private String lostFoundId;
        @SerializedName("item_name")
        private String itemName;
        @SerializedName("description")
        private String description;
        /**
         * The lost or found kind is text, so callers compare it as a String. Any value the server
         * sends is kept unchanged.
         */
        @SerializedName("type")
        private String type;
        /**
         * Image value kept as sent; nothing here builds a URL from it.
         */
        @SerializedName("lost_found_image")
        private String lostFoundImage;
        /**
         * Poster and date are display text, and postedDate is not parsed into a date here.
         */
        @SerializedName("posted_by")
        private String postedBy;
        @SerializedName("posted_date")
        private String postedDate;

        public String getLostFoundId() {
            return lostFoundId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getDescription() {
            return description;
        }

        public String getType() {
            return type;
        }

        public String getLostFoundImage() {
            return lostFoundImage;
        }

        public String getPostedBy() {
            return postedBy;
        }

        public String getPostedDate() {
            return postedDate;
        }
    }
}
