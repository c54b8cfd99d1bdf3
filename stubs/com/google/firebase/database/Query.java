package com.google.firebase.database;

import java.util.List;

/**
 * Stand-in for Firebase's Query (see FirebaseDatabase): a read of one path, limited to its first
 * children where limitToFirst was called.
 */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    final int limit;

    Query(FirebaseDatabase database, List<String> path, int limit) {
        this.database = database;
        this.path = path;
        this.limit = limit;
    }

    public Query limitToFirst(int limit) {
        return new Query(database, path, limit);
    }

    /**
     * Calls listener once with the value as it is now.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, false);
    }

    /**
     * Calls listener with the value as it is now, and again after every change that touches it.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, true);
        return listener;
    }
}
