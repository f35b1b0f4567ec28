/*
 * Checks the crop and rotate screens against the bitmap they read from MyApp.editedSticker. Before
 * each test setUp places a sticker holding a fresh 40x20 bitmap there; each test starts an
 * activity, presses its buttons by resource ID, and asserts which bitmap the sticker holds
 * afterwards, whether the old one was recycled, and that the screen is finishing.
 */
package com.sellefen.collagic.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.sellefen.collagic.MyApp;
import com.sellefen.collagic.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sticker.BitmapSticker;

/** Crop and rotate as the image editor opens them: on the bitmap held by MyApp.editedSticker. */
@RunWith(RobolectricTestRunner.class)
public class CropRotateActivityTest {
    private MyApp app;
    private Bitmap shared;

    @Before
    public void setUp() {
        app = (MyApp) RuntimeEnvironment.getApplication();
        // Deliberately not square, so a quarter turn shows up as a swap to 20x40.
        shared = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        app.editedSticker = new BitmapSticker(app, shared);
    }

    @Test
    public void cropDoneHandsTheCroppedPartBack() {
        CropActivity activity = Robolectric.setupActivity(CropActivity.class);
        // A rect from x 5 to 15 and y 0 to 10 yields a 10x10 result; done puts it into the sticker
        // and recycles the shared original.
        activity.getCropImageHolder().getValue().setCropRect(new Rect(5, 0, 15, 10));
        activity.findViewById(R.id.btnDone).performClick();
        assertEquals(10, app.editedSticker.bitmap.getWidth());
        assertEquals(10, app.editedSticker.bitmap.getHeight());
        assertTrue(shared.isRecycled());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelLeavesTheSharedBitmapOnBothScreens() {
        CropActivity crop = Robolectric.setupActivity(CropActivity.class);
        crop.findViewById(R.id.btnCancel).performClick();
        RotateActivity rotate = Robolectric.setupActivity(RotateActivity.class);
        rotate.findViewById(R.id.btnCancel).performClick();
        assertTrue(crop.isFinishing());
        assertTrue(rotate.isFinishing());
        assertSame(shared, app.editedSticker.bitmap);
    }

    @Test
    public void rotateTurnsInQuarterTurnsAndDoneHandsTheTurnedBitmapBack() {
        RotateActivity activity = Robolectric.setupActivity(RotateActivity.class);
        CropImageView view = activity.getCropImageView();
        // Each press adds 90 degrees and wraps at 360: the presses give 90, 180, 270 and 0.
        for (int turn = 1; turn <= 4; turn++) {
            activity.findViewById(R.id.btnAutoRotate).performClick();
            assertEquals(turn * 90 % 360, view.getRotatedDegrees());
        }
        // A fifth press leaves the image at 90 degrees, so done hands back 20x40.
        activity.findViewById(R.id.btnAutoRotate).performClick();
        activity.findViewById(R.id.btnDone).performClick();
        assertEquals(20, app.editedSticker.bitmap.getWidth());
        assertEquals(40, app.editedSticker.bitmap.getHeight());
        assertTrue(activity.isFinishing());
    }
}
