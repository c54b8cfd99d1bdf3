/*
 * Loads Friday entries from the "Friday" node of the Firebase Realtime Database and deletes single
 * entries by integer key, using one lazily created instance. A read registers a listener that
 * fires once, collects every child as a Friday in snapshot order, and calls the given Function
 * with that list, or with null when Firebase cancels the read.
 */
package com.welmelix.nokat.repoistory;

import com.welmelix.nokat.model.Friday;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class FridayRepo implements IRepository<Friday> {

    DatabaseReference dbFriday ;
    private static FridayRepo instance;
    FridayRepo() {
        dbFriday = FirebaseDatabase.getInstance().getReference().child("Friday");
    }

    /**
     * Synchronized to keep two threads from constructing separate repositories on the first call.
     */
    public static synchronized FridayRepo getInstance() {
        if (instance == null) {
            instance = new FridayRepo();
        }
        return instance;
    }
    @Override
    public void insert(Friday instance, Function<Friday> target) {
    }
    @Override
    public void insert(List<Friday> instances, Function<Friday> function) {
    }
    @Override
    public Friday findById(String instance) {
        return null;
    }

    @Override
    public void findAllRunTime(Function<List<Friday>> function) {
        List<Friday> fridays = new ArrayList<>();

        // Caps the result at ten children; a node holding 3 entries returns all 3.
        Query limitTo = dbFriday.limitToFirst(10);

        // A single-value listener removes itself after one delivery, so later edits to the node do
        // not call the Function again. Firebase delivers it on the main thread.
        limitTo.addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        fridays.clear();
                        for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                            Friday friday = childSnapshot.getValue(Friday.class);
                            fridays.add(friday);
                        }
                        // An empty node reaches the callback as an empty list rather than null.
                        function.done(fridays);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        function.done(null);
                    }
                });
    }
    @Override
    public void findAllSingle(Function<List<Friday>> function) {
        List<Friday> fridays = new ArrayList<>();

        // No limit here, so the full node is downloaded in one snapshot.
        dbFriday.addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        fridays.clear();

                        for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                            Friday friday = childSnapshot.getValue(Friday.class);
                            fridays.add(friday);
                        }
                        function.done(fridays);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        function.done(null);
                    }
                });
    }
    @Override
    public void update(String key, Friday instance, Function<Friday> function) {

    }
    @Override
    public void delete(String key, Function<String> function) {

    }
    @Override
    public void delete(int key, Function<Integer> function) {

        // String.valueOf turns key 12 into child "12". removeValue only starts the removal, and
        // its outcome is not observed before done runs.
        dbFriday.child(String.valueOf(key)).removeValue();
        function.done(key);
    }
    @Override
    public void delete(Function<Integer> function) {

    }
    @Override
    public void delete(Friday instance, Function<Integer> function) {

    }
}
