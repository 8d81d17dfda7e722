// Stand-in for Firebase Storage's reference: a path under the app's files directory.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String path) {
        return new StorageReference(this.path.isEmpty() ? path : this.path + "/" + path);
    }

    /**
     * Copies the file on the calling thread and returns a finished task, unlike Firebase, which
     * uploads in the background and returns an UploadTask.
     */
    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        TaskCompletionSource<UploadTask.TaskSnapshot> tcs = new TaskCompletionSource<>();
        File file = file();
        file.getParentFile().mkdirs();
        try (InputStream in = ActivityThread.currentApplication().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            tcs.setResult(new UploadTask.TaskSnapshot());
        } catch (IOException e) {
            file.delete();
            tcs.setException(e);
        }
        return tcs.getTask();
    }

    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> tcs = new TaskCompletionSource<>();
        File file = file();
        // This gives a file Uri, not Firebase's https download URL.
        if (file.isFile()) tcs.setResult(Uri.fromFile(file));
        else tcs.setException(new Exception("Object does not exist at location: " + path));
        return tcs.getTask();
    }

    private File file() {
        return new File(ActivityThread.currentApplication().getFilesDir(), path);
    }

    @Override
    public String toString() {
        return path;
    }
}
