package com.firebase.ui.firestore;

import com.google.firebase.firestore.Query;

/**
 * Stand-in for FirebaseUI's options (not served): the query a list shows and the type of its
 * rows.
 */
public class FirestoreRecyclerOptions<T> {
    final Query query;
    final Class<T> type;

    private FirestoreRecyclerOptions(Query query, Class<T> type) {
        this.query = query;
        this.type = type;
    }

    public static class Builder<T> {
        private Query query;
        private Class<T> type;

        public Builder<T> setQuery(Query query, Class<T> type) {
            this.query = query;
            this.type = type;
            return this;
        }

        public FirestoreRecyclerOptions<T> build() {
            return new FirestoreRecyclerOptions<>(query, type);
        }
    }
}
