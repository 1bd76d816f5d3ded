package com.lordaza.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * The notice board: the notices of the user's society by filter, and one notice, which the
 * user has then read.
 */
class NoticeHandlers {
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    private final Backend backend;

    NoticeHandlers(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Function<Map<String, String>, JsonObject>> handlers) {
        handlers.put("getNoticeFilter", this::filter);
        handlers.put("getNoticeSingle", this::single);
    }

    // filter_type 0: the last fifteen days, 1: this month, 2: last month, 3: from_date to to_date.
    private JsonObject filter(Map<String, String> form) {
        LocalDate today = backend.today;
        LocalDate from;
        LocalDate to = today;
        switch (form.getOrDefault("filter_type", "0")) {
            case "1":
                from = today.withDayOfMonth(1);
                break;
            case "2":
                from = today.minusMonths(1).withDayOfMonth(1);
                to = today.withDayOfMonth(1).minusDays(1);
                break;
            case "3":
                if (blank(form.get("from_date")) || blank(form.get("to_date"))) {
                    return Backend.status("201", "Select both dates");
                }
                from = LocalDate.parse(form.get("from_date"));
                to = LocalDate.parse(form.get("to_date"));
                break;
            default:
                from = today.minusDays(15);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject notice : notices(form)) {
            LocalDate date = backend.dateOf(notice);
            if (!date.isBefore(from) && !date.isAfter(to)) found.add(notice);
        }
        found.sort(Comparator.comparing(backend::dateOf).reversed());
        if (found.isEmpty()) return Backend.status("201", "No notice found");
        JsonObject answer = Backend.status("200", "Notices found");
        JsonArray list = new JsonArray();
        for (JsonObject notice : found) list.add(shown(notice, form.get("auth_user_id")));
        answer.add("notice", list);
        return answer;
    }

    private JsonObject single(Map<String, String> form) {
        for (JsonObject notice : notices(form)) {
            if (notice.get("notice_board_id").getAsString().equals(form.get("notice_board_id"))) {
                JsonPrimitive reader = new JsonPrimitive(form.get("auth_user_id"));
                if (!Backend.array(notice, "read_by").contains(reader)) Backend.array(notice, "read_by").add(reader);
                JsonObject answer = Backend.status("200", "Notice found");
                JsonArray list = new JsonArray();
                list.add(shown(notice, form.get("auth_user_id")));
                answer.add("notice", list);
                return answer;
            }
        }
        return Backend.status("201", "No notice found");
    }

    private List<JsonObject> notices(Map<String, String> form) {
        String societyId = backend.user(form.get("auth_user_id")).get("society_id").getAsString();
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement element : Backend.array(backend.data, "notices")) {
            if (element.getAsJsonObject().get("society_id").getAsString().equals(societyId)) notices.add(element.getAsJsonObject());
        }
        return notices;
    }

    private JsonObject shown(JsonObject notice, String userId) {
        JsonObject out = notice.deepCopy();
        out.remove("read_by");
        out.addProperty("notice_time", SHOWN.format(backend.dateOf(notice)));
        out.addProperty("read_status", Backend.array(notice, "read_by").contains(new JsonPrimitive(userId)));
        return out;
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
