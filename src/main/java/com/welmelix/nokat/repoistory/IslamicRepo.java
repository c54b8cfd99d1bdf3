/*
 * Retrieves Islamic entries stored under the "Islamic" node of the Firebase Realtime Database and
 * deletes one entry by integer key, using a single shared instance. Reads are one-shot: a value
 * listener fires once, every child is converted to Islamic in snapshot order, and the caller's
 * Function receives the list, or null when Firebase cancels. findAllRunTime fetches only the first
 * ten children; findAllSingle fetches all of them.
 */
package com.welmelix.nokat.repoistory;

import com.welmelix.nokat.model.Islamic;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class IslamicRepo implements IRepository<Islamic> {

    /**
     * Assigned once in the constructor; it is package-private, so code in the same package can
     * reach it.
     */
    DatabaseReference dbIslamic ;
    private static IslamicRepo instance;

    IslamicRepo() {
        dbIslamic = FirebaseDatabase.getInstance().getReference().child("Islamic");
    }

    /**
     * Synchronized so that racing first calls cannot build two repositories.
     */
    public static synchronized IslamicRepo getInstance() {
        if (instance == null) {
            instance = new IslamicRepo();
        }
        return instance;
    }
    @Override
    public void insert(Islamic instance, Function<Islamic> target) {
    }
    @Override
    public void insert(List<Islamic> instances, Function<Islamic> function) {
    }
    @Override
    public Islamic findById(String instance) {
        return null;
    }

    @Override
    public void findAllRunTime(Function<List<Islamic>> function) {
        List<Islamic> islamics = new ArrayList<>();

        // Keeps the first ten children by key when no ordering is chosen; 15 stored entries yield
        // 10.
        Query limitTo = dbIslamic.limitToFirst(10);

        // Firebase calls this listener once, on the main thread, and then removes it; later
        // changes are not delivered.
        limitTo.addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        islamics.clear();
                        for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                            Islamic islamic = childSnapshot.getValue(Islamic.class);
                            islamics.add(islamic);
                        }
                        // Receives an empty list when the query matched no children.
                        function.done(islamics);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        function.done(null);
                    }
                });
    }
    @Override
    public void findAllSingle(Function<List<Islamic>> function) {
        List<Islamic> islamics = new ArrayList<>();

        dbIslamic.addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        islamics.clear();

                        for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                            Islamic islamic = childSnapshot.getValue(Islamic.class);
                            islamics.add(islamic);
                        }
                        function.done(islamics);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Unlike an empty node, a refused read gives the callback null, so callers
                        // must tell the two apart.
                        function.done(null);
                    }
                });
    }
    @Override
    public void update(String key, Islamic instance, Function<Islamic> function) {

    }
    @Override
    public void delete(String key, Function<String> function) {

    }
    @Override
    public void delete(int key, Function<Integer> function) {

        // Key 5 becomes child name "5". done follows at once with 5 and reports nothing about the
        // removal's outcome.
        dbIslamic.child(String.valueOf(key)).removeValue();
        function.done(key);
    }
    @Override
    public void delete(Function<Integer> function) {

    }
    @Override
    public void delete(Islamic instance, Function<Integer> function) {

    }
}
