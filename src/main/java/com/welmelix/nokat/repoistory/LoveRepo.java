/*
 * Loads Love entries from the database's Love node and passes them to a Function callback once the
 * read completes. One shared instance, built lazily by getInstance, holds the node reference.
 * findAllSingle returns every child, findAllRunTime returns at most the first ten, and delete(int)
 * drops one child keyed by the number. Every result arrives asynchronously, and a cancelled read
 * gives the callback null.
 */
package com.welmelix.nokat.repoistory;

import androidx.annotation.NonNull;

import com.welmelix.nokat.model.Love;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class LoveRepo implements IRepository<Love> {
    /**
     * Lazily filled singleton. The package-private constructor lets classes in this package build
     * further copies.
     */
    private static LoveRepo instance;
    DatabaseReference dbLove;

    LoveRepo() {
        dbLove = FirebaseDatabase.getInstance().getReference().child("Love");
    }

    /**
     * The lock guards the null check, so concurrent first calls share a single object.
     */
    public static synchronized LoveRepo getInstance() {
        if (instance == null) instance = new LoveRepo();
        return instance;
    }

    @Override
    public void insert(Love item, Function<Love> function) {

    }

    @Override
    public void insert(List<Love> items, Function<Love> function) {

    }

    @Override
    public void update(String id, Love item, Function<Love> function) {

    }

    @Override
    public void delete(int id, Function<Integer> function) {
        // Key 12 removes Love/12. No result of the removal is observed here.
        dbLove.child(String.valueOf(id)).removeValue();
        // Fires straight after the request is sent, so a removal that later fails is still
        // reported with its id.
        function.done(id);
    }

    @Override
    public void delete(Love item, Function<Integer> function) {

    }

    @Override
    public void delete(Function<Integer> function) {

    }

    @Override
    public void delete(String id, Function<String> function) {

    }

    @Override
    public void findAllSingle(Function<List<Love>> function) {
        // A fresh list per call, filled inside the listener before being passed on.
        List<Love> loves = new ArrayList<>();
        dbLove.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                loves.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Love love = postSnapshot.getValue(Love.class);
                    loves.add(love);
                }
                function.done(loves);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Null rather than an empty list marks a cancelled read, for example one denied by
                // database rules.
                function.done(null);
            }
        });

    }

    @Override
    public void findAllRunTime(Function<List<Love>> function) {
        List<Love> loves = new ArrayList<>();

        // Only the first ten children by key are fetched, in one read, not a live subscription.
        dbLove.limitToFirst(10).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                loves.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Love love = postSnapshot.getValue(Love.class);
                    loves.add(love);
                }
                function.done(loves);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                function.done(null);
            }
        });
    }

    @Override
    public Love findById(String id) {
        return null;
    }
}
