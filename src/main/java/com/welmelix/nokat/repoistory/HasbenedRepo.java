/*
 * Reads Hasbened items from the Realtime Database node "Hasbened" and removes one by number,
 * through a single synchronized, lazily built instance. Each list read attaches a one-shot value
 * listener, maps every child snapshot to Hasbened, and hands the caller's Function a list built
 * fresh for that call; a cancelled read yields null. findAllRunTime limits the query to ten
 * children, while findAllSingle does not.
 */
package com.welmelix.nokat.repoistory;

import com.welmelix.nokat.model.Hasbened;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class HasbenedRepo implements IRepository<Hasbened> {

    DatabaseReference dbHasbened ;
    private static HasbenedRepo instance;

    /**
     * The node path is fixed here; all reads and the delete below work under it.
     */
    HasbenedRepo() {
        dbHasbened = FirebaseDatabase.getInstance().getReference().child("Hasbened");
    }

    public static synchronized HasbenedRepo getInstance() {
        if (instance == null) {
            instance = new HasbenedRepo();
        }
        return instance;
    }
    @Override
    public void insert(Hasbened instance, Function<Hasbened> target) {
    }
    @Override
    public void insert(List<Hasbened> instances, Function<Hasbened> function) {
    }
    @Override
    public Hasbened findById(String instance) {
        return null;
    }

    @Override
    public void findAllRunTime(Function<List<Hasbened>> function) {
        List<Hasbened> hasbeneds = new ArrayList<>();

        // limitToFirst(10) keeps the ten lowest keys when no ordering is set; with 7 children, all
        // 7 are returned.
        Query limitTo = dbHasbened.limitToFirst(10);

        // The listener detaches after its first delivery, so each call ends in one done
        // invocation, with either data or null.
        limitTo.addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        hasbeneds.clear();
                        for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                            // Conversion to Hasbened throws DatabaseException when a child's data
                            // does not fit the class.
                            Hasbened hasbened = childSnapshot.getValue(Hasbened.class);
                            hasbeneds.add(hasbened);
                        }
                        function.done(hasbeneds);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        function.done(null);
                    }
                });
    }
    @Override
    public void findAllSingle(Function<List<Hasbened>> function) {
        List<Hasbened> hasbeneds = new ArrayList<>();

        dbHasbened.addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        hasbeneds.clear();

                        for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                            Hasbened hasbened = childSnapshot.getValue(Hasbened.class);
                            hasbeneds.add(hasbened);
                        }
                        // A node without children still arrives here, as an empty list.
                        function.done(hasbeneds);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        function.done(null);
                    }
                });
    }
    @Override
    public void update(String key, Hasbened instance, Function<Hasbened> function) {

    }
    @Override
    public void delete(String key, Function<String> function) {

    }
    @Override
    public void delete(int key, Function<Integer> function) {

        // Key 9 removes child "9". done is called straight after, carrying only the key back and
        // no sign of whether the removal succeeded.
        dbHasbened.child(String.valueOf(key)).removeValue();
        function.done(key);
    }
    @Override
    public void delete(Function<Integer> function) {

    }
    @Override
    public void delete(Hasbened instance, Function<Integer> function) {

    }
}
