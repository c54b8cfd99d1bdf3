package com.welmelix.nokat.repoistory;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Reads values under the "Setting" node.
 */
public class SettingRepo {
    private static SettingRepo instance;
    DatabaseReference databaseReference;

    SettingRepo() {
        databaseReference = FirebaseDatabase.getInstance().getReference().child("Setting");
    }

    /**
     * Synchronized so that concurrent first calls still share one instance.
     */
    public static synchronized SettingRepo getInstance() {
        if (instance == null) instance = new SettingRepo();
        return instance;
    }

    /**
     * Live listener on Setting/versionCode. The callback runs with the current value and again
     * after every change, and it receives null while the node is absent or when the read is
     * cancelled. Each call attaches another listener, and none is removed here.
     */
    public void getVersionEventListener(Function<Integer> function) {
        databaseReference.child("versionCode").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Integer versionCode = dataSnapshot.getValue(Integer.class);
                function.done(versionCode);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                function.done(null);
            }
        });
    }
}
