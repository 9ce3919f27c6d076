/*
 * Stand-in for the Firebase Realtime Database client (not served by any registry here). It reads
 * the whole database tree from the JSON file that the system property "firebase.database.file"
 * names, and answers single-value queries from it on the main thread.
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    public static final String FILE_PROPERTY = "firebase.database.file";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
