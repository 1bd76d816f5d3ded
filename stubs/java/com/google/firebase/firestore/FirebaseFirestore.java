package com.google.firebase.firestore;

/**
 * Stand-in for Firestore (not served): documents and collections kept in memory on this
 * machine, with writes that complete on the main thread and queries that follow the writes.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }

    // Forgets every document; a test starts from an empty store.
    public void clearPersistence() {
        // Firestore's clearPersistence returns a Task and fails once the instance has started.
        FirestoreStore.clear();
    }
}
