/*
 * Exercises the image editor on a 40x20 photo sticker placed in MyApp.editedSticker before the
 * activity is built. setUp also reports OpenGL ES 2 to the ActivityManager, then sets the activity
 * up and waits for its bitmap load, which runs on MyApp.executor before its result is applied on
 * the main looper. Tests then press buttons by resource ID and check the filter strip, the filter
 * set on gpuImageView and its adjust bar, the crop and rotate intents, a saved JPEG with its
 * toast, and the bitmap handed back on apply.
 */
package com.sellefen.collagic.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.sellefen.collagic.MyApp;
import com.sellefen.collagic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.filter.FilterAdapter;
import glfilters.BrightnessFilter;
import gpu.image.export.ImageSaveTask;
import gpu.image.export.ScanCompletionListener;
import listeners.SaverImageListener;
import sticker.BitmapSticker;

/** The image editor as the collage screen opens it: on the photo sticker held by MyApp.editedSticker. */
@RunWith(RobolectricTestRunner.class)
public class ImageEditActivityTest {
    private MyApp app;
    private Bitmap shared;
    private ImageEditActivity activity;

    @Before
    public void setUp() throws Exception {
        app = (MyApp) org.robolectric.RuntimeEnvironment.getApplication();
        shared = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        app.editedSticker = new BitmapSticker(app, shared);
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000; // a device with OpenGL ES 2, which GPUImageView requires
        shadowOf(app.getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gles2);
        ActivityController<ImageEditActivity> controller = Robolectric.buildActivity(ImageEditActivity.class).setup();
        activity = controller.get();
        // The first load starts during setup, so it has to finish before any test reads the
        // current bitmap.
        loadInBackground();
    }

    /** Lets action 3's background load (MyApp.executor) finish and its UI part run. */
    private void loadInBackground() throws Exception {
        // The get times out after 5 seconds and fails the test instead of hanging; the idle that
        // follows applies what the load posted to the main thread.
        app.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles after the click so any posted UI work has run before the test asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resumeDropsTheOldCopyAndLoadsTheSharedBitmapAgain() throws Exception {
        // The editor works on its own copy, not the shared bitmap, though at the same 40-pixel
        // width.
        Bitmap first = activity.getCurrentBitmap();
        assertNotSame(shared, first);
        assertEquals(40, first.getWidth());
        assertEquals(40, activity.getWidth());
        Bitmap cropped = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        app.editedSticker.bitmap = cropped;
        // Resuming after the sticker's bitmap changed is expected to recycle the old copy and load
        // the 10x10 one.
        activity.onResume();
        loadInBackground();
        assertTrue(first.isRecycled());
        assertEquals(10, activity.getCurrentBitmap().getWidth());
    }

    @Test
    public void filterButtonFillsTheStripThenHidesIt() {
        // The first press shows the strip with 54 filters; a second press hides it again.
        click(R.id.btnFilter);
        RecyclerView strip = activity.findViewById(R.id.rvFilters);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(54, strip.getAdapter().getItemCount());
        click(R.id.btnFilter);
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void pickedFilterReachesTheViewAndTheAdjustBarReachesTheFilter() {
        click(R.id.btnFilter);
        RecyclerView strip = activity.findViewById(R.id.rvFilters);
        // Laid out 4000 pixels wide so the row at position 5 is bound and can be tapped.
        strip.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 4000, 200);
        View brightnessRow = strip.findViewHolderForAdapterPosition(5).itemView;
        brightnessRow.performClick();
        BrightnessFilter filter = (BrightnessFilter) activity.gpuImageView.getFilter();
        SeekBar adjustBar = activity.getAdjustBar();
        assertEquals(View.VISIBLE, adjustBar.getVisibility());
        // The test expects a progress of 75 to set the brightness filter to 0.5.
        shadowOf(adjustBar).getOnSeekBarChangeListener().onProgressChanged(adjustBar, 75, true);
        assertEquals(0.5f, filter.brightness, 1e-6f);
    }

    @Test
    public void cropAndRotateButtonsOpenTheirScreens() {
        click(R.id.btnCrop);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        click(R.id.btnAutoRotate);
        Intent rotate = shadowOf(activity).getNextStartedActivity();
        assertEquals(RotateActivity.class.getName(), rotate.getComponent().getClassName());
    }

    @Test
    public void saveWritesTheJpegUnderPicturesAndReportsTheScannedUri() {
        // The task is called directly rather than through a button, writing the current bitmap as
        // 1.jpg under Pictures/GPUImage.
        ImageSaveTask task = new ImageSaveTask(activity.gpuImageView, "1.jpg", 0, 0, new SaverImageListener(activity, "1.jpg"));
        task.saveBitmap(task.albumName, task.fileName, activity.getCurrentBitmap());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GPUImage/1.jpg");
        assertTrue(saved.length() > 0);
        // Completing the media scan posts a toast naming the file, which the idle lets appear.
        new ScanCompletionListener(task).onScanCompleted(saved.getPath(), Uri.fromFile(saved));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Saved: 1.jpg", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doneHandsTheEditedBitmapBackAndFinishes() {
        Bitmap edited = activity.getCurrentBitmap();
        // Apply hands back the editor's current bitmap object itself, recycles the original shared
        // bitmap and finishes.
        click(R.id.btnApply);
        assertSame(edited, app.editedSticker.bitmap);
        assertTrue(shared.isRecycled());
        assertTrue(activity.isFinishing());
    }
}
