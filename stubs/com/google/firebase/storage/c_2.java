// Stand-in for com.google.firebase.storage.ListResult (firebase-storage is not served here): the
// files found under a reference of the local-folder bucket.
package com.google.firebase.storage;

import java.util.List;

public class c_2 {
    /** The items (file references, e_2), in name order. */
    public final List<e_2> b;

    c_2(List<e_2> items) {
        this.b = items;
    }
}
