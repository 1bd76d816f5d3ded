package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializer;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The memory behind the Firestore stand-in: each collection path holds its documents as JSON,
 * and the queries listening on a collection are told of every write to it, on the main thread.
 */
final class FirestoreStore {
    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) -> new JsonPrimitive(date.getTime()))
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> new Date(json.getAsLong()))
            .create();
    static final Map<String, Map<String, JsonObject>> COLLECTIONS = new LinkedHashMap<>();
    static final Map<String, List<Runnable>> LISTENERS = new LinkedHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FirestoreStore() {
    }

    static synchronized Map<String, JsonObject> collection(String path) {
        return COLLECTIONS.computeIfAbsent(path, p -> new LinkedHashMap<>());
    }

    static JsonElement toJson(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    // Tells the collection's listeners of a write.
    static void changed(String path) {
        List<Runnable> listeners;
        synchronized (FirestoreStore.class) {
            listeners = new ArrayList<>(LISTENERS.getOrDefault(path, new ArrayList<>()));
        }
        for (Runnable listener : listeners) MAIN.post(listener);
    }

    static synchronized void listen(String path, Runnable listener) {
        LISTENERS.computeIfAbsent(path, p -> new ArrayList<>()).add(listener);
    }

    static synchronized void unlisten(String path, Runnable listener) {
        List<Runnable> listeners = LISTENERS.get(path);
        if (listeners != null) listeners.remove(listener);
    }

    // Empties the store, as a new run of the app would find it.
    static synchronized void clear() {
        COLLECTIONS.clear();
        LISTENERS.clear();
    }
}
