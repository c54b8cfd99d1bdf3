/*
 * Gets the Mother node's children from the Firebase Realtime Database as Mother objects and passes
 * them to Function callbacks once loaded. getInstance makes one lazily created object whose node
 * reference serves every method. findAllSingle reads every child once, findAllRunTime reads up to
 * ten children once, and delete(int) removes one child keyed by the number. A cancelled read
 * results in a null callback value.
 */
package com.welmelix.nokat.repoistory;

import androidx.annotation.NonNull;

import com.welmelix.nokat.model.Mother;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class MotherRepo implements IRepository<Mother> {
    /**
     * The one shared repository, made lazily.
     */
    private static MotherRepo instance;
    DatabaseReference dbMother;

    MotherRepo() {
        dbMother = FirebaseDatabase.getInstance().getReference().child("Mother");

    }

    /**
     * Locking makes concurrent first calls return the same object.
     */
    public static synchronized MotherRepo getInstance() {
        if (instance == null) instance = new MotherRepo();
        return instance;
    }

    @Override
    public void insert(Mother item, Function<Mother> function) {

    }

    @Override
    public void insert(List<Mother> items, Function<Mother> function) {

    }

    @Override
    public void update(String id, Mother item, Function<Mother> function) {

    }

    @Override
    public void delete(int id, Function<Integer> function) {
        // For id 9 the path removed is Mother/9. The number is used as a text key.
        dbMother.child(String.valueOf(id)).removeValue();
        // The callback runs right away with the id passed in, without waiting for removeValue's
        // outcome.
        function.done(id);
    }

    @Override
    public void delete(Mother item, Function<Integer> function) {

    }

    @Override
    public void delete(Function<Integer> function) {

    }

    @Override
    public void delete(String id, Function<String> function) {

    }

    @Override
    public void findAllSingle(Function<List<Mother>> function) {
        // A new list per call, so results from separate calls never mix.
        List<Mother> mothers = new ArrayList<>();
        dbMother.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                mothers.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    // Children come back in key order, and each is mapped onto a Mother object.
                    Mother mother = postSnapshot.getValue(Mother.class);
                    mothers.add(mother);
                }
                function.done(mothers);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Callers receive null when the read is cancelled, so they should check it before
                // iterating.
                function.done(null);
            }
        });

    }

    @Override
    public void findAllRunTime(Function<List<Mother>> function) {
        List<Mother> mothers = new ArrayList<>();
        // Returns at most ten children, the lowest keys first. With 6 children all 6 come back.
        dbMother.limitToFirst(10).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                mothers.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Mother mother = postSnapshot.getValue(Mother.class);
                    mothers.add(mother);
                }
                function.done(mothers);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                function.done(null);
            }
        });
    }

    @Override
    public Mother findById(String id) {
        return null;
    }
}
