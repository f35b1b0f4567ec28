/*
 * Stand-in for the analytics connector's listener host (firebase-analytics / measurement are not
 * served here): t holds the event names a subscriber registered for, u is the host that delivers
 * messages, and z hands one message (a code and its bundle) to the subscriber. This stand-in has no
 * subscriber of its own, so it writes each message to the log.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class M1_2 {
    public Set<String> t = new HashSet<>();
    public M1_2 u;

    public void z(int code, Bundle bundle) {
        Log.d("AnalyticsConnector", "message " + code + ": " + bundle);
    }
}
