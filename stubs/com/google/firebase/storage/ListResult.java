// Stand-in for com.google.firebase.storage.ListResult (firebase-storage is not served here): the
// files found under a reference of the local-folder bucket.
package com.google.firebase.storage;

import java.util.List;

public class ListResult {
    /** The items (file references), in name order. */
    public final List<StorageReference> items;

    ListResult(List<StorageReference> items) {
        this.items = items;
    }
}
