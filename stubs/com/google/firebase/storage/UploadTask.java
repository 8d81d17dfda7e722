// Stand-in for Firebase Storage's upload task; only its snapshot type is used.
package com.google.firebase.storage;

/**
 * Not a Task.
 */
public class UploadTask {
    public static class TaskSnapshot {
    }
}
