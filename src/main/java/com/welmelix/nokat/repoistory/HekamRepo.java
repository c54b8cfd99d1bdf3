/*
 * Gives read access to the "Hekam" node of the Firebase Realtime Database, plus removal of a
 * single child by integer key, through one shared instance. Both reads create a list per call and
 * fill it with every child converted to Hekam when Firebase delivers a one-time snapshot. They
 * then pass the list to the caller's Function, or pass null when the read is cancelled.
 */
package com.welmelix.nokat.repoistory;

import com.welmelix.nokat.model.Hekam;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class HekamRepo implements IRepository<Hekam> {

    DatabaseReference dbHekam ;
    private static HekamRepo instance;

    HekamRepo() {
        dbHekam = FirebaseDatabase.getInstance().getReference().child("Hekam");
    }

    /**
     * Synchronized lazy creation, so every caller gets the same repository and database reference.
     */
    public static synchronized HekamRepo getInstance() {
        if (instance == null) {
            instance = new HekamRepo();
        }
        return instance;
    }
    @Override
    public void insert(Hekam instance, Function<Hekam> target) {
    }
    @Override
    public void insert(List<Hekam> instances, Function<Hekam> function) {
    }
    @Override
    public Hekam findById(String instance) {
        return null;
    }

    @Override
    public void findAllRunTime(Function<List<Hekam>> function) {
        List<Hekam> hekams = new ArrayList<>();

        // At most ten children, chosen by key order since no orderBy is applied; 30 stored entries
        // still yield 10.
        Query limitTo = dbHekam.limitToFirst(10);

        limitTo.addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        hekams.clear();
                        for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                            // getValue needs Hekam to be mappable by Firebase and throws
                            // DatabaseException on a mismatch.
                            Hekam hekam = childSnapshot.getValue(Hekam.class);
                            hekams.add(hekam);
                        }
                        function.done(hekams);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Cancellation, such as a permission-denied error, passes null and not an
                        // empty list.
                        function.done(null);
                    }
                });
    }

    @Override
    public void findAllSingle(Function<List<Hekam>> function) {
        List<Hekam> hekams = new ArrayList<>();

        // The whole node is fetched, so the list grows with the stored data.
        dbHekam.addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        hekams.clear();

                        for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                            Hekam hekam = childSnapshot.getValue(Hekam.class);
                            hekams.add(hekam);
                        }
                        function.done(hekams);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        function.done(null);
                    }
                });
    }
    @Override
    public void update(String key, Hekam instance, Function<Hekam> function) {

    }
    @Override
    public void delete(String key, Function<String> function) {

    }
    @Override
    public void delete(int key, Function<Integer> function) {

        // Key 2 maps to child "2". The callback runs immediately with 2, before the server has
        // acknowledged the removal.
        dbHekam.child(String.valueOf(key)).removeValue();
        function.done(key);
    }
    @Override
    public void delete(Function<Integer> function) {

    }
    @Override
    public void delete(Hekam instance, Function<Integer> function) {

    }
}
