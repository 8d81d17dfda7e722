// Stand-in for Firebase Storage: files are kept in the app's own files directory.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    /**
     * Needs no initialized FirebaseApp, unlike Firebase's.
     */
    public static FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
