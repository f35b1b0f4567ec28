// Stand-in for firebase-storage's GetDownloadUrlTask (not served here; the app's FilterAdapter
// inlines StorageReference.getDownloadUrl() around it): resolves a reference of the local-folder
// bucket to the Uri of its file and completes the task source with it.
package com.google.android.gms.internal.ads;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.e_2;

import java.io.File;
import java.io.FileNotFoundException;

import retry.BackoffSender;

public final class YE implements Runnable {
    /** The reference whose download Uri is wanted. */
    public e_2 t;
    /** Completed with the Uri, or failed. */
    public TaskCompletionSource u;
    /** Sends the lookup, retrying transient failures. */
    public BackoffSender v;

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            Uri uri = v.sendWithExponentialBackoff(() -> {
                File file = t.t.fileOf(t.s);
                if (!file.isFile()) {
                    throw new FileNotFoundException("Object does not exist at location: " + t.s);
                }
                return Uri.fromFile(file);
            });
            u.setResult(uri);
        } catch (Exception e) {
            u.setException(e);
        }
    }
}
