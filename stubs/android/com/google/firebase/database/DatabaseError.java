/*
 * Stand-in for the Firebase Realtime Database client (not served by any registry here). It reads
 * the whole database tree from the JSON file that the system property "firebase.database.file"
 * names, and answers single-value queries from it on the main thread.
 */
package com.google.firebase.database;

public class DatabaseError {
}
