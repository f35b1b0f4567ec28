// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage is not served here).
// The bucket is a local folder: the one the system property "firebase.storage.bucket.dir" names, else
// the one the app's storage bucket setting names (string google_storage_bucket, read by
// FirebaseOptions): an absolute path, or a folder of the app's files dir. References list the
// folder's files and hand out file Uris; nothing is fetched over the network.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;

import java.io.File;

public class FirebaseStorage {
    public static final String BUCKET_DIR_PROPERTY = "firebase.storage.bucket.dir";

    /** The app the storage belongs to. */
    public final FirebaseApp app;
    /** Auth provider; none in this app. */
    public final Provider authProvider;
    /** App-check token provider; none in this app. */
    public final Provider appCheckProvider;
    /** The folder serving as the bucket; its name is the bucket name. */
    public final File bucketDir;

    private FirebaseStorage(FirebaseApp app, File bucketDir) {
        this.app = app;
        this.authProvider = null;
        this.appCheckProvider = null;
        this.bucketDir = bucketDir;
    }

    /** The storage of the default FirebaseApp. */
    public static FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        String bucketName = System.getProperty(BUCKET_DIR_PROPERTY, app.getOptions().getStorageBucket());
        if (bucketName == null) {
            throw new IllegalStateException("No storage bucket: set google_storage_bucket or " + BUCKET_DIR_PROPERTY);
        }
        File bucket = new File(bucketName);
        if (!bucket.isAbsolute()) {
            bucket = new File(app.getApplicationContext().getFilesDir(), bucketName);
        }
        return new FirebaseStorage(app, bucket);
    }

    /** A reference to the root of the bucket. */
    public StorageReference getReference() {
        return new StorageReference(new Uri.Builder().scheme("gs").authority(bucketDir.getName()).path("/").build(), this);
    }

    /** The file a gs://bucket/path Uri of this storage names. */
    public File fileOf(Uri storageUri) {
        String path = storageUri.getPath();
        return path == null || path.isEmpty() ? bucketDir : new File(bucketDir, path);
    }
}
