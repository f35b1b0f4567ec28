// Stand-in for Google Mobile Ads' internal executors (play-services-ads is not served): a background pool and a
// single secondary thread for SDK initialisation work.
package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor backgroundExecutor = Executors.newCachedThreadPool();
    public static final Executor secondaryExecutor = Executors.newSingleThreadExecutor();

    private AdsExecutors() {
    }
}
