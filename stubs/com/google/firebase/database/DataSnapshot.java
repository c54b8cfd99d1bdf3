package com.google.firebase.database;

import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase's DataSnapshot (see FirebaseDatabase): a copy of a path's value at one
 * moment.
 */
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    @SuppressWarnings("unchecked")
    public DataSnapshot child(String path) {
        Object child = value;
        String childKey = key;
        for (String part : path.split("/")) {
            child = child instanceof Map ? ((Map<String, Object>) child).get(part) : null;
            childKey = part;
        }
        return new DataSnapshot(childKey, child);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    /**
     * The children in key order; none for a leaf or an absent value.
     */
    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(child.getKey(), child.getValue()));
            }
        }
        return children;
    }

    /**
     * A leaf as String, Long, Double or Boolean; a node as a Map; null where absent.
     */
    @SuppressWarnings("unchecked")
    public Object getValue() {
        return value instanceof Map ? new HashMap<>((Map<String, Object>) value) : value;
    }

    /**
     * The value mapped onto type by its fields; throws DatabaseException where it does not fit.
     */
    public <T> T getValue(Class<T> type) {
        if (value == null) return null;
        try {
            return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.toJson(value), type);
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            throw new DatabaseException("Can't convert the value at " + key + " to " + type.getName(), e);
        }
    }
}
