// Stand-in for com.google.firebase.storage.StorageReference (firebase-storage is not served here):
// a path in the local-folder bucket of FirebaseStorage.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageReference {
    /** gs://bucket/path of this reference. */
    public final Uri storageUri;
    /** The storage this reference belongs to. */
    public final FirebaseStorage storage;

    StorageReference(Uri storageUri, FirebaseStorage storage) {
        this.storageUri = storageUri;
        this.storage = storage;
    }

    public StorageReference child(String pathString) {
        String base = storageUri.getPath() == null ? "" : storageUri.getPath();
        String path = (base.endsWith("/") ? base : base + "/") + pathString.replaceAll("^/+", "");
        return new StorageReference(storageUri.buildUpon().path(path).build(), storage);
    }

    /** Lists the files directly under this reference, on the storage executor. */
    public Task<ListResult> listAll() {
        TaskCompletionSource<ListResult> source = new TaskCompletionSource<>();
        StorageTaskScheduler.executor.execute(() -> {
            File dir = storage.fileOf(storageUri);
            File[] files = dir.listFiles();
            if (files == null) {
                source.setException(new FileNotFoundException("No such folder in the bucket: " + dir));
                return;
            }
            Arrays.sort(files);
            List<StorageReference> items = new ArrayList<>();
            for (File file : files) {
                if (file.isFile()) {
                    items.add(child(file.getName()));
                }
            }
            source.setResult(new ListResult(items));
        });
        return source.getTask();
    }
}
