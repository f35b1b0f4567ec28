// Stand-in for firebase-storage's ExponentialBackoffSender (not served here): runs a storage request
// and retries it after transient I/O failures, doubling the wait each time, until the retry time
// is used up. A missing object (FileNotFoundException) is not retried.
package com.google.firebase.storage.internal;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;

public final class ExponentialBackoffSender {
    /** Monitor the senders wait on between attempts. */
    private static final Object sharedState = new Object();
    private static final long FIRST_WAIT_MILLIS = 1000L;

    private final long maxRetryMillis;

    /** The local-folder bucket needs neither the context nor a token to read a file. */
    public ExponentialBackoffSender(Context context, InteropAppCheckTokenProvider tokenProvider, long maxRetryMillis) {
        this.maxRetryMillis = maxRetryMillis;
    }

    public <T> T sendWithExponentialBackoff(Callable<T> request) throws Exception {
        long deadline = System.currentTimeMillis() + maxRetryMillis;
        long wait = FIRST_WAIT_MILLIS;
        while (true) {
            try {
                return request.call();
            } catch (FileNotFoundException e) {
                throw e;
            } catch (IOException e) {
                if (System.currentTimeMillis() + wait > deadline) {
                    throw e;
                }
                synchronized (sharedState) {
                    sharedState.wait(wait);
                }
                wait *= 2;
            }
        }
    }
}
