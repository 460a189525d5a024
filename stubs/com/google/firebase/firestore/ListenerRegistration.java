package com.google.firebase.firestore;

/**
 * Stand-in for Cloud Firestore's ListenerRegistration (not served here): a snapshot listener that
 * can be removed, after which it hears nothing more.
 */
public interface ListenerRegistration {
    void remove();
}
