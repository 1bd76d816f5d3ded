/*
 * Holds a list of Pass records that Gson reads from a JSON reply, each with its number, type and
 * day name as strings.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The passes of a booking.
 */
public class PassResponse extends CommonResponse {
    /**
     * Null when the pass key is absent; an empty array gives an empty list.
     */
    @SerializedName("pass")
    private List<Pass> pass;

    public List<Pass> getPass() {
        return pass;
    }

    /**
     * One pass.
     */
    public static class Pass implements Serializable {
        /**
         * Each field is null if its key is missing from that entry.
         */
        @SerializedName("pass_no")
        private String passNo;
        @SerializedName("pass_type")
        private String passType;
        @SerializedName("event_day_name")
        private String eventDayName;

        public String getPassNo() {
            return passNo;
        }

        public String getPassType() {
            return passType;
        }

        public String getEventDayName() {
            return eventDayName;
        }
    }
}
