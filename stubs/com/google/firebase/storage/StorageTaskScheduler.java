// Stand-in for firebase-storage's StorageTaskScheduler (not served here): the background executor
// storage requests run on.
package com.google.firebase.storage;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class StorageTaskScheduler {
    public static final Executor executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "storage");
        thread.setDaemon(true);
        return thread;
    });

    private StorageTaskScheduler() {
    }
}
