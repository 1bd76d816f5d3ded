package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's array changes: elements to take out of, or put into, an array field.
 */
public class FieldValue {
    final Object[] elements;
    final boolean remove;

    private FieldValue(Object[] elements, boolean remove) {
        this.elements = elements;
        this.remove = remove;
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(elements, true);
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(elements, false);
    }
}
