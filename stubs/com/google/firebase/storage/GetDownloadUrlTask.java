// Stand-in for firebase-storage's GetDownloadUrlTask (not served here; the app's FilterAdapter
// inlines StorageReference.getDownloadUrl() around it): resolves a reference of the local-folder
// bucket to the Uri of its file and completes the task source with it.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;

import com.google.firebase.storage.internal.ExponentialBackoffSender;

public final class GetDownloadUrlTask implements Runnable {
    /** The reference whose download Uri is wanted. */
    public StorageReference storageRef;
    /** Completed with the Uri, or failed. */
    public TaskCompletionSource pendingResult;
    /** Sends the lookup, retrying transient failures. */
    public ExponentialBackoffSender sender;

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            Uri uri = sender.sendWithExponentialBackoff(() -> {
                File file = storageRef.storage.fileOf(storageRef.storageUri);
                if (!file.isFile()) {
                    throw new FileNotFoundException("Object does not exist at location: " + storageRef.storageUri);
                }
                return Uri.fromFile(file);
            });
            pendingResult.setResult(uri);
        } catch (Exception e) {
            pendingResult.setException(e);
        }
    }
}
