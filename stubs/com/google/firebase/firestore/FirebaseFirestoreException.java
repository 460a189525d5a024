package com.google.firebase.firestore;

/**
 * Stand-in for Cloud Firestore's FirebaseFirestoreException (not served here): a failed read or
 * write of the in-memory store.
 */
public class FirebaseFirestoreException extends Exception {
    /**
     * No error code is kept here, unlike Firestore's exception, which carries one.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
