/*
 * Reads the Khoater node of the Firebase Realtime Database, turns each child into a Khoater object
 * and hands the results to a Function callback instead of returning them. The single shared
 * instance keeps one node reference for every call. findAllSingle reads the whole node once,
 * findAllRunTime reads only the first ten children once, and delete(int) removes one child by its
 * number. A cancelled read delivers null instead of a list.
 */
package com.welmelix.nokat.repoistory;

import androidx.annotation.NonNull;

import com.welmelix.nokat.model.Khoater;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class KhoaterRepo implements IRepository<Khoater> {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static KhoaterRepo instance;

    DatabaseReference dbKhoater;

    KhoaterRepo() {
        dbKhoater = FirebaseDatabase.getInstance().getReference().child("Khoater");

    }

    /**
     * Synchronized so two threads calling at first use cannot each build an instance.
     */
    public static synchronized KhoaterRepo getInstance() {
        if (instance == null) instance = new KhoaterRepo();
        return instance;
    }

    @Override
    public void insert(Khoater item, Function<Khoater> function) {

    }

    @Override
    public void insert(List<Khoater> items, Function<Khoater> function) {

    }

    @Override
    public void update(String id, Khoater item, Function<Khoater> function) {

    }

    @Override
    public void delete(int id, Function<Integer> function) {
        // The number becomes the child key as text, so id 7 removes Khoater/7.
        dbKhoater.child(String.valueOf(id)).removeValue();
        // Runs at once with the same id, without waiting for removeValue to finish, so it confirms
        // the request rather than the removal.
        function.done(id);
    }

    @Override
    public void delete(Khoater item, Function<Integer> function) {

    }

    @Override
    public void delete(Function<Integer> function) {

    }

    @Override
    public void delete(String id, Function<String> function) {

    }


    @Override
    public void findAllSingle(Function<List<Khoater>> function) {
        List<Khoater> khoaters = new ArrayList<>();
        dbKhoater.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                khoaters.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    // getValue maps the child's fields onto a new Khoater, and children arrive in
                    // key order.
                    Khoater khoater = postSnapshot.getValue(Khoater.class);
                    khoaters.add(khoater);
                }
                function.done(khoaters);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // A read refused by the database passes null, so callers must check before using
                // the list.
                function.done(null);
            }
        });

    }

    @Override
    public void findAllRunTime(Function<List<Khoater>> function) {
        List<Khoater> khoaters = new ArrayList<>();
        // limitToFirst(10) keeps the first ten children by key: 25 children yield 10 items and 3
        // yield 3. The listener still fires only once.
        dbKhoater.limitToFirst(10).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                khoaters.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Khoater khoater = postSnapshot.getValue(Khoater.class);
                    khoaters.add(khoater);
                }
                function.done(khoaters);

            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                function.done(null);
            }
        });
    }

    @Override
    public Khoater findById(String id) {
        return null;
    }


}
