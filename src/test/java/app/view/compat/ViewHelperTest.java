/*
 * Covers ViewHelper, built with a different integer in most tests, against several collaborators.
 * These are a sticker layer menu in CanvasEditorView, an app-set id request, module selection from
 * two reported versions, wrapping of registrar components, flag reads from a system property, a
 * skipped analytics event and direct view property setters. Each test builds its own ViewHelper
 * and checks the result through the platform or library objects it touched.
 */
package app.view.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.sellefen.libs.canvaseditor.CanvasEditorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import U2.AppSetClient;
import sticker.StickerView;
import sticker.TextSticker;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void layerMenuOffersTextActionsAndMovesStickerBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CanvasEditorView editor = new CanvasEditorView(activity, null);
        activity.setContentView(editor);
        // addStickerView sets editor.stickerView, which the test reads next. The view is made
        // visible before the sticker is added.
        editor.addStickerView();
        StickerView stickerView = editor.stickerView;
        stickerView.setVisibility(View.VISIBLE);
        stickerView.addSticker(new TextSticker(activity));
        shadowOf(Looper.getMainLooper()).idle();

        // A touch-up with a null second argument opens the layer menu as a popup window, and
        // idling lets the popup show.
        new ViewHelper(0).onStickerTouchUp(stickerView, null);
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        ListView list = (ListView) ((ViewGroup) menu.getContentView()).getChildAt(0);
        // The popup's list offers exactly three actions.
        assertEquals(3, list.getAdapter().getCount());
        // Clicking position 1 moves the sticker back. The editor then holds one layer, and the
        // popup closes.
        list.performItemClick(null, 1, 1);
        assertEquals(1, editor.layers.size());
        assertFalse(menu.isShowing());
    }

    @Test
    public void appSetIdIsMadeOnceAndKept() {
        AppSetClient client = new AppSetClient(app);
        TaskCompletionSource<String> first = new TaskCompletionSource<>();
        TaskCompletionSource<String> second = new TaskCompletionSource<>();
        ViewHelper helper = new ViewHelper(9);
        // Two requests go through one helper and one client. The first produces a string that must
        // parse as a UUID, or fromString throws. The second gets the same value.
        helper.requestAppSetId(client, first);
        helper.requestAppSetId(client, second);
        UUID.fromString(first.getTask().getResult());
        assertEquals(first.getTask().getResult(), second.getTask().getResult());
    }

    /**
     * The first version override returns local and the second returns remote. The result's
     * selection field is returned for comparison.
     */
    static int select(int local, int remote) {
        return new ViewHelper(1).selectModule(RuntimeEnvironment.getApplication(), "module", new DynamiteModule.VersionPolicy.IVersions() {
            @Override public int zza(Context context, String id) { return local; }
            @Override public int zzb(Context context, String id, boolean b) { return remote; }
        }).selection;
    }

    @Test
    public void moduleSelectionTakesRemoteOnlyWhenNewer() {
        // Local 3 and remote 5 give 1. Equal versions of 5 and 5 give -1. Both versions at 0 give
        // 0.
        assertEquals(1, select(3, 5));
        assertEquals(-1, select(5, 5));
        assertEquals(0, select(0, 0));
    }

    @Test
    public void namedComponentsGetTracingFactory() {
        // named has a name and a factory, while unnamed is a value component with no name.
        Component<String> named = Component.builder(String.class).name("greeting").factory(c -> "hi").build();
        Component<Integer> unnamed = Component.of(7, Integer.class);
        ComponentRegistrar registrar = () -> Arrays.asList(named, unnamed);
        List<Component<?>> wrapped = new ViewHelper(1).processRegistrar(registrar);
        // The named component is replaced by a new one whose factory still gives "hi". The unnamed
        // component is returned unchanged in its original position.
        assertNotSame(named, wrapped.get(0));
        assertEquals("hi", wrapped.get(0).getFactory().create(null));
        assertSame(unnamed, wrapped.get(1));
    }

    @Test
    public void flagsReadOverridesElseDefaults() {
        // With no property set, the helper built with 13 returns false.
        assertEquals(false, new ViewHelper(13).getFlagValue());
        // Setting the system property makes the helper built with 24 return the integer 42. The
        // finally block clears the property, so other tests see no override.
        System.setProperty("measurement.Z2.p", "42");
        try {
            assertEquals(42, new ViewHelper(24).getFlagValue());
        } finally {
            System.clearProperty("measurement.Z2.p");
        }
    }

    @Test
    public void crashlyticsEventIsSkippedWithDebugNote() {
        // Debug logging is enabled for this tag, so ShadowLog records the skip message.
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG);
        // An empty bundle is enough to reach the skip path, and the first message on the tag is
        // the skip note.
        new ViewHelper(1).onCrashlyticsEvent(new Bundle());
        assertEquals("Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).msg);
    }

    @Test
    public void viewHelpersSetAlphaFrameVisibilityAndMatrices() {
        View view = new View(app);
        ViewHelper helper = new ViewHelper(1);
        // The value is read back as transition alpha, not as the view's ordinary alpha.
        helper.setViewAlpha(view, 0.5f);
        assertEquals(0.5f, view.getTransitionAlpha(), 0f);
        // The frame is given as left, top, right, bottom, so the width is 11 - 1 = 10 and the top
        // is 2.
        helper.setViewFrame(view, 1, 2, 11, 22);
        assertEquals(10, view.getWidth());
        assertEquals(2, view.getTop());
        helper.setViewVisibility(view, View.INVISIBLE);
        assertEquals(View.INVISIBLE, view.getVisibility());

        Matrix matrix = new Matrix();
        // The transform maps the origin to y 2, the view's top, so it includes the view's
        // position.
        helper.setTransformMatrix(view, matrix);
        float[] point = {0f, 0f};
        matrix.mapPoints(point);
        assertEquals(2f, point[1], 0f);
        // The matrix still holds the forward transform from the previous call, and it is expected
        // to be identity after the inverse call.
        helper.setInverseMatrix(view, matrix);
        assertTrue(matrix.isIdentity());
    }
}
