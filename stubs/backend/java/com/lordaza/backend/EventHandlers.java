/*
 * Event dates are stored as day offsets (start_in_days, end_in_days, day_in_days) counted from
 * backend.today, and are shown as dd MMM yyyy. Passes left are worked out from each day's maximums
 * minus the sum of all bookings for that day.
 */
package com.lordaza.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * Events: the upcoming and completed lists, one event with its days and the passes left, the
 * user's bookings and their passes, booking a day of an unpaid event and cancelling a booking.
 */
class EventHandlers {
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    private static final String[] KINDS = {"adult", "child", "guest"};
    private final Backend backend;

    EventHandlers(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Function<Map<String, String>, JsonObject>> handlers) {
        handlers.put("getEventUpcoming", form -> list(form, true));
        handlers.put("getEventCompleted", form -> list(form, false));
        handlers.put("getEventDetailsNew", this::details);
        handlers.put("getMyEvents", this::myEvents);
        handlers.put("getEventPasses", this::passes);
        handlers.put("bookEventUnpaid", this::book);
        handlers.put("cancelAttend", this::cancel);
    }

    private LocalDate day(JsonObject record, String offset) {
        return backend.today.plusDays(record.get(offset).getAsLong());
    }

    private Iterable<JsonElement> table(String name) {
        return Backend.array(backend.data, name);
    }

    private JsonObject event(String eventId) {
        for (JsonElement element : table("events")) {
            if (element.getAsJsonObject().get("event_id").getAsString().equals(eventId)) return element.getAsJsonObject();
        }
        return null;
    }

    private JsonObject eventDay(JsonObject event, String dayId) {
        for (JsonElement element : event.getAsJsonArray("event_days")) {
            if (element.getAsJsonObject().get("events_day_id").getAsString().equals(dayId)) return element.getAsJsonObject();
        }
        return null;
    }

    /**
     * The form is not used: every caller gets the same lists. An event counts as upcoming until
     * its end day falls before today.
     */
    private JsonObject list(Map<String, String> form, boolean upcoming) {
        JsonArray found = new JsonArray();
        for (JsonElement element : table("events")) {
            JsonObject event = element.getAsJsonObject();
            if (day(event, "end_in_days").isBefore(backend.today) != upcoming) found.add(summary(event));
        }
        if (found.size() == 0) return Backend.status("201", "No event found");
        JsonObject answer = Backend.status("200", "Events found");
        answer.add(upcoming ? "event_upcoming" : "event_completed", found);
        return answer;
    }

