package com.google.firebase.firestore;

import java.util.UUID;

/**
 * Stand-in for a Firestore collection: its documents by id, and the query of all of them.
 */
public class CollectionReference extends Query {

    CollectionReference(String path) {
        super(path);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(path, id);
    }

    public DocumentReference document() {
        // Ids here are 32 hex digits; Firestore's own automatic ids are 20 characters.
        return document(UUID.randomUUID().toString().replace("-", ""));
    }
}
