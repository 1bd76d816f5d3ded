package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a query's answer: the documents that match, in the query's order.
 */
public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }

    public <T> List<T> toObjects(Class<T> type) {
        List<T> objects = new ArrayList<>();
        for (DocumentSnapshot document : documents) objects.add(document.toObject(type));
        return objects;
    }
}
