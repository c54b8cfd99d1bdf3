package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication, a sign-in service that is not rebuilt here: the signed-in
 * user's uid is the system property firebase.auth.uid, and no one is signed in where it is unset.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public String getUid() {
        return System.getProperty("firebase.auth.uid");
    }
}
