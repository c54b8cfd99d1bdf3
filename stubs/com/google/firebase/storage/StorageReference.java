package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage's StorageReference (see FirebaseStorage): a path, nothing more.
 */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(path + "/" + name);
    }
}
