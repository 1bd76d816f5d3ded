/*
 * Extends CommonResponse with two lists of the same Event type, upcoming and completed, each read
 * from its own key and null when that key is missing. Event carries only summary fields.
 * EventDetailsDataResponse.EventData uses the same key names for these fields and adds the event's
 * days and pictures.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The upcoming and the completed events, or the answer to a booking.
 */
public class EventResponse extends CommonResponse {
    /**
     * Which list an event lands in depends only on the key the server placed it under; no date is
     * compared here.
     */
    @SerializedName("event_upcoming")
    private List<Event> eventUpcoming;

    @SerializedName("event_completed")
    private List<Event> eventCompleted;

    public List<Event> getEventUpcoming() {
        return eventUpcoming;
    }

    public List<Event> getEventCompleted() {
        return eventCompleted;
    }

    /**
     * One event of a list.
     */
    public static class Event implements Serializable {
        @SerializedName("event_id")
        private String eventId;
        @SerializedName("event_title")
        private String eventTitle;
        @SerializedName("event_image")
        private String eventImage;
        /**
         * The start date is held only as display text.
         */
        @SerializedName("event_start_date_view")
        private String eventStartDateView;
        @SerializedName("event_end_date")
        private String eventEndDate;
        @SerializedName("event_location")
        private String eventLocation;

        public String getEventId() {
            return eventId;
        }

        public String getEventTitle() {
            return eventTitle;
        }

        public String getEventImage() {
            return eventImage;
        }

        public String getEventStartDateView() {
            return eventStartDateView;
        }

        public String getEventEndDate() {
            return eventEndDate;
        }

        public String getEventLocation() {
            return eventLocation;
        }
    }
}
