package com.lordaza.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Polls, documents, the society's document folders, the discussion forum, the user's activity
 * log and the housie winners.
 */
class ListHandlers {
    private final Backend backend;

    ListHandlers(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Function<Map<String, String>, JsonObject>> handlers) {
        handlers.put("getVotingListNew", form -> list(form, "polls", "voting", p -> true));
        handlers.put("getDocuments", form -> list(form, "documents", "list",
                d -> d.get("user_id").getAsString().equals(form.get("auth_user_id")) || d.get("share_with").getAsString().equals("Society")));
        handlers.put("deleteDocument", this::deleteDocument);
        handlers.put("addDocument", this::addDocument);
        handlers.put("getDdmTypes", form -> list(form, "ddm_types", "ddm_type_list", t -> true));
        handlers.put("getDdmDocuments", form -> list(form, "ddm_documents", "list",
                d -> d.get("ddm_type_id").getAsString().equals(form.get("ddm_type_id"))));
        handlers.put("getDiscussion", this::discussions);
        for (String tag : new String[]{"reportDiscussion", "reportUser", "blockUnblockUser", "deleteDiscussion", "muteDiscussion", "addComment"}) {
            handlers.put(tag, this::discussionAction);
        }
        handlers.put("getComments", this::comments);
        handlers.put("getMyActivity", form -> list(form, "activities", "activity",
                a -> a.get("user_id").getAsString().equals(form.get("auth_user_id"))));
        handlers.put("clearMyActivity", this::clearMyActivity);
        handlers.put("getWinnerHistory", form -> list(form, "winners", "winner", w -> true));
    }

    private String societyOf(Map<String, String> form) {
        return backend.user(form.get("auth_user_id")).get("society_id").getAsString();
    }

    // The records of the user's society (those without a society are everyone's) that the filter
    // keeps, under the answer's list name.
    private JsonObject list(Map<String, String> form, String table, String listName, Predicate<JsonObject> keep) {
        JsonArray found = new JsonArray();
        for (JsonElement element : Backend.array(backend.data, table)) {
            JsonObject record = element.getAsJsonObject();
            boolean ofSociety = !record.has("society_id") || record.get("society_id").getAsString().equals(societyOf(form));
            if (ofSociety && keep.test(record)) found.add(record);
        }
        if (found.size() == 0) return Backend.status("201", "No data found");
        JsonObject answer = Backend.status("200", "Data found");
        answer.add(listName, found);
        return answer;
    }

    private JsonObject find(String table, String idName, String id) {
        for (JsonElement element : Backend.array(backend.data, table)) {
            if (element.getAsJsonObject().get(idName).getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    private JsonObject deleteDocument(Map<String, String> form) {
        JsonObject document = find("documents", "document_id", form.get("document_id"));
        if (document == null || !document.get("user_id").getAsString().equals(form.get("auth_user_id"))) {
            return Backend.status("201", "Only your own documents can be deleted");
        }
        Backend.array(backend.data, "documents").remove(document);
        return Backend.status("200", "Document deleted");
    }

    private JsonObject addDocument(Map<String, String> form) {
        String title = form.getOrDefault("ducument_name", "").trim();
        String file = form.get("ducument_file");
        if (title.isEmpty() || file == null) return Backend.status("201", "Title and file are required");
        JsonObject document = new JsonObject();
        document.addProperty("document_id", backend.newId());
        document.addProperty("society_id", societyOf(form));
        document.addProperty("user_id", form.get("auth_user_id"));
        document.addProperty("ducument_name", title + file.replaceAll("^.*?(\\.[A-Za-z0-9]+)?$", "$1"));
        document.addProperty("ducument_description", "");
        document.addProperty("uploade_date", backend.today.toString());
        document.addProperty("share_with", form.getOrDefault("share_with", ""));
        document.addProperty("type", "0");
        document.addProperty("ducument_file", file);
        Backend.array(backend.data, "documents").add(document);
        return Backend.status("200", "Document uploaded");
    }

    // The forum as the user sees it: whether the author is blocked and the post muted by the user.
    private JsonObject discussions(Map<String, String> form) {
        JsonObject answer = list(form, "discussions", "discussion", d -> true);
        if (!answer.has("discussion")) return answer;
        JsonArray shown = new JsonArray();
        JsonPrimitive user = new JsonPrimitive(form.get("auth_user_id"));
        for (JsonElement element : answer.getAsJsonArray("discussion")) {
            JsonObject post = element.getAsJsonObject().deepCopy();
            boolean blocked = Backend.array(backend.user(form.get("auth_user_id")), "blocked").contains(post.get("user_id"));
            post.addProperty("block_status", blocked ? "1" : "0");
            post.addProperty("mute", Backend.array(post, "mute_by").contains(user));
            post.addProperty("total_coments", String.valueOf(Backend.array(post, "comments").size()));
            shown.add(post);
        }
        answer.add("discussion", shown);
        return answer;
    }

    private JsonObject discussionAction(Map<String, String> form) {
        JsonObject post = find("discussions", "discussion_forum_id", form.get("discussion_forum_id"));
        if (post == null) return Backend.status("201", "No post found");
        JsonPrimitive user = new JsonPrimitive(form.get("auth_user_id"));
        String value = form.getOrDefault("value", "");
        switch (form.get("tag")) {
            case "reportDiscussion":
                Backend.array(post, "reports").add(user);
                return Backend.status("200", "Post reported");
            case "reportUser":
                Backend.array(backend.data, "user_reports").add(value);
                return Backend.status("200", "User reported");
            case "blockUnblockUser":
                JsonArray blocked = Backend.array(backend.user(form.get("auth_user_id")), "blocked");
                if (blocked.remove(new JsonPrimitive(value))) return Backend.status("200", "User unblocked");
                blocked.add(value);
                return Backend.status("200", "User blocked");
            case "deleteDiscussion":
                if (!post.get("user_id").getAsString().equals(user.getAsString())) {
                    return Backend.status("201", "Only your own posts can be deleted");
                }
                Backend.array(backend.data, "discussions").remove(post);
                return Backend.status("200", "Post deleted");
            case "muteDiscussion":
                // value is whether the post is muted now: "1" unmutes it, anything else mutes it.
                Backend.array(post, "mute_by").remove(user);
                if (value.equals("1")) return Backend.status("200", "Post unmuted");
                Backend.array(post, "mute_by").add(user);
                return Backend.status("200", "Post muted");
            default:
                if (value.trim().isEmpty()) return Backend.status("201", "Write a comment");
                JsonObject comment = new JsonObject();
                comment.add("user_id", user);
                comment.addProperty("user_name", backend.user(user.getAsString()).get("user_name").getAsString());
                comment.addProperty("comment_date", backend.today.toString());
                comment.addProperty("comment", value);
                Backend.array(post, "comments").add(comment);
                return Backend.status("200", "Comment added");
        }
    }

    private JsonObject comments(Map<String, String> form) {
        JsonObject post = find("discussions", "discussion_forum_id", form.get("discussion_forum_id"));
        if (post == null) return Backend.status("201", "No post found");
        if (Backend.array(post, "comments").size() == 0) return Backend.status("201", "No comment yet");
        JsonObject answer = Backend.status("200", "Comments found");
        answer.add("comment", Backend.array(post, "comments"));
        return answer;
    }

    private JsonObject clearMyActivity(Map<String, String> form) {
        JsonArray activities = Backend.array(backend.data, "activities");
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getAsJsonObject().get("user_id").getAsString().equals(form.get("auth_user_id"))) activities.remove(i);
        }
        return Backend.status("200", "Activity cleared");
    }
}
