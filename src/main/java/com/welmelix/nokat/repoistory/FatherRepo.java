/*
 * Fetches Father records from the Firebase Realtime Database node "Father" and can remove one by
 * numeric key, through a single shared repository object. The two reads differ only in scope:
 * findAllRunTime queries the first ten children, findAllSingle the whole node. Each attaches a
 * one-time listener that converts every child into a Father and passes the list to the caller's
 * Function.
 */
package com.welmelix.nokat.repoistory;

import com.welmelix.nokat.model.Father;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class FatherRepo implements IRepository<Father> {

    DatabaseReference dbFather;
    private static FatherRepo instance;

    FatherRepo() {
        // Every query and removal in this class is relative to this node.
        dbFather = FirebaseDatabase.getInstance().getReference().child("Father");
    }

    /**
     * Lazy and synchronized, so concurrent first callers still share one repository.
     */
    public static synchronized FatherRepo getInstance() {
        if (instance == null) {
            instance = new FatherRepo();
        }
        return instance;
    }
    @Override
    public void insert(Father instance, Function<Father> target) {
    }
    @Override
    public void insert(List<Father> instances, Function<Father> function) {
    }
    @Override
    public Father findById(String instance) {
        return null;
    }

    @Override
    public void findAllRunTime(Function<List<Father>> function) {
        List<Father> fathers = new ArrayList<>();
        // Without an orderBy call, the query orders by key, so this keeps the first ten keys; a
        // node with 25 children yields 10.
        Query limitTo = dbFather.limitToFirst(10);
        limitTo.addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        fathers.clear();
                        for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                            // getValue fills a Father from the child's fields and throws
                            // DatabaseException if they cannot be converted.
                            Father father = childSnapshot.getValue(Father.class);
                            fathers.add(father);
                        }
                        function.done(fathers);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Reached when the read is refused, for example by database rules; no
                        // partial list is passed on.
                        function.done(null);
                    }
                });
    }
    @Override
    public void findAllSingle(Function<List<Father>> function) {
        List<Father> fathers = new ArrayList<>();
        dbFather.addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        fathers.clear();
                        for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                            Father father = childSnapshot.getValue(Father.class);
                            fathers.add(father);
                        }
                        function.done(fathers);
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        function.done(null);
                    }
                });
    }
    @Override
    public void update(String key, Father instance, Function<Father> function) {

    }
    @Override
    public void delete(String key, Function<String> function) {

    }
    @Override
    public void delete(int key, Function<Integer> function) {

        // Key 4 becomes child name "4", so Father/4 is removed. The callback below then runs at
        // once with 4, not after the server confirms.
        dbFather.child(String.valueOf(key)).removeValue();
        function.done(key);
    }
    @Override
    public void delete(Function<Integer> function) {

    }
    @Override
    public void delete(Father instance, Function<Integer> function) {

    }
}
