/*
 * Keeps all reads and writes on one shared in-memory tree under the instance lock, and converts
 * values with Gson instead of Firebase's own class mapper.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Firebase Realtime Database (not served): a small working database held in memory
 * by this process. A node is a map of children in Firebase's key order (keys that are integers
 * first, numerically, then the others as text); a leaf is a String, Long, Double or Boolean; a list
 * is stored as children "0", "1", ...; empty nodes are not kept. Listeners are called on the main
 * Looper after the call that attached them has returned; live ones again after each change at,
 * above or below their path.
 */
public class FirebaseDatabase {
    static final Gson GSON = new Gson();
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return Integer.compare(x, y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };
    private static FirebaseDatabase instance;

    private final TreeMap<String, Object> root = new TreeMap<>(KEY_ORDER);
    private final List<Map.Entry<Query, ValueEventListener>> liveListeners = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    synchronized void listen(Query query, ValueEventListener listener, boolean live) {
        if (live) liveListeners.add(new AbstractMap.SimpleEntry<>(query, listener));
        deliver(query, listener);
    }

    /**
     * Writes value (null removes) at path, then calls the live listeners that it touches.
     */
    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        // Gson reads an object's fields, private ones included, and ignores getters and Firebase's
        // Exclude and PropertyName annotations. Firebase maps public getters and fields instead,
        // so an object that the two map differently is stored here under its field names.
        Object tree = value == null ? null : toTree(GSON.toJsonTree(value));
        List<TreeMap<String, Object>> nodes = new ArrayList<>();
        TreeMap<String, Object> node = root;
        for (int i = 0; i < path.size() - 1; i++) {
            nodes.add(node);
            Object child = node.get(path.get(i));
            if (!(child instanceof TreeMap)) {
                if (tree == null) return;
                child = new TreeMap<String, Object>(KEY_ORDER);
                node.put(path.get(i), child);
            }
            node = (TreeMap<String, Object>) child;
        }
        if (path.isEmpty()) {
            root.clear();
            if (tree instanceof Map) root.putAll((Map<String, Object>) tree);
        } else if (tree == null) {
            node.remove(path.get(path.size() - 1));
            for (int i = nodes.size() - 1; i >= 0 && node.isEmpty(); i--) {
                nodes.get(i).remove(path.get(i));
                node = nodes.get(i);
            }
        } else {
            node.put(path.get(path.size() - 1), tree);
        }
        for (Map.Entry<Query, ValueEventListener> registration : liveListeners) {
            List<String> listened = registration.getKey().path;
            int common = Math.min(listened.size(), path.size());
            if (listened.subList(0, common).equals(path.subList(0, common))) {
                deliver(registration.getKey(), registration.getValue());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Query query, ValueEventListener listener) {
        Object value = root.isEmpty() ? null : root;
        for (String key : query.path) {
            value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
        }
        Object copy = copy(value, query.limit);
        String key = query.path.isEmpty() ? null : query.path.get(query.path.size() - 1);
        DataSnapshot snapshot = new DataSnapshot(key, copy);
        // Only onDataChange is ever called here. Firebase calls onCancelled when a read is denied,
        // but this stub never reports an error.
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object value, int limit) {
        if (!(value instanceof Map)) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
            if (limit > 0 && copy.size() == limit) break;
            copy.put(child.getKey(), copy(child.getValue(), 0));
        }
        return copy;
    }

    private static Object toTree(JsonElement json) {
        if (json.isJsonObject() || json.isJsonArray()) {
            TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
            if (json.isJsonObject()) {
                // No key is checked here, so a key that holds ".", "#", "$", "[" or "]" is stored.
                // Firebase rejects such a key with a DatabaseException.
                for (Map.Entry<String, JsonElement> child : ((JsonObject) json).entrySet()) {
                    Object value = toTree(child.getValue());
                    if (value != null) node.put(child.getKey(), value);
                }
            } else {
                JsonArray array = json.getAsJsonArray();
                for (int i = 0; i < array.size(); i++) {
                    Object value = toTree(array.get(i));
                    if (value != null) node.put(String.valueOf(i), value);
                }
            }
            return node.isEmpty() ? null : node;
        }
        if (json.isJsonNull()) return null;
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        double number = primitive.getAsDouble();
        return number == Math.rint(number) && Math.abs(number) < 9.2e18 ? (Object) primitive.getAsLong() : (Object) number;
    }

    @SuppressWarnings("unchecked")
    static JsonElement toJson(Object value) {
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
                object.add(child.getKey(), toJson(child.getValue()));
            }
            return object;
        }
        return GSON.toJsonTree(value);
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
