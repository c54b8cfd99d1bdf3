/*
 * Fetches the Married node's children as Married objects and delivers them through Function
 * callbacks rather than return values. getInstance lazily makes a single object holding the node
 * reference, which every read and delete uses. findAllSingle loads all children in one read,
 * findAllRunTime loads the first ten by key in one read, and delete(int) removes the child whose
 * key is that number. Callers receive a list, or null when the read is cancelled.
 */
package com.welmelix.nokat.repoistory;

import androidx.annotation.NonNull;

import com.welmelix.nokat.model.Married;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Works on the "Married" node.
 */
public class MarriedRepo implements IRepository<Married> {
    /**
     * Shared instance, null until the first getInstance call.
     */
    private static MarriedRepo instance;
    /**
     * Package-private node reference, set once in the constructor.
     */
    DatabaseReference dbMarried;

    MarriedRepo() {
        dbMarried = FirebaseDatabase.getInstance().getReference().child("Married");

    }

    /**
     * Synchronized so a race on first use cannot create two objects with separate references.
     */
    public static synchronized MarriedRepo getInstance() {
        if (instance == null) instance = new MarriedRepo();
        return instance;
    }

    @Override
    public void insert(Married item, Function<Married> function) {

    }

    @Override
    public void insert(List<Married> items, Function<Married> function) {

    }

    @Override
    public void update(String id, Married item, Function<Married> function) {

    }

    @Override
    public void delete(int id, Function<Integer> function) {
        // The int is turned into a string key, so 3 targets Married/3.
        dbMarried.child(String.valueOf(id)).removeValue();
        // The callback does not wait for the database to confirm. It fires with the given id as
        // soon as removal is requested.
        function.done(id);
    }

    @Override
    public void delete(Married item, Function<Integer> function) {

    }

    @Override
    public void delete(Function<Integer> function) {

    }

    @Override
    public void delete(String id, Function<String> function) {

    }

    @Override
    public void findAllSingle(Function<List<Married>> function) {
        List<Married> marrieds = new ArrayList<>();
        dbMarried.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The list is new for each call, so it starts empty before the children are added.
                marrieds.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    // Each child's fields map onto a Married object, in key order.
                    Married married = postSnapshot.getValue(Married.class);
                    marrieds.add(married);
                }
                function.done(marrieds);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On cancellation the callback gets null, so a caller must separate this from an
                // empty node, which yields an empty list.
                function.done(null);
            }
        });

    }

    @Override
    public void findAllRunTime(Function<List<Married>> function) {
        List<Married> marrieds = new ArrayList<>();
        // With 40 children only the ten lowest keys come back, and the listener detaches after
        // firing once.
        dbMarried.limitToFirst(10).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                marrieds.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Married married = postSnapshot.getValue(Married.class);
                    marrieds.add(married);
                }
                function.done(marrieds);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                function.done(null);
            }
        });
    }

    @Override
    public Married findById(String id) {
        return null;
    }
}
