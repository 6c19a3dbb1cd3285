// Stand-in for Firebase Storage's StorageReference: a path under the local storage folder, or none
// when no folder is set. getBytes reads the file on a worker thread and hands its bytes back
// through a real Task.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(file == null ? null : new File(file, path));
    }

    public Task<byte[]> getBytes(final long maxDownloadSizeBytes) {
        final TaskCompletionSource<byte[]> source = new TaskCompletionSource<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (file == null || !file.isFile()) {
                        throw new FileNotFoundException("Object does not exist: " + file);
                    }
                    if (file.length() > maxDownloadSizeBytes) {
                        throw new IOException("Object is larger than " + maxDownloadSizeBytes + " bytes");
                    }
                    source.setResult(Files.readAllBytes(file.toPath()));
                } catch (IOException e) {
                    source.setException(e);
                }
            }
        }).start();
        return source.getTask();
    }
}
