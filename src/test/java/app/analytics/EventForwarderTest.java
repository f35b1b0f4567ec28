package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import app.listener.DrawingCallback;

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
    static final class Host extends M1_2 {
        final List<Integer> codes = new ArrayList<>();
        final List<Bundle> bundles = new ArrayList<>();

        @Override
        public void z(int code, Bundle bundle) {
            codes.add(code);
            bundles.add(bundle);
        }
    }

    private final Host host = new Host();

    @Test
    public void registeredNamesAreForwardedTranslated() {
        M1_2 subscriber = new M1_2();
        subscriber.u = host;
        subscriber.t.add("_vs");
        subscriber.t.add("custom");
        EventForwarder forwarder = new EventForwarder(subscriber, 0);

        forwarder.onEvent(1L, new Bundle(), "app", "_vs");
        forwarder.onEvent(1L, new Bundle(), "app", "custom");
        forwarder.onEvent(1L, new Bundle(), "app", "unregistered");

        assertEquals(2, host.codes.size());
        assertEquals(2, (int) host.codes.get(0));
        assertEquals("screen_view", host.bundles.get(0).getString("events"));
        assertEquals("custom", host.bundles.get(1).getString("events"));
    }

    @Test
    public void eventDetailsAreForwardedUnlessFilteredOrWithoutOrigin() {
        DrawingCallback registration = new DrawingCallback();
        registration.measurementService = host;
        EventForwarder forwarder = new EventForwarder(registration, 1);
        Bundle params = new Bundle();

        forwarder.onEvent(42L, params, "app", "photo_saved");
        forwarder.onEvent(42L, params, null, "photo_saved");
        forwarder.onEvent(42L, params, "app", "_s");

        assertEquals(1, host.codes.size());
        assertEquals(3, (int) host.codes.get(0));
        Bundle sent = host.bundles.get(0);
        assertEquals("photo_saved", sent.getString("name"));
        assertEquals(42L, sent.getLong("timestampInMillis"));
        assertSame(params, sent.getBundle("params"));
        assertTrue(EventFilter.allowedEvents.contains("_s"));
    }
}
