/*
 * Stand-in for the Firebase Realtime Database client (not served by any registry here). It reads
 * the whole database tree from the JSON file that the system property "firebase.database.file"
 * names, and answers single-value queries from it on the main thread.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

public class Query {

    private final String path;
    private final String orderByChild;
    private final String equalTo;

    Query(String path, String orderByChild, String equalTo) {
        this.path = path;
        this.orderByChild = orderByChild;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String key) {
        return new Query(path, key, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(path, orderByChild, value);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        try {
            final DataSnapshot snapshot = new DataSnapshot(select(read()));
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDataChange(snapshot);
                }
            });
        } catch (IOException | RuntimeException e) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled(new DatabaseError());
                }
            });
        }
    }

    /** The node at this query's path; null where the file or the path holds nothing. */
    private JsonElement read() throws IOException {
        String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        if (file == null) {
            return null;
        }
        JsonElement node;
        try (Reader reader = new FileReader(file)) {
            node = JsonParser.parseReader(reader);
        }
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(key);
        }
        return node;
    }

    /** The children whose orderByChild value equals equalTo, when both are set. */
    private JsonElement select(JsonElement node) {
        if (node == null || orderByChild == null || equalTo == null || !node.isJsonObject()) {
            return node;
        }
        JsonObject selected = new JsonObject();
        for (Map.Entry<String, JsonElement> child : node.getAsJsonObject().entrySet()) {
            JsonElement value = child.getValue().isJsonObject() ? child.getValue().getAsJsonObject().get(orderByChild) : null;
            if (value != null && value.isJsonPrimitive() && equalTo.equals(value.getAsString())) {
                selected.add(child.getKey(), child.getValue());
            }
        }
        return selected.size() == 0 ? null : selected;
    }
}
