package com.google.firebase.firestore;

/**
 * Stand-in for Cloud Firestore's FieldValue (not served here): the server timestamp sentinel,
 * which the in-memory store replaces with the time of the write.
 */
public final class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
