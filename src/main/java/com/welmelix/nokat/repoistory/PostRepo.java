/*
 * Loads Post records from the Post node and delivers them as lists through Function callbacks. A
 * single lazily created instance holds the node reference. findAllSingle reads the node once,
 * whereas findAllRunTime subscribes for as long as the listener stays attached, calling back with
 * the full list now and after every change. delete(int) removes one child by numeric key, and
 * cancelled reads report null.
 */
package com.welmelix.nokat.repoistory;

import androidx.annotation.NonNull;

import com.welmelix.nokat.model.Post;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class PostRepo implements IRepository<Post> {

    /**
     * Singleton slot, filled by getInstance on first use.
     */
    private static PostRepo instance;
    DatabaseReference databasePost;

    PostRepo() {
        databasePost = FirebaseDatabase.getInstance().getReference().child("Post");
    }

    /**
     * Synchronized so concurrent first calls agree on one object.
     */
    public static synchronized PostRepo getInstance() {
        if (instance == null) instance = new PostRepo();
        return instance;
    }

    @Override
    public void insert(Post item, Function<Post> function) {

    }

    @Override
    public void insert(List<Post> items, Function<Post> function) {

    }

    @Override
    public void update(String id, Post item, Function<Post> function) {

    }

    @Override
    public void delete(int id, Function<Integer> function) {
        // The number is used as the child key: 4 removes Post/4.
        databasePost.child(String.valueOf(id)).removeValue();
        // Reports the id as soon as removal is requested, not once it has succeeded.
        function.done(id);
    }

    @Override
    public void delete(Post item, Function<Integer> function) {

    }

    @Override
    public void delete(Function<Integer> function) {

    }

    @Override
    public void delete(String id, Function<String> function) {

    }

    @Override
    public void findAllSingle(Function<List<Post>> function) {
        List<Post> posts = new ArrayList<>();
        databasePost.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                posts.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Post post = postSnapshot.getValue(Post.class);
                    posts.add(post);
                }
                function.done(posts);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                function.done(null);
            }
        });

    }

    @Override
    public void findAllRunTime(Function<List<Post>> function) {
        List<Post> posts = new ArrayList<>();
        // A continuous listener, which fires with the current data and again on every later
        // change. Each call attaches another one, and none is removed here.
        databasePost.addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Needed because this same list is refilled on each change. Without clearing, a
                // node of 3 posts would give 3, then 6, then 9 entries.
                posts.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Post post = postSnapshot.getValue(Post.class);
                    posts.add(post);
                }
                // The same list object is passed each time, so a caller holding it sees it cleared
                // and refilled on the next change.
                function.done(posts);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Cancellation ends the subscription, and the callback receives null.
                function.done(null);
            }
        });
    }

    @Override
    public Post findById(String id) {
        return null;
    }


}
