package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for a Firestore query over one collection: filters, an order, and the documents that
 * match now or after each write.
 */
public class Query {
    final String path;
    private final List<Predicate<JsonObject>> filters = new ArrayList<>();
    private String orderField;

    Query(String path) {
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(path);
        query.filters.addAll(filters);
        query.orderField = orderField;
        return query;
    }

    public Query whereEqualTo(String field, Object value) {
        Query query = copy();
        JsonElement json = FirestoreStore.toJson(value);
        query.filters.add(document -> json.equals(document.get(field)));
        return query;
    }

    public Query whereArrayContains(String field, Object value) {
        Query query = copy();
        JsonElement json = FirestoreStore.toJson(value);
        // A non-array field throws here, where Firestore just leaves the document out.
        query.filters.add(document -> document.has(field) && document.getAsJsonArray(field).contains(json));
        return query;
    }

    public Query orderBy(String field) {
        Query query = copy();
        query.orderField = field;
        return query;
    }

    // The matching documents as they are now.
    List<DocumentSnapshot> snapshot() {
        List<DocumentSnapshot> found = new ArrayList<>();
        synchronized (FirestoreStore.class) {
            for (Map.Entry<String, JsonObject> document : FirestoreStore.collection(path).entrySet()) {
                if (filters.stream().allMatch(filter -> filter.test(document.getValue()))) {
                    found.add(new DocumentSnapshot(document.getKey(), document.getValue().deepCopy()));
                }
            }
        }
        // Firestore orders by typed value and drops documents lacking the field; here values
        // compare as strings, shorter first, and missing ones sort first.
        if (orderField != null) {
            found.sort(Comparator.comparing(document -> document.data.has(orderField) ? document.data.get(orderField).getAsString() : "",
                    Comparator.comparing((String value) -> value.length()).thenComparing(value -> value)));
        }
        return found;
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(new QuerySnapshot(snapshot()));
    }
}
