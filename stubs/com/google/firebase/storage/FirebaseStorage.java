package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage (not served): hands out references; no file is stored.
 */
public class FirebaseStorage {
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
