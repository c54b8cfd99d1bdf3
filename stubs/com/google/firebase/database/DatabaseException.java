package com.google.firebase.database;

/**
 * Stand-in for Firebase's DatabaseException (see FirebaseDatabase): a value that does not fit the
 * class asked for.
 */
public class DatabaseException extends RuntimeException {

    DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
