package com.google.firebase.firestore;

/**
 * Stand-in for Cloud Firestore's EventListener (not served here): hears a snapshot listener's
 * results.
 */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
