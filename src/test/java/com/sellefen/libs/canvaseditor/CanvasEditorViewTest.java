/*
 * Drives a CanvasEditorView inside a Robolectric activity with synthetic touch events and direct
 * calls. It then checks the drawing bitmap's pixels, the layers and removedLayers lists, and the
 * recorded listener callbacks. Every test starts from setUp, which lays the editor out at 400 by
 * 400 and logs each callback into events. After each dispatched event the main looper is drained,
 * so posted work such as layout and sticker placement has run before the next assertion. The undo,
 * redo and addPhoto helpers work on the editor's package-visible fields, so these tests rely on
 * those fields staying reachable from this package.
 */
package com.sellefen.libs.canvaseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import layers.Layer;
import listener.StickerViewCallback;
import model.LayerType;
import sticker.BitmapSticker;
import sticker.Sticker;
import sticker.TextSticker;

/**
 * Native graphics mode makes Robolectric really rasterise canvas drawing, so the bitmap read by
 * pixel holds what was drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class CanvasEditorViewTest {
    private CanvasEditorView editor;
    /**
     * Callbacks in arrival order: the string "changed" for onStateChanged, and the sticker object
     * itself for each edit request.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        editor = new CanvasEditorView(activity, null);
        // Fixed 400 by 400 params, so coordinates such as the centre 200,200 fall inside the
        // drawing bitmap.
        activity.setContentView(editor, new ViewGroup.LayoutParams(400, 400));
        editor.setListener(new StickerViewCallback() {
            @Override
            public void onStateChanged() {
                events.add("changed");
            }

            @Override
            public void onEditText(TextSticker sticker) {
                events.add(sticker);
            }

            @Override
            public void onEditImage(BitmapSticker sticker) {
                events.add(sticker);
            }
        });
        // Runs layout and anything the editor posted while attaching, before a test begins.
        idle();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper. Without this, posted work stays pending and
        // the assertions see stale state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        editor.dispatchTouchEvent(event);
        // The event comes from MotionEvent's shared pool, so it goes back there after dispatch;
        // idle then runs whatever the touch posted.
        event.recycle();
        idle();
    }

    private void drag(float x0, float y0, float x1, float y1) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        // One midpoint move, so the path has a segment before the up. For example, a drag from
        // 50,100 to 350,100 passes through 200,100.
        touch(MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        touch(MotionEvent.ACTION_MOVE, x1, y1);
        touch(MotionEvent.ACTION_UP, x1, y1);
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private int pixel(int x, int y) {
        // Reads the drawing view's backing bitmap directly, so a sticker still held in the sticker
        // view does not show here.
        return editor.drawingView.extraBitmap.getPixel(x, y);
    }

    private static Bitmap photo(int color) {
        // A solid 100 by 100 image. Placed centred on the 400-pixel view, it spans 150 to 250 on
        // both axes, which the later coordinates assume.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    // The undo and redo buttons of the collage screen (CollageClickListener 18 and 19).
    private void undo() {
        // Moves the topmost layer to removedLayers. An empty layers list makes remove(-1) throw
        // IndexOutOfBoundsException.
        editor.removedLayers.add(editor.layers.remove(editor.layers.size() - 1));
        // The bitmap is cleared and every remaining layer is replayed from the bottom up, so only
        // their pixels remain.
        editor.drawingView.reset();
        for (Layer layer : editor.layers) {
            editor.drawLayer(layer);
        }
    }

    private void redo() {
        // The most recently undone layer was the topmost one, so painting just it on top restores
        // the picture. With nothing undone this throws IndexOutOfBoundsException.
        Layer layer = editor.removedLayers.remove(editor.removedLayers.size() - 1);
        editor.layers.add(layer);
        editor.drawLayer(layer);
    }

    // One picked photo (DeferredAction kind 2 with request 1001), added on top of the layers.
    private BitmapSticker addPhoto(int color) {
        editor.clearSelection();
        editor.addStickerView();
        // The new sticker view has to be made visible here. The idle below runs its layout so the
        // sticker gets placed before the caller touches it.
        editor.stickerView.setVisibility(View.VISIBLE);
        BitmapSticker sticker = new BitmapSticker(editor.getContext(), photo(color));
        editor.stickerView.addSticker(sticker);
        idle();
        return sticker;
    }

    @Test
    public void strokeDrawnByTouchShowsInBitmapAndBecomesPathLayer() {
        drag(50, 100, 350, 100);
        // The layer count of 1 and the single "changed" checked below show that this first drag
        // also added no layer and fired no callback.
        assertEquals("drawing is off until the brush is switched on", Color.WHITE, pixel(200, 100));

        editor.drawingView.setDrawingEnabled(true);
        editor.setPaintColor(Color.RED);
        editor.setStrokeWidth(20f);
        drag(50, 100, 350, 100);

        assertEquals(Color.RED, pixel(200, 100));
        // A 20-pixel brush on y 100 covers roughly y 90 to 110, so y 130 stays white while the
        // stroke's centre line is red.
        assertEquals(Color.WHITE, pixel(200, 130));
        assertEquals(1, editor.layers.size());
        assertEquals(LayerType.PATH, editor.layers.get(0).type);
        assertEquals(20, editor.getCurrentBrushSize());
        assertEquals(List.of("changed"), events);

        // The layer keeps the stroke's own paint when the brush changes afterwards.
        editor.setPaintColor(Color.BLUE);
        // Only one layer existed, so undo replays nothing and leaves white. Redo repaints the
        // stored layer in red, although the brush is now blue.
        undo();
        assertEquals(Color.WHITE, pixel(200, 100));
        redo();
        assertEquals(Color.RED, pixel(200, 100));
        // A new stroke ends the redo history.
        undo();
        // Drawing after an undo empties removedLayers, so a redo would have nothing to restore.
        drag(50, 300, 350, 300);
        assertTrue(editor.removedLayers.isEmpty());
    }

    @Test
    public void stickerAddedMovedLaidDownLayeredUndoneAndRedone() {
        editor.drawingView.setDrawingEnabled(true);
        editor.setPaintColor(Color.RED);
        // A full-width stroke at y 100. Later checks at 100,100 then show whether the stroke or
        // the sticker lies on top.
        drag(0, 100, 400, 100);
        editor.drawingView.setDrawingEnabled(false);

        // Added before the new sticker view is laid out: placed centred once it is.
        BitmapSticker sticker = addPhoto(Color.GREEN);
        assertTrue(editor.stickerView.isShown());
        // Dragging from the sticker's centre to 100,100 shifts it by -100,-100, so it covers 50 to
        // 150. While held it is not in the bitmap, so 100,130 is still white.
        drag(200, 200, 100, 100);
        assertEquals(Color.WHITE, pixel(100, 130));

        // A touch beside the sticker lays it down on top of the stroke.
        tap(350, 350);
        assertEquals(View.GONE, editor.stickerView.getVisibility());
        // The stroke is layer 0 and the sticker layer 1, so green wins on the stroke line at
        // 100,100.
        assertEquals(LayerType.STICKER, editor.layers.get(1).type);
        assertEquals(Color.GREEN, pixel(100, 100));
        assertEquals(Color.GREEN, pixel(100, 130));

        // A tap on it takes it up again, off the canvas, and the layer menu sends it back.
        tap(100, 130);
        // The tapped sticker becomes current again, with edit position 1 matching its layer index,
        // and its pixels leave the bitmap.
        assertSame(sticker, editor.getCurrentSticker());
        assertEquals(1, editor.getEditModePosition());
        assertEquals(Color.WHITE, pixel(100, 130));
        // sendBack moves it to layer 0 and ends edit mode, so it is drawn again under the stroke:
        // red on the stroke line, green just below it.
        editor.stickerView.sendBack();
        assertSame(sticker, editor.layers.get(0).sticker);
        assertFalse(editor.getEditMode());
        assertEquals(Color.RED, pixel(100, 100));
        assertEquals(Color.GREEN, pixel(100, 130));

        // The stroke is now the top layer, so undo removes it and the sticker's green shows at
        // 100,100; redo puts the stroke back above.
        undo();
        assertEquals(Color.GREEN, pixel(100, 100));
        redo();
        assertEquals(Color.RED, pixel(100, 100));
    }

    @Test
    public void layerMenuMovesWithinLayersAndHandsStickerToItsEditor() {
        BitmapSticker first = addPhoto(Color.GREEN);
        BitmapSticker second = addPhoto(Color.BLUE);
        // At either end of the list, bringForward and sendBack leave the order unchanged.
        editor.stickerView.bringForward();
        assertSame("already on top", second, editor.layers.get(1).sticker);

        // Takes up the bottom layer's sticker, so sendBack acts on it.
        editor.beginEditing(0);
        editor.stickerView.sendBack();
        assertSame("already at the bottom", first, editor.layers.get(0).sticker);

        // Several picked photos come in at positions 1, 2, ...: position 1 goes to the bottom,
        // a position past the top to the top.
        editor.addBitmapSticker(photo(Color.BLACK), 1);
        idle();
        Sticker third = editor.getCurrentSticker();
        // editSticker on this held image sticker reports it through onEditImage; it is the first
        // edit event checked at the end.
        editor.stickerView.editSticker();
        editor.addBitmapSticker(photo(Color.BLACK), 9);
        idle();
        assertSame(third, editor.layers.get(0).sticker);
        Sticker fourth = editor.getCurrentSticker();
        editor.clearSelection();
        assertSame(fourth, editor.layers.get(3).sticker);

        editor.addStickerView();
        editor.stickerView.setVisibility(View.VISIBLE);
        TextSticker text = new TextSticker(editor.getContext());
        editor.stickerView.addSticker(text);
        // A text sticker goes to onEditText instead. Once the "changed" entries are dropped,
        // exactly the two edit requests remain, in order.
        editor.stickerView.editSticker();
        events.removeIf("changed"::equals);
        assertEquals(List.of(third, text), events);
    }

    @Test
    public void cornerIconsOpenLayerMenuAndSendStickerBack() {
        BitmapSticker lower = addPhoto(Color.GREEN);
        // Placing a new sticker lays down the one the earlier sticker view still holds.
        BitmapSticker upper = addPhoto(Color.BLUE);
        assertSame(lower, editor.layers.get(0).sticker);

        // 250,150 is the top right corner of the centred sticker and opens the layer popup.
        // 150,250, the bottom left corner, sends it below the lower one.
        tap(250, 150);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertSame(upper, editor.getCurrentSticker());
        tap(150, 250);
        assertSame(upper, editor.layers.get(0).sticker);
        assertSame(lower, editor.layers.get(1).sticker);
    }

    @Test
    public void borderGoesToSelectedStickerOrElseToEveryPhotoLayer() {
        BitmapSticker first = addPhoto(Color.GREEN);
        editor.setBitmapStickerBorder(8, Color.RED);
        // A negative width keeps the earlier width of 8 but still applies the new colour.
        editor.setBitmapStickerBorder(-1, Color.BLUE);
        assertEquals(8, editor.getBitmapStickerBorderWidth());
        assertEquals(Color.BLUE, editor.getBitmapStickerBorderColor());

        BitmapSticker second = addPhoto(Color.GREEN);
        // Tapping the blank corner lays the second photo down and leaves nothing selected, so the
        // width reads 0 and the next border goes to both photo layers.
        tap(5, 5);
        editor.drawingView.setDrawingEnabled(true);
        editor.setPaintColor(Color.BLUE);
        drag(100, 200, 300, 200);
        assertEquals(0, editor.getBitmapStickerBorderWidth());
        editor.setBitmapStickerBorder(4, Color.RED);
        assertEquals(4, first.borderWidth);
        assertEquals(Color.RED, second.borderColor);
        // The 4-pixel border runs from x 150 to 153 along the photo's left edge, so x 151 is red
        // and x 160 is the photo's green.
        assertEquals(Color.RED, pixel(151, 190));
        assertEquals(Color.GREEN, pixel(160, 190));
        // The photos stay under the stroke drawn over them.
        assertEquals(Color.BLUE, pixel(151, 200));
    }

    @Test
    public void backgroundBitmapCoversCanvasUnderTheLayers() {
        addPhoto(Color.GREEN);
        editor.clearSelection();
        editor.setBackgroundBitmap(photo(Color.YELLOW));
        // A 100 by 100 yellow image still colours 5,395, so it covers the whole canvas, while the
        // photo at the centre stays green above it.
        assertEquals(Color.YELLOW, pixel(5, 395));
        assertEquals(Color.GREEN, pixel(200, 200));
        assertNull(editor.getCurrentSticker());
    }

    @Test
    public void findStickerIndexAtPicksTopmostStickerInsideItsTurnedOutline() {
        BitmapSticker lower = addPhoto(Color.GREEN);
        BitmapSticker upper = addPhoto(Color.BLUE);
        // Moved 40 to the right, the upper photo spans 190 to 290. So x 200 hits both photos and
        // the upper one at index 1 wins, x 160 hits only the lower one, and 50,50 hits neither.
        upper.matrix.postTranslate(40, 0);
        editor.clearSelection();
        assertEquals(1, CanvasEditorView.findStickerIndexAt(editor, 200, 200));
        assertEquals(0, CanvasEditorView.findStickerIndexAt(editor, 160, 200));
        assertEquals(-1, CanvasEditorView.findStickerIndexAt(editor, 50, 50));

        // Turned 45 degrees about its centre: the bounding box corner is no longer inside.
        lower.matrix.postRotate(45, 200, 200);
        // After the turn the square becomes a diamond where the offsets from the centre satisfy
        // abs(dx) plus abs(dy) no more than about 70.7. For 155,155 that sum is 90, outside; for
        // 145,200 it is 55, inside.
        assertEquals(-1, CanvasEditorView.findStickerIndexAt(editor, 155, 155));
        assertEquals(0, CanvasEditorView.findStickerIndexAt(editor, 145, 200));
    }

    @Test
    public void twoFingersScaleAndRotateAndFlipMirrors() {
        BitmapSticker sticker = addPhoto(Color.GREEN);
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        // The two fingers start 40 apart horizontally around 200,200 and end 80 apart vertically.
        // The distance doubles, giving scale 2, and the line between them turns 90 degrees.
        float[][] steps = {{180, 200, 220, 200}, {180, 200, 220, 200}, {200, 160, 200, 240}, {200, 160, 200, 240}};
        // Shifting the index 1 into the action marks the second pointer as the one going down or
        // up.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)};
        for (int i = 0; i < steps.length; i++) {
            MotionEvent.PointerCoords a = new MotionEvent.PointerCoords();
            MotionEvent.PointerCoords b = new MotionEvent.PointerCoords();
            a.x = steps[i][0];
            a.y = steps[i][1];
            b.x = steps[i][2];
            b.y = steps[i][3];
            // The first event carries only pointer 0; the later ones carry both.
            int count = i == 0 ? 1 : 2;
            MotionEvent event = MotionEvent.obtain(now, now, actions[i], count, ids,
                    new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0);
            editor.dispatchTouchEvent(event);
            event.recycle();
        }
        assertEquals(2f, sticker.getScale(), 0.01f);
        float[] corner = {0, 0};
        sticker.matrix.mapPoints(corner);
        // The local origin starts at 150,150. Scaling by 2 about the centre takes it to 100,100,
        // and turning 90 degrees about the centre takes it to 300,100.
        assertEquals("turned 90 degrees: the top left corner is now top right", 300f, corner[0], 0.5f);

        editor.stickerView.flip(editor.stickerView.getCurrentSticker());
        assertTrue(sticker.flipped);
        // corner still holds the mapping from before the flip; the next line remaps the local
        // origin through the flipped matrix.
        assertEquals(100f, corner[1], 0.5f);
        sticker.matrix.mapPoints(corner, new float[]{0, 0});
        // Mirroring swaps local x 0 with x 100. Local 100,0 had reached 300,300 after the scale
        // and turn, so the origin now lands at y 300.
        assertEquals("mirrored along its own width, now upright on screen", 300f, corner[1], 0.5f);
    }
}
