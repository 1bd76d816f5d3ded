/*
 * Carries a list of Event records from a JSON reply, filled by Gson through the @SerializedName
 * keys. Each Event is Serializable so it can travel in an Intent or Bundle, and all its values are
 * text.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The user's bookings.
 */
public class MyEventResponse extends CommonResponse {
    /**
     * Null if the event key is absent; an empty array gives an empty list.
     */
    @SerializedName("event")
    private List<Event> event;

    public List<Event> getEvent() {
        return event;
    }

    /**
     * One booking.
     */
    public static class Event implements Serializable {
        @SerializedName("event_attend_id")
        private String eventAttendId;
        @SerializedName("event_id")
        private String eventId;
        @SerializedName("event_title")
        private String eventTitle;
        @SerializedName("event_day_name")
        private String eventDayName;
        @SerializedName("event_date")
        private String eventDate;
        /**
         * totalPerson is a string, so a count must be parsed before use, and it may be null.
         */
        @SerializedName("total_person")
        private String totalPerson;

        public String getEventAttendId() {
            return eventAttendId;
        }

        public String getEventId() {
            return eventId;
        }

        public String getEventTitle() {
            return eventTitle;
        }

        public String getEventDayName() {
            return eventDayName;
        }

        public String getEventDate() {
            return eventDate;
        }

        public String getTotalPerson() {
            return totalPerson;
        }
    }
}
