// Stand-in for the state of com.google.firebase.storage.FirebaseStorage (firebase-storage is not
// served here): the FirebaseApp, the auth and app-check providers, and the bucket, which is a local
// folder (see FirebaseStorage) instead of a Cloud Storage bucket. No network is used.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;

import java.io.File;

public class a_2 {
    /** The app the storage belongs to. */
    public final FirebaseApp a;
    /** Auth provider; none in this app. */
    public final Provider b;
    /** App-check token provider; none in this app. */
    public final Provider c;
    /** The folder serving as the bucket; its name is the bucket name. */
    public final File bucketDir;

    a_2(FirebaseApp app, Provider authProvider, Provider appCheckProvider, File bucketDir) {
        this.a = app;
        this.b = authProvider;
        this.c = appCheckProvider;
        this.bucketDir = bucketDir;
    }

    /** The file a gs://bucket/path Uri of this storage names. */
    public File fileOf(android.net.Uri storageUri) {
        String path = storageUri.getPath();
        return path == null || path.isEmpty() ? bucketDir : new File(bucketDir, path);
    }
}
