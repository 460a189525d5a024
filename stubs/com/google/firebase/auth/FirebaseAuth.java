package com.google.firebase.auth;

/**
 * Plain stand-in for Firebase Authentication, a sign-in service that is not rebuilt here: the app
 * only asks for the instance.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