    private JsonObject summary(JsonObject event) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"event_id", "event_title", "event_image", "event_location"}) out.add(key, event.get(key));
        out.addProperty("event_start_date_view", SHOWN.format(day(event, "start_in_days")));
        out.addProperty("event_end_date", SHOWN.format(day(event, "end_in_days")));
        return out;
    }

    private int booked(String dayId, String kind) {
        int count = 0;
        for (JsonElement element : table("event_bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (booking.get("events_day_id").getAsString().equals(dayId)) count += booking.get(kind).getAsInt();
        }
        return count;
    }

    private JsonObject booking(String dayId, String unitId) {
        for (JsonElement element : table("event_bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (booking.get("events_day_id").getAsString().equals(dayId) && booking.get("unit_id").getAsString().equals(unitId)) return booking;
        }
        return null;
    }

    private JsonObject details(Map<String, String> form) {
        JsonObject event = event(form.get("event_id"));
        if (event == null) return Backend.status("201", "No event found");
        JsonObject shown = event.deepCopy();
        shown.add("event_start_date_view", summary(event).get("event_start_date_view"));
        shown.add("event_end_date", summary(event).get("event_end_date"));
        for (JsonElement element : shown.getAsJsonArray("event_days")) {
            JsonObject eventDay = element.getAsJsonObject();
            String dayId = eventDay.get("events_day_id").getAsString();
            eventDay.add("event_id", event.get("event_id"));
            eventDay.addProperty("event_date", SHOWN.format(day(eventDay, "day_in_days")));
            eventDay.addProperty("remaining_pass_adult", String.valueOf(eventDay.get("maximum_pass_adult").getAsInt() - booked(dayId, "adult")));
            eventDay.addProperty("remaining_pass_children", String.valueOf(eventDay.get("maximum_pass_children").getAsInt() - booked(dayId, "child")));
            eventDay.addProperty("remaining_pass_guests", String.valueOf(eventDay.get("maximum_pass_guests").getAsInt() - booked(dayId, "guest")));
            eventDay.addProperty("booked", booking(dayId, form.get("unit_id")) != null);
        }
        JsonObject answer = Backend.status("200", "Event found");
        JsonArray list = new JsonArray();
        list.add(shown);
        answer.add("event", list);
        return answer;
    }

    private JsonObject myEvents(Map<String, String> form) {
        JsonArray found = new JsonArray();
        for (JsonElement element : table("event_bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (!booking.get("unit_id").getAsString().equals(form.get("unit_id"))) continue;
            JsonObject event = event(booking.get("event_id").getAsString());
            JsonObject eventDay = eventDay(event, booking.get("events_day_id").getAsString());
            JsonObject out = new JsonObject();
            out.add("event_attend_id", booking.get("event_attend_id"));
            out.add("event_id", event.get("event_id"));
            out.add("event_title", event.get("event_title"));
            out.add("event_day_name", eventDay.get("event_day_name"));
            out.addProperty("event_date", SHOWN.format(day(eventDay, "day_in_days")));
            out.addProperty("total_person", String.valueOf(booking.get("adult").getAsInt() + booking.get("child").getAsInt() + booking.get("guest").getAsInt()));
            found.add(out);
        }
        JsonObject answer = Backend.status("200", found.size() == 0 ? "No booking" : "Bookings found");
        answer.add("event", found);
        return answer;
    }

    private JsonObject passes(Map<String, String> form) {
        for (JsonElement element : table("event_bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (!booking.get("event_attend_id").getAsString().equals(form.get("event_attend_id"))) continue;
            JsonObject eventDay = eventDay(event(booking.get("event_id").getAsString()), booking.get("events_day_id").getAsString());
            JsonArray passes = new JsonArray();
            for (String kind : KINDS) {
                for (int i = 1; i <= booking.get(kind).getAsInt(); i++) {
                    JsonObject pass = new JsonObject();
                    pass.addProperty("pass_no", booking.get("event_attend_id").getAsString() + "-" + kind.charAt(0) + i);
                    pass.addProperty("pass_type", kind);
                    pass.add("event_day_name", eventDay.get("event_day_name"));
                    passes.add(pass);
                }
            }
            JsonObject answer = Backend.status("200", "Passes found");
            answer.add("pass", passes);
            return answer;
        }
        return Backend.status("201", "No booking found");
    }

    // Books a day of an event that is not paid, or changes the unit's booking of that day.
    private JsonObject book(Map<String, String> form) {
        JsonObject event = event(form.get("event_id"));
        JsonObject eventDay = event == null ? null : eventDay(event, form.get("events_day_id"));
        if (eventDay == null) return Backend.status("201", "No event day found");
        if (eventDay.get("event_type").getAsString().equals("0")) return Backend.status("201", "This event is paid online");
        JsonObject existing = booking(form.get("events_day_id"), form.get("unit_id"));
        int total = 0;
        for (String kind : KINDS) {
            int wanted;
            try {
                wanted = Integer.parseInt(form.getOrDefault(kind, "0"));
            } catch (NumberFormatException e) {
                return Backend.status("201", "Invalid number of persons");
            }
            String maximum = kind.equals("adult") ? "maximum_pass_adult" : kind.equals("child") ? "maximum_pass_children" : "maximum_pass_guests";
            // The unit's own booking is added back so that an edit does not count it twice. For
            // example, with a maximum of 10 adults and 7 booked, 3 of them by this unit, 6 adults
            // are left for this unit.
            int left = eventDay.get(maximum).getAsInt() - booked(form.get("events_day_id"), kind) + (existing == null ? 0 : existing.get(kind).getAsInt());
            if (wanted < 0 || wanted > left) return Backend.status("201", "Only " + left + " " + kind + " passes left");
            total += wanted;
        }
        if (total == 0) return Backend.status("201", "Select at least one person");
        JsonObject booking = existing != null ? existing : new JsonObject();
        if (existing == null) {
            booking.addProperty("event_attend_id", backend.newId());
            booking.add("event_id", event.get("event_id"));
            booking.addProperty("events_day_id", form.get("events_day_id"));
            booking.addProperty("unit_id", form.get("unit_id"));
            Backend.array(backend.data, "event_bookings").add(booking);
        }
        for (String kind : KINDS) booking.addProperty(kind, Integer.parseInt(form.getOrDefault(kind, "0")));
        booking.addProperty("notes", form.getOrDefault("notes", ""));
        booking.addProperty("user_name", form.getOrDefault("user_name", ""));
        return Backend.status("200", existing == null ? "Booking saved" : "Booking updated");
    }

    private JsonObject cancel(Map<String, String> form) {
        JsonArray bookings = Backend.array(backend.data, "event_bookings");
        boolean removed = false;
        for (int i = bookings.size() - 1; i >= 0; i--) {
            JsonObject booking = bookings.get(i).getAsJsonObject();
            // Every booking of this unit on any day of the event is removed, not just the booking
            // of one day.
            if (booking.get("event_id").getAsString().equals(form.get("event_id")) && booking.get("unit_id").getAsString().equals(form.get("unit_id"))) {
                bookings.remove(i);
                removed = true;
            }
        }
        return removed ? Backend.status("200", "Booking cancelled") : Backend.status("201", "No booking to cancel");
    }
}
