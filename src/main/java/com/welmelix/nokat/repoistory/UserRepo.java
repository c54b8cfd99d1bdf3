/*
 * Works with user records in the database node named in the constructor, using FirebaseAuth for
 * the signed-in user's id. findByToken scans every user once, and insertFriend rewrites one user's
 * Friends list with a new entry appended. The image getters attach live listeners to one user's
 * child and pass along its profileimage value each time it is present. Every result goes through a
 * Function callback, and getUserFullName, getImageUserBottom and getImageUser all read the child
 * named by auth.getUid, so they rely on a signed-in user.
 */
package com.welmelix.nokat.repoistory;

import androidx.annotation.NonNull;

import com.welmelix.nokat.model.User;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;

import java.util.ArrayList;
import java.util.List;

public class UserRepo implements IRepository<User> {
    /**
     * Supplies getUid for the methods that read the current user's own record.
     */
    private FirebaseAuth auth;
    private static UserRepo instance;
    DatabaseReference databaseReference;
    User userFind;

    UserRepo() {
        // Every read and write below is relative to this node.
        databaseReference = FirebaseDatabase.getInstance().getReference().child("Users *2020");
        auth = FirebaseAuth.getInstance();
    }

    /**
     * Synchronized lazy creation, so all callers share one repository and one auth handle.
     */
    public static synchronized UserRepo getInstance() {
        if (instance == null) instance = new UserRepo();
        return instance;
    }

    @Override
    public void insert(User item, Function<User> function) {

    }

    @Override
    public void insert(List<User> items, Function<User> function) {

    }

    @Override
    public void update(String id, User item, Function<User> function) {

    }

    @Override
    public void delete(int id, Function<Integer> function) {

    }

    @Override
    public void delete(User item, Function<Integer> function) {

    }

    @Override
    public void delete(Function<Integer> function) {

    }

    @Override
    public void delete(String id, Function<String> function) {

    }

    /**
     * Reads all users once and compares each stored userToken with id. The callback runs once for
     * each match, so two users sharing a token give two calls, and no match gives none.
     */
    public void findByToken(String id, Function<User> function) {
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    User user = postSnapshot.getValue(User.class);
                    if (user.getUserToken().equals(id)) {
                        function.done(user);
                    }
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    @Override
    public void findAllSingle(Function<List<User>> function) {

    }

    @Override
    public void findAllRunTime(Function<List<User>> function) {

    }

    public void insertFriend(String id, User user, Function<User> function) {
        List<User> friends = new ArrayList<>();
        // Reads the Friends list under user id once, then writes it back with the new entry added.
        databaseReference.child(id).child("Friends").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                friends.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    // This local user shadows the parameter inside the loop. It holds each stored
                    // friend, and the parameter comes back into scope after the loop.
                    User user = postSnapshot.getValue(User.class);
                    friends.add(user);
                }
                // No duplicate check is made, so adding the same user twice stores it twice. With
                // 2 stored friends the rewritten list has 3, saved as indexed children 0, 1 and 2.
                friends.add(user);
                // The callback runs once the write finishes, with null if it failed.
                databaseReference.child(id).child("Friends").setValue(friends).addOnCompleteListener(task -> {
                    function.done(task.isSuccessful() ? user : null);
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // If the read is cancelled, nothing is written and the callback gets null.
                function.done(null);
            }
        });
    }


    /**
     * Despite its name, this passes the signed-in user's profileimage value as a string. The
     * listener stays attached, so the callback repeats after every change to that user's record.
     */
    public void getUserFullName(Function<String> function) {
        FirebaseStorage.getInstance().getReference().child("Profile Images");
        databaseReference.child(auth.getUid()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // When the record or its profileimage child is missing, the callback is simply not
                // called, so callers get no signal for that case.
                if (dataSnapshot.exists() && dataSnapshot.hasChild("profileimage")) {
                    function.done(dataSnapshot.child("profileimage").getValue().toString());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Listens to the signed-in user's record like getImageUser and delivers the same profileimage
     * string on each change.
     */
    public void getImageUserBottom(int index, Function<String> function) {
        FirebaseStorage.getInstance().getReference().child("Ask").child(index + "").child("Profile Images");
        databaseReference.child(auth.getUid()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists() && dataSnapshot.hasChild("profileimage")) {
                    function.done(dataSnapshot.child("profileimage").getValue().toString());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Live listener on the current user's record that repeats the profileimage value whenever the
     * record changes. Each call adds another listener, and none is removed here.
     */
    public void getImageUser(Function<String> function) {
        FirebaseStorage.getInstance().getReference().child("Profile Images");
        databaseReference.child(auth.getUid()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists() && dataSnapshot.hasChild("profileimage")) {
                    function.done(dataSnapshot.child("profileimage").getValue().toString());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Like getImageUser, but for the user whose key is id rather than the signed-in account. It
     * needs no signed-in user.
     */
    public void getImageByUserId(String id, Function<String> function) {
        databaseReference.child(id).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Nothing is reported when that user or its profileimage field is absent.
                if (dataSnapshot.exists() && dataSnapshot.hasChild("profileimage")) {
                    function.done(dataSnapshot.child("profileimage").getValue().toString());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    @Override
    public User findById(String id) {
        return null;
    }


    public void findById(String id, Function<User> function) {
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    User user = postSnapshot.getValue(User.class);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

}
