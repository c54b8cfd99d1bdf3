/*
 * Pulls Sister entries from the database's Sister node and hands them to Function callbacks as
 * lists once each read returns. A lazily created singleton keeps the node reference used by all
 * methods. findAllSingle gets every child in one read, findAllRunTime gets at most the first ten
 * in one read, and delete(int) removes the child keyed by the number. When a read is cancelled the
 * callback gets null.
 */
package com.welmelix.nokat.repoistory;

import androidx.annotation.NonNull;

import com.welmelix.nokat.model.Sister;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class SisterRepo implements IRepository<Sister> {
    /**
     * The shared repository object, which getInstance creates only once.
     */
    private static SisterRepo instance;
    DatabaseReference dbSister;

    SisterRepo() {
        dbSister = FirebaseDatabase.getInstance().getReference().child("Sister");

    }

    /**
     * The synchronized keyword stops two threads from each seeing null and creating separate
     * objects.
     */
    public static synchronized SisterRepo getInstance() {
        if (instance == null) instance = new SisterRepo();
        return instance;
    }

    @Override
    public void insert(Sister item, Function<Sister> function) {

    }

    @Override
    public void insert(List<Sister> items, Function<Sister> function) {

    }

    @Override
    public void update(String id, Sister item, Function<Sister> function) {

    }

    @Override
    public void delete(int id, Function<Integer> function) {
        // The int id becomes a text key, so 2 means Sister/2.
        dbSister.child(String.valueOf(id)).removeValue();
        // Fires immediately with the id, whether or not the removal later succeeds.
        function.done(id);
    }

    @Override
    public void delete(Sister item, Function<Integer> function) {

    }

    @Override
    public void delete(Function<Integer> function) {

    }

    @Override
    public void delete(String id, Function<String> function) {

    }

    @Override
    public void findAllSingle(Function<List<Sister>> function) {
        // Local to this call and filled when the data arrives.
        List<Sister> sisters = new ArrayList<>();
        dbSister.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                sisters.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    // The child's fields are mapped onto a Sister object, and key order is kept.
                    Sister sister = postSnapshot.getValue(Sister.class);
                    sisters.add(sister);
                }
                function.done(sisters);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // A cancelled read gives null, while an empty node gives an empty list.
                function.done(null);
            }
        });

    }

    @Override
    public void findAllRunTime(Function<List<Sister>> function) {
        List<Sister> sisters = new ArrayList<>();
        // Only ten children with the lowest keys are read, once, so 15 children yield 10 items.
        dbSister.limitToFirst(10).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                sisters.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Sister sister = postSnapshot.getValue(Sister.class);
                    sisters.add(sister);
                }
                function.done(sisters);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                function.done(null);
            }
        });
    }

    @Override
    public Sister findById(String id) {
        return null;
    }
}
