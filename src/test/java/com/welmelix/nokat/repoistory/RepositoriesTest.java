/*
 * Checks the Firebase-backed repositories under Robolectric. Each test writes nodes with store,
 * calls a repository, then runs the main Looper with idle so that queued listener callbacks run
 * before the asserts. read fetches a node once in the same way, to check what a repository wrote
 * or deleted. Results are collected in lists, so the tests also check how often and in what order
 * each callback fired.
 */
package com.welmelix.nokat.repoistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.welmelix.nokat.model.User;
import com.welmelix.nokat.utils.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    @Test
    public void categoryRepositoriesReadAllOrTheFirstTenAndDeleteByKey() {
        // Storing a list of 12 puts it under keys 0 to 11.
        store("Brother", Collections.nCopies(12, Collections.singletonMap("text", "t")));
        List<Integer> sizes = new ArrayList<>();
        BrotherRepo.getInstance().findAllSingle(list -> sizes.add(list.size()));
        BrotherRepo.getInstance().findAllRunTime(list -> sizes.add(list.size()));
        List<Integer> deleted = new ArrayList<>();
        BrotherRepo.getInstance().delete(3, deleted::add);
        idle();
        // findAllSingle hands back all 12 children and findAllRunTime only the first 10, in the
        // order they were called.
        assertEquals(Arrays.asList(12, 10), sizes);
        assertEquals(Collections.singletonList(3), deleted);

        BrotherRepo.getInstance().findAllSingle(list -> sizes.add(list.size()));
        idle();
        // A fresh read after the delete sees 11. Keys are not renumbered, so 3 is gone and 11
        // remains.
        assertEquals(11, (int) sizes.get(2));
        assertFalse(read("Brother").hasChild("3"));
        assertTrue(read("Brother").hasChild("11"));
    }

    @Test
    public void postsAreReadLiveAndAgainAfterADelete() {
        store("Post", Collections.nCopies(3, Collections.singletonMap("text", "t")));
        List<Integer> sizes = new ArrayList<>();
        PostRepo.getInstance().findAllRunTime(list -> sizes.add(list.size()));
        idle();
        PostRepo.getInstance().delete(0, id -> {
        });
        idle();
        // The live listener fires once with 3 and again with 2 after the delete, without a new
        // call.
        assertEquals(Arrays.asList(3, 2), sizes);
    }

    @Test
    public void aChildThatDoesNotFitItsModelThrows() {
        // A bare string stands where a Love object is expected; the conversion fails while idle
        // runs the callback, so the exception comes out of idle.
        store("Love", Collections.singletonList("only text"));
        LoveRepo.getInstance().findAllSingle(list -> {
        });
        assertThrows(DatabaseException.class, RepositoriesTest::idle);
    }

    @Test
    public void usersAreFoundByTokenOncePerMatch() {
        // u1 and u3 share token a, so that callback runs twice; none matches nothing and adds
        // nothing.
        store("Users *2020", Map.of("u1", user("a"), "u2", user("b"), "u3", user("a")));
        List<String> found = new ArrayList<>();
        UserRepo.getInstance().findByToken("a", user -> found.add(user.getUserToken()));
        UserRepo.getInstance().findByToken("none", user -> found.add(user.getUserToken()));
        idle();
        assertEquals(Arrays.asList("a", "a"), found);
    }

    @Test
    public void insertFriendAppendsToTheStoredFriends() {
        store("Users *2020/u1/Friends", Arrays.asList(user("f0"), user("f1")));
        List<User> done = new ArrayList<>();
        UserRepo.getInstance().insertFriend("u1", user("f2"), done::add);
        idle();
        assertEquals("f2", done.get(0).getUserToken());
        DataSnapshot friends = read("Users *2020/u1/Friends");
        assertEquals("f0", friends.child("0").getValue(User.class).getUserToken());
        assertEquals("f2", friends.child("2").getValue(User.class).getUserToken());
        // The new friend goes to key 2, the number of friends already stored, and the stored
        // friends are kept.
        assertFalse(friends.hasChild("3"));
    }

    @Test
    public void theSignedInUsersImageIsReadLive() {
        System.setProperty("firebase.auth.uid", "me");
        store("Users *2020/me/profileimage", "first.png");
        List<String> images = new ArrayList<>();
        UserRepo.getInstance().getImageUser(images::add);
        idle();
        store("Users *2020/me/profileimage", "second.png");
        idle();
        // The listener stays attached, so the second write arrives without a new call.
        assertEquals(Arrays.asList("first.png", "second.png"), images);
    }

    @Test
    public void theVersionCodeIsNullUntilSet() {
        // Clearing Setting leaves versionCode absent, which arrives as null before 12 is written.
        store("Setting", null);
        List<Integer> versions = new ArrayList<>();
        SettingRepo.getInstance().getVersionEventListener(versions::add);
        idle();
        store("Setting/versionCode", 12);
        idle();
        assertEquals(Arrays.asList(null, 12), versions);
        assertNull(read("Setting/other").getValue());
    }

    private static User user(String token) {
        // Built through Gson, because User offers only a getter for its token.
        return GsonUtil.getGson().fromJson("{\"userToken\":\"" + token + "\"}", User.class);
    }

    private static void store(String path, Object value) {
        // The write is not awaited; a later idle lets listeners see it.
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child(path);
        reference.setValue(value);
    }

    private static DataSnapshot read(String path) {
        // A one-slot array lets the anonymous listener hand the snapshot back; it stays null if
        // idle delivers nothing.
        DataSnapshot[] snapshot = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot data) {
                snapshot[0] = data;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return snapshot[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
