/*
 * Checks both modes of EventForwarder against a recording host. With kind 0, an event reaches the
 * subscriber's host under code 2 only if its name is in the subscriber's set; the name is carried
 * in "events" and translated where it is an internal name. With kind 1, the registration's
 * measurement service gets code 3 with the name, timestamp and params bundle, unless the origin is
 * null or the event is an internal one.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Bundle;

import app.listener.AnalyticsListenerRegistration;

import com.google.android.gms.internal.measurement.M1_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventForwarderTest {
    private final List<Bundle> sent = new ArrayList<>();
    /**
     * Stamps each bundle with its code before recording it, so assertions can read both from sent.
     */
    private final M1_2 host = new M1_2() {
        @Override
        public void z(int code, Bundle bundle) {
            bundle.putInt("code", code);
            sent.add(bundle);
        }
    };

    @Test
    public void registeredNamesAreForwardedTranslated() {
        M1_2 subscriber = new M1_2();
        subscriber.u = host;
        subscriber.t.add("_vs");
        subscriber.t.add("custom");
        EventForwarder forwarder = new EventForwarder(subscriber, 0);
        forwarder.onEvent(1L, new Bundle(), "app", "_vs");
        forwarder.onEvent(1L, new Bundle(), "app", "custom");
        // Absent from t, so nothing is sent and two bundles remain.
        forwarder.onEvent(1L, new Bundle(), "app", "unregistered");

        assertEquals(2, sent.size());
        assertEquals(2, sent.get(0).getInt("code"));
        assertEquals("screen_view", sent.get(0).getString("events"));
        assertEquals("custom", sent.get(1).getString("events"));
    }

    @Test
    public void detailsAreForwardedUnlessInternalOrWithoutOrigin() {
        AnalyticsListenerRegistration registration = new AnalyticsListenerRegistration();
        registration.measurementService = host;
        EventForwarder forwarder = new EventForwarder(registration, 1);
        Bundle params = new Bundle();
        forwarder.onEvent(42L, params, "app", "photo_saved");
        // A null origin is dropped, so sent holds only the first call and the clx _ae one.
        forwarder.onEvent(42L, params, null, "photo_saved");
        // Short-named events from a crash origin pass; the SDK's internal ones are dropped.
        forwarder.onEvent(43L, params, "clx", "_ae");
        forwarder.onEvent(43L, params, "clx", "_in");

        assertEquals(2, sent.size());
        assertEquals(3, sent.get(0).getInt("code"));
        assertEquals("photo_saved", sent.get(0).getString("name"));
        assertEquals(42L, sent.get(0).getLong("timestampInMillis"));
        // The same params instance is handed on, not a copy.
        assertSame(params, sent.get(0).getBundle("params"));
        assertEquals("_ae", sent.get(1).getString("name"));
    }
}
