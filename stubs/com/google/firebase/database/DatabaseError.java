package com.google.firebase.database;

/**
 * Stand-in for Firebase's DatabaseError (see FirebaseDatabase). The in-memory database never
 * cancels a read, so none is made.
 */
public class DatabaseError {
}
