package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in for a Firestore document: set, update (with FieldValue.arrayRemove and arrayUnion),
 * read and delete, each answered by a completed Task.
 */
public class DocumentReference {
    final String collectionPath;
    private final String id;

    DocumentReference(String collectionPath, String id) {
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(collectionPath + "/" + id + "/" + name);
    }

    public Task<Void> set(Object value) {
        synchronized (FirestoreStore.class) {
            FirestoreStore.collection(collectionPath).put(id, FirestoreStore.toJson(value).getAsJsonObject());
        }
        FirestoreStore.changed(collectionPath);
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> fields) {
        synchronized (FirestoreStore.class) {
            JsonObject document = FirestoreStore.collection(collectionPath).get(id);
            if (document == null) {
                return Tasks.forException(new FirebaseFirestoreException("No document to update: " + collectionPath + "/" + id));
            }
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                if (field.getValue() instanceof FieldValue) {
                    FieldValue change = (FieldValue) field.getValue();
                    JsonArray array = document.has(field.getKey()) ? document.getAsJsonArray(field.getKey()) : new JsonArray();
                    for (Object element : change.elements) {
                        JsonElement json = FirestoreStore.toJson(element);
                        // An element that is already in the array is taken out and added again, so
                        // it moves to the end; Firestore's arrayUnion leaves such elements where
                        // they are.
                        array.remove(json);
                        if (!change.remove) array.add(json);
                    }
                    document.add(field.getKey(), array);
                } else {
                    // A dotted key is stored as one top-level field here; Firestore's update reads
                    // it as a path into nested maps.
                    document.add(field.getKey(), FirestoreStore.toJson(field.getValue()));
                }
            }
        }
        FirestoreStore.changed(collectionPath);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        JsonObject document;
        synchronized (FirestoreStore.class) {
            document = FirestoreStore.collection(collectionPath).get(id);
        }
        return Tasks.forResult(new DocumentSnapshot(id, document == null ? null : document.deepCopy()));
    }

    public Task<Void> delete() {
        synchronized (FirestoreStore.class) {
            FirestoreStore.collection(collectionPath).remove(id);
        }
        FirestoreStore.changed(collectionPath);
        return Tasks.forResult(null);
    }
}
