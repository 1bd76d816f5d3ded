package com.google.firebase.firestore;

import java.util.List;

/**
 * What the list adapter stand-in needs of a query: to follow its collection and read it.
 */
public final class QueryAccess {
    private QueryAccess() {
    }

    public static void listen(Query query, Runnable listener) {
        FirestoreStore.listen(query.path, listener);
    }

    public static void unlisten(Query query, Runnable listener) {
        FirestoreStore.unlisten(query.path, listener);
    }

    public static <T> List<T> read(Query query, Class<T> type) {
        return new QuerySnapshot(query.snapshot()).toObjects(type);
    }
}
