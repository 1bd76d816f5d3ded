package com.lordaza.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

/**
 * The chat's files: a group's new icon, and the pictures and files sent in a chat, each answered
 * with the URL at which the upload is served.
 */
class ChatHandlers {

    void register(Map<String, Function<Map<String, String>, JsonObject>> handlers) {
        handlers.put("editGroup", this::editGroup);
        handlers.put("uploadChatFiles", this::uploadChatFiles);
    }

    // The message carries the icon's URL.
    private JsonObject editGroup(Map<String, String> form) {
        if (form.getOrDefault("group_name", "").trim().isEmpty()) return Backend.status("201", "Enter the group name");
        if (!form.containsKey("group_icon")) return Backend.status("201", "Choose an icon");
        return Backend.status("200", form.get("group_icon"));
    }

    private JsonObject uploadChatFiles(Map<String, String> form) {
        JsonArray urls = new JsonArray();
        for (int i = 0; form.containsKey("chat_files[" + i + "]"); i++) urls.add(form.get("chat_files[" + i + "]"));
        if (urls.size() == 0) return Backend.status("201", "No file sent");
        JsonObject answer = Backend.status("200", "Uploaded");
        answer.add("image_array", urls);
        return answer;
    }
}
