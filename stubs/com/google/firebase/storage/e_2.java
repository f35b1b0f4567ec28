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

import appcore.AppExecutors;

public class e_2 {
    /** gs://bucket/path of this reference. */
    public final Uri s;
    /** The storage this reference belongs to. */
    public final a_2 t;

    e_2(Uri storageUri, a_2 storage) {
        this.s = storageUri;
        this.t = storage;
    }

    public e_2 child(String pathString) {
        String base = s.getPath() == null ? "" : s.getPath();
        String path = (base.endsWith("/") ? base : base + "/") + pathString.replaceAll("^/+", "");
        return new e_2(s.buildUpon().path(path).build(), t);
    }

    /** Lists the files directly under this reference, on the storage executor. */
    public Task<c_2> listAll() {
        TaskCompletionSource<c_2> source = new TaskCompletionSource<>();
        AppExecutors.executor.execute(() -> {
            File dir = t.fileOf(s);
            File[] files = dir.listFiles();
            if (files == null) {
                source.setException(new FileNotFoundException("No such folder in the bucket: " + dir));
                return;
            }
            Arrays.sort(files);
            List<e_2> items = new ArrayList<>();
            for (File file : files) {
                if (file.isFile()) {
                    items.add(child(file.getName()));
                }
            }
            source.setResult(new c_2(items));
        });
        return source.getTask();
    }
}
