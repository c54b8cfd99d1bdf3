/*
 * Retrieves the Morning node's children as Morning objects and reports them via a Function
 * callback when the asynchronous read finishes. A lazily created singleton keeps the node
 * reference that all operations use. findAllSingle takes the full node, findAllRunTime only its
 * first ten children, and delete(int) removes the child named by the number. Reads that are
 * cancelled deliver null instead of a list.
 */
package com.welmelix.nokat.repoistory;

import androidx.annotation.NonNull;

import com.welmelix.nokat.model.Morning;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class MorningRepo implements IRepository<Morning> {
    /**
     * Built on first demand by getInstance, then returned to every caller.
     */
    private static MorningRepo instance;
    DatabaseReference dbMorning;

    MorningRepo() {
        dbMorning = FirebaseDatabase.getInstance().getReference().child("Morning");

    }

    /**
     * The synchronized method keeps the check-then-create step atomic across threads.
     */
    public static synchronized MorningRepo getInstance() {
        if (instance == null) instance = new MorningRepo();
        return instance;
    }

    @Override
    public void insert(Morning item, Function<Morning> function) {

    }

    @Override
    public void insert(List<Morning> items, Function<Morning> function) {

    }

    @Override
    public void update(String id, Morning item, Function<Morning> function) {

    }

    @Override
    public void delete(int id, Function<Integer> function) {
        // String.valueOf turns the numeric id into the child key, so 5 targets Morning/5.
        dbMorning.child(String.valueOf(id)).removeValue();
        // The callback fires immediately, before the removal has been acknowledged, echoing the
        // requested id.
        function.done(id);
    }

    @Override
    public void delete(Morning item, Function<Integer> function) {

    }

    @Override
    public void delete(Function<Integer> function) {

    }

    @Override
    public void delete(String id, Function<String> function) {

    }

    @Override
    public void findAllSingle(Function<List<Morning>> function) {
        // Captured by the listener, which fills it and passes this same list to the callback.
        List<Morning> mornings = new ArrayList<>();
        dbMorning.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                mornings.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    // Mapping relies on Morning having fields the SDK can match to the child's
                    // keys.
                    Morning morning = postSnapshot.getValue(Morning.class);
                    mornings.add(morning);
                }
                function.done(mornings);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Null here means cancelled, while an existing but empty node still produces an
                // empty list.
                function.done(null);
            }
        });

    }

    @Override
    public void findAllRunTime(Function<List<Morning>> function) {
        List<Morning> mornings = new ArrayList<>();
        // The query caps the result at ten children by key order, read one time only.
        dbMorning.limitToFirst(10).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                mornings.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Morning morning = postSnapshot.getValue(Morning.class);
                    mornings.add(morning);
                }
                function.done(mornings);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                function.done(null);
            }
        });
    }

    @Override
    public Morning findById(String id) {
        return null;
    }
}
