package com.google.firebase.firestore;

import com.google.gson.JsonObject;

/**
 * Stand-in for a read document: its id and its fields, as the given type.
 */
public class DocumentSnapshot {
    private final String id;
    final JsonObject data;

    DocumentSnapshot(String id, JsonObject data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public <T> T toObject(Class<T> type) {
        // Gson maps fields by name here; Firestore's mapper uses getters and @PropertyName.
        return data == null ? null : FirestoreStore.GSON.fromJson(data, type);
    }
}
