/*
 * Reads and removes entries under the "Brother" node of the Firebase Realtime Database, shared
 * through one lazily built instance. Both list reads attach a one-shot value listener, turn every
 * child snapshot into a Brother and hand the finished list to the caller's Function; a cancelled
 * read hands it null instead. findAllRunTime asks for at most ten children, findAllSingle for all
 * of them. Only delete(int) writes anything.
 */
package com.welmelix.nokat.repoistory;

import com.welmelix.nokat.model.Brother;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class BrotherRepo implements IRepository<Brother> {

    DatabaseReference dbBrother;
    private static BrotherRepo instance;

    BrotherRepo() {
        dbBrother = FirebaseDatabase.getInstance().getReference().child("Brother");
    }

    /**
     * Synchronized so that two threads racing on the first call cannot each build a repository.
     */
    public static synchronized BrotherRepo getInstance() {
        if (instance == null) {
            instance = new BrotherRepo();
        }
        return instance;
    }
    @Override
    public void insert(Brother instance, Function<Brother> target) {
    }
    @Override
    public void insert(List<Brother> instances, Function<Brother> function) {
    }
    @Override
    public Brother findById(String instance) {
        return null;
    }
    @Override
    public void findAllRunTime(Function<List<Brother>> function) {
        List<Brother> brothers = new ArrayList<>();
        // Without an orderBy call, limitToFirst(10) keeps the first ten children in key order. A
        // node with 4 children yields all 4; one with 25 yields 10.
        Query limitTo = dbBrother.limitToFirst(10);
        // The listener fires once with the current data and then detaches, so later changes are
        // not delivered. Firebase runs it on the Android main thread.
        limitTo.addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        brothers.clear();
                        for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                            Brother brother = childSnapshot.getValue(Brother.class);
                            brothers.add(brother);
                        }
                        // Called with an empty list, not null, when the node has no children.
                        function.done(brothers);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        function.done(null);
                    }
                });
    }
    @Override
    public void findAllSingle(Function<List<Brother>> function) {
        // No limit is applied here, so the whole node is downloaded in one snapshot.
        List<Brother> brothers = new ArrayList<>();
        dbBrother.addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        brothers.clear();

                        for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                            Brother brother = childSnapshot.getValue(Brother.class);
                            brothers.add(brother);
                        }
                        function.done(brothers);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        function.done(null);
                    }
                });
    }
    @Override
    public void update(String key, Brother instance, Function<Brother> function) {

    }
    @Override
    public void delete(String key, Function<String> function) {

    }
    @Override
    public void delete(int key, Function<Integer> function) {

        // The int key becomes the child name, so key 7 removes Brother/7. The callback below runs
        // right away with the same key, before the server confirms the removal.
        dbBrother.child(String.valueOf(key)).removeValue();
        function.done(key);
    }
    @Override
    public void delete(Function<Integer> function) {

    }
    @Override
    public void delete(Brother instance, Function<Integer> function) {

    }
}
