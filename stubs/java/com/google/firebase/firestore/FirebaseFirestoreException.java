package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for Firestore's failure.
 */
public class FirebaseFirestoreException extends FirebaseException {
    /**
     * Firestore's constructor also takes a Code.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
