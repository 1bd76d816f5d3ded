/*
 * Declares no field of its own beyond the inherited common fields. Its nested Image, a single url
 * String, is the type EventDetailsDataResponse.EventData reads its images into.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The pictures of an event.
 */
public class GalleryImageResponse extends CommonResponse {
    /**
     * One picture.
     */
    public static class Image implements Serializable {
        @SerializedName("image_url")
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
