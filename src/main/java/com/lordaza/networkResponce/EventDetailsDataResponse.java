/*
 * Extends CommonResponse with a list of EventData under the event key. Each EventData nests a list
 * of EventDay entries and a list of GalleryImageResponse.Image pictures, so one parse fills three
 * levels. Booking state appears twice, as bookingOpen on the event and dayBookingOpen on each day.
 * Both are Strings with no link between them here. Charges and pass counts per day are also
 * Strings, so any arithmetic on them needs parsing first.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One event with its days.
 */
public class EventDetailsDataResponse extends CommonResponse {
    /**
     * Held as a list even for one event, and null when the event key is missing.
     */
    @SerializedName("event")
    private List<EventData> event;

    public List<EventData> getEvent() {
        return event;
    }

    /**
     * The event.
     */
    public static class EventData implements Serializable {
        @SerializedName("event_id")
        private String eventId;
        @SerializedName("event_title")
        private String eventTitle;
        @SerializedName("event_image")
        private String eventImage;
        @SerializedName("event_location")
        private String eventLocation;
        @SerializedName("event_description")
        private String eventDescription;
        /**
         * The start date arrives only as a display String, while the end date under event_end_date
         * has no _view suffix. Nothing here converts either to a date.
         */
        @SerializedName("event_start_date_view")
        private String eventStartDateView;
        @SerializedName("event_end_date")
        private String eventEndDate;
        @SerializedName("booking_open")
        private String bookingOpen;
        @SerializedName("invoice_url")
        private String invoiceUrl;
        @SerializedName("event_days")
        private List<EventDay> eventDays;
        /**
         * Reuses GalleryImageResponse.Image, so a change to that class changes how these pictures
         * are read.
         */
        @SerializedName("images")
        private List<GalleryImageResponse.Image> images;

        public String getEventId() {
            return eventId;
        }

        public String getEventTitle() {
            return eventTitle;
        }

        public String getEventImage() {
            return eventImage;
        }

        public String getEventLocation() {
            return eventLocation;
        }

        public String getEventDescription() {
            return eventDescription;
        }

        public String getEventStartDateView() {
            return eventStartDateView;
        }

        public String getEventEndDate() {
            return eventEndDate;
        }

        public String getBookingOpen() {
            return bookingOpen;
        }

        public String getInvoiceUrl() {
            return invoiceUrl;
        }

        public List<EventDay> getEventDays() {
            return eventDays;
        }

        public List<GalleryImageResponse.Image> getImages() {
            return images;
        }
    }

    /**
     * One day of the event, with its charges and passes; booked tells whether the user has booked it.
     */
    public static class EventDay implements Serializable {
        /**
         * Repeats the parent event's id on each day, and nothing here checks that the two match.
         */
        @SerializedName("event_id")
        private String eventId;
        @SerializedName("events_day_id")
        private String eventsDayId;
        @SerializedName("event_day_name")
        private String eventDayName;
        @SerializedName("event_date")
        private String eventDate;
        @SerializedName("event_type")
        private String eventType;
        @SerializedName("day_booking_open")
        private String dayBookingOpen;
        /**
         * Read from the key balancesheet_id, unlike BillResponse's balance_sheet_id, and its
         * getter keeps the snake_case name getBalancesheet_id.
         */
        @SerializedName("balancesheet_id")
        private String balancesheetId;
        /**
         * Per-person charges for adults, children and guests, kept as text. A booking total has to
         * be computed by the caller after parsing each one.
         */
        @SerializedName("adult_charge")
        private String adultCharge;
        @SerializedName("child_charge")
        private String childCharge;
        @SerializedName("guest_charge")
        private String guestCharge;
        /**
         * Maximum and remaining pass counts come as separate Strings for each of the three groups.
         * Remaining is not derived from maximum here, so a maximum of "10" and a remaining of "4"
         * are both simply taken as sent.
         */
        @SerializedName("maximum_pass_adult")
        private String maximumPassAdult;
        @SerializedName("maximum_pass_children")
        private String maximumPassChildren;
        @SerializedName("maximum_pass_guests")
        private String maximumPassGuests;
        @SerializedName("remaining_pass_adult")
        private String remainingPassAdult;
        @SerializedName("remaining_pass_children")
        private String remainingPassChildren;
        @SerializedName("remaining_pass_guests")
        private String remainingPassGuests;
        /**
         * The only boolean on a day, and a missing booked key reads as false.
         */
        @SerializedName("booked")
        private boolean booked;

        public String getEventId() {
            return eventId;
        }

        public String getEventsDayId() {
            return eventsDayId;
        }

        public String getEventDayName() {
            return eventDayName;
        }

        public String getEventDate() {
            return eventDate;
        }

        public String getEventType() {
            return eventType;
        }

        /**
         * The getters for dayBookingOpen and the remaining pass counts keep snake_case names,
         * while the maximum pass getters use camelCase.
         */
        public String getDay_booking_open() {
            return dayBookingOpen;
        }

        public String getBalancesheet_id() {
            return balancesheetId;
        }

        public String getAdultCharge() {
            return adultCharge;
        }

        public String getChildCharge() {
            return childCharge;
        }

        public String getGuestCharge() {
            return guestCharge;
        }

        public String getMaximumPassAdult() {
            return maximumPassAdult;
        }

        public String getMaximumPassChildren() {
            return maximumPassChildren;
        }

        public String getMaximumPassGuests() {
            return maximumPassGuests;
        }

        public String getRemaining_pass_adult() {
            return remainingPassAdult;
        }

        public String getRemaining_pass_children() {
            return remainingPassChildren;
        }

        public String getRemaining_pass_guests() {
            return remainingPassGuests;
        }

        public boolean isBooked() {
            return booked;
        }
    }
}
