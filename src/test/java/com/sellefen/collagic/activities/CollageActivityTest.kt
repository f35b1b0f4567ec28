/*
 * Drives the collage screen through Robolectric the way a user would: each test builds and sets up
 * a fresh CollageActivity, presses its binding's views, and checks the canvas editor, its drawing
 * view and stickers, or the intents, toasts, dialogs and popup windows those presses produce.
 * Every press goes through click, which idles the paused main looper so work the handler posts has
 * run before the assertion. Helpers find views inside the latest popup, lay out a RecyclerView so
 * a row exists to tap, open entries of the menu behind eraseButton, add a photo sticker, and poll
 * for results that arrive from background threads. Tests that need images write small PNGs into
 * the activity's cache or files directory first.
 */
package com.sellefen.collagic.activities

import android.app.Activity
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.sellefen.collagic.MyApp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import sticker.BitmapSticker
import sticker.DrawableSticker
import sticker.TextSticker

/** The collage screen as the app starts it; every test presses the real buttons. */
@RunWith(RobolectricTestRunner::class)
class CollageActivityTest {
    /**
     * Kept besides the activity so tests can pause and resume the same instance, as the edit-image
     * and rating tests do.
     */
    private lateinit var controller: ActivityController<CollageActivity>
    private lateinit var activity: CollageActivity
    /**
     * A getter rather than a stored value, so it always reads the editor from the current
     * activity's binding.
     */
    private val editor get() = activity.binding.canvasEditor

    @Before
    fun start() {
        // setup runs create, start and resume, so panels and bindings made on creation exist
        // before any test touches them.
        controller = Robolectric.buildActivity(CollageActivity::class.java).setup()
        activity = controller.get()
        idle()
    }

    /**
     * Runs every task queued on the paused main looper; without it, work posted by a click would
     * still be pending when the test asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    /**
     * The most recent PopupWindow shown anywhere in the application, so after each click it is
     * whichever panel or menu that click opened.
     */
    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /**
     * Takes the next recorded started intent off the shadow's queue, so two calls return two
     * different launches.
     */
    private fun startedIntent(): Intent = shadowOf(activity).nextStartedActivity

    /**
     * The button opens a ColorPickerDialog fragment; executePendingTransactions commits it so it
     * can be found by its tag, then the colour is set directly and the dialog's positive button
     * confirms it as a user would.
     */
    private fun pickColor(button: View, color: Int) {
        click(button)
        activity.supportFragmentManager.executePendingTransactions()
        val picker = activity.supportFragmentManager.findFragmentByTag("color-picker-dialog") as ColorPickerDialog
        picker.onColorChanged(color)
        (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Depth-first search that checks the root itself first and returns the first view of the
     * wanted type, or null when the tree holds none.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /**
     * A RecyclerView binds rows only during layout, so the list is scrolled, measured and laid out
     * at 1080x1920 before the holder is looked up; the !! fails the test if the row is still not
     * bound.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun clickRow(list: RecyclerView, position: Int) = click(row(list, position))

    // The frame menu of the erase button: 0 stroke width, 1 pattern, 2 image.
    private fun frameMenu(position: Int) {
        // The eraseButton opens a popup holding a ListView; performItemClick with a freshly built
        // row view stands in for a tap on that position.
        click(activity.binding.eraseButton)
        val list = find(popup().contentView, ListView::class.java)!!
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        idle()
    }

    private fun addBitmapSticker(): BitmapSticker {
        // Adds a 40x30 bitmap; the cast relies on the editor making the sticker it just added the
        // current one.
        editor.addBitmapSticker(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), 1)
        idle()
        return editor.currentSticker as BitmapSticker
    }

    /**
     * Polls every 20 ms for up to 10 s, idling the main looper on each pass so results posted from
     * background threads are applied; the final assert fails the test if the deadline passes
     * first.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(condition())
    }

    /**
     * Writes an 8x6 PNG under the cache directory and returns its file Uri, used as the result of
     * a faked photo pick.
     */
    private fun pngFile(name: String): Uri {
        val file = File(activity.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun exitDialogCancelsOrLeaves() {
        click(activity.binding.closeButton)
        // The dialog's two buttons are looked up by raw resource IDs: the first only closes the
        // dialog and leaves the activity running, the second finishes it.
        ShadowDialog.getLatestDialog().findViewById<Button>(2131296395).performClick()
        assertTrue(!ShadowDialog.getLatestDialog().isShowing && !activity.isFinishing)
        click(activity.binding.closeButton)
        ShadowDialog.getLatestDialog().findViewById<Button>(2131296396).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun addTextOpensThePanelThatEditsTheSticker() {
        // Adding text creates a TextSticker with the default text and shows the text panel popup,
        // whose controls write straight into that sticker.
        click(activity.binding.ibAddText)
        val sticker = editor.currentSticker as TextSticker
        assertEquals("Collagic", sticker.text)
        val panel = activity.textBinding!!
        assertTrue(popup().isShowing && popup().contentView === panel.root)
        panel.inputText.setText("Hello")
        assertEquals("Hello", sticker.text)
        // The seek bar value is taken as scaled pixels: for example, at a scaledDensity of 2 a
        // progress of 40 is expected to give a text size of 80.
        panel.tickSeekBar.setProgress(40f)
        assertEquals(40 * activity.resources.displayMetrics.scaledDensity, sticker.textSize, 0.01f)
        click(panel.alignButton)
        assertEquals(Layout.Alignment.ALIGN_NORMAL, sticker.alignment)
    }

    @Test
    fun undoFlipsTheStickerThenUndoAndRedoMoveLayers() {
        click(activity.binding.ibAddText)
        val sticker = editor.currentSticker!!
        // With a sticker selected the undoButton flips it rather than undoing.
        click(activity.binding.undoButton)
        assertTrue(sticker.flipped)
        // Clearing the selection commits the sticker into layers, so the next undo has a layer to
        // move into removedLayers and redo moves it back.
        editor.clearSelection()
        assertEquals(1, editor.layers.size)
        click(activity.binding.undoButton)
        assertEquals(listOf(0, 1), listOf(editor.layers.size, editor.removedLayers.size))
        click(activity.binding.redoButton)
        assertEquals(listOf(1, 0), listOf(editor.layers.size, editor.removedLayers.size))
    }

    @Test
    fun colourPickersColourCanvasBrushTextAndBorder() {
        // Four pickers on four panels: the toolbar's first button colours the canvas background,
        // the brush panel's clearButton the brush paint, the text panel's colorButton the current
        // text, and the border panel's clearButton the selected photo's border.
        pickColor(activity.toolbarBinding!!.firstImageButton, Color.RED)
        assertEquals(Color.RED, editor.drawingView.mBackgroundColor)
        pickColor(activity.brushBinding!!.clearButton, Color.GREEN)
        assertEquals(Color.GREEN, editor.drawingView.paint.color)
        click(activity.binding.ibAddText)
        pickColor(activity.textBinding!!.colorButton, Color.BLUE)
        assertEquals(Color.BLUE, (editor.currentSticker as TextSticker).textPaint.color)
        editor.clearSelection()
        val photo = addBitmapSticker()
        pickColor(activity.borderBinding!!.clearButton, Color.YELLOW)
        assertEquals(Color.YELLOW, photo.borderColor)
    }

    @Test
    fun strokeWidthMenuOpensTheBorderPanel() {
        // A new photo sticker starts with a border width of 1; typing in the border panel's input
        // changes it at once.
        val photo = addBitmapSticker()
        frameMenu(0)
        val panel = activity.borderBinding!!
        assertTrue(popup().isShowing && popup().contentView === panel.root)
        assertEquals(1, photo.borderWidth)
        panel.inputText.setText("7")
        assertEquals(7, photo.borderWidth)
    }

    @Test
    fun patternMenuShowsTheEmojiGridThatAddsAnEmoji() {
        // Tapping the first emoji of the grid adds it as a DrawableSticker and closes the grid's
        // popup.
        frameMenu(1)
        val window = popup()
        clickRow(find(window.contentView, RecyclerView::class.java)!!, 0)
        assertTrue(editor.currentSticker is DrawableSticker)
        assertTrue(!window.isShowing)
    }

    @Test
    fun imageMenuRatioRowShapesTheCanvas() {
        frameMenu(2)
        // Row 8 of the image menu's ratio list is expected to set the editor's constraint ratio to
        // 16:9.
        clickRow(find(popup().contentView, RecyclerView::class.java)!!, 8)
        assertEquals("16:9", (editor.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
    }

    @Test
    fun fontRowGivesTheTextStickerItsFont() {
        click(activity.binding.ibAddText)
        val before = (editor.currentSticker as TextSticker).textPaint.typeface
        click(activity.textBinding!!.fontButton)
        // The first font row replaces the sticker's Typeface object, checked by identity rather
        // than by font name.
        clickRow(find(popup().contentView, RecyclerView::class.java)!!, 0)
        assertNotSame(before, (editor.currentSticker as TextSticker).textPaint.typeface)
    }

    @Test
    fun pickedPhotosBecomeStickersOrTheBackground() {
        // The fontButton starts a chooser wrapping an ACTION_GET_CONTENT intent; the faked result
        // carries two Uris in its ClipData.
        click(activity.binding.fontButton)
        val chooser = startedIntent()
        assertEquals(Intent.ACTION_GET_CONTENT, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
        val two = Intent().apply {
            clipData = ClipData.newRawUri("", pngFile("a.png")).apply { addItem(ClipData.Item(pngFile("b.png"))) }
        }
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, two)
        // Decoding runs off the main thread, so the test waits until the spinner is gone and the
        // pending selection has been emptied.
        waitFor { activity.binding.spinner.visibility == View.GONE && activity.selectedImages.isEmpty() }
        // The last added sticker may still be current rather than in layers, so both places are
        // counted to reach two.
        assertEquals(2, editor.layers.size + (if (editor.currentSticker != null) 1 else 0))
        click(activity.binding.fontButton)
        shadowOf(activity).receiveResult(startedIntent(), Activity.RESULT_OK, Intent().setData(pngFile("d.png")))
        // Picking one more photo commits the previous current sticker, giving two layers plus a
        // new current BitmapSticker.
        waitFor { editor.layers.size == 2 && editor.currentSticker is BitmapSticker }

        click(activity.binding.stickerButton)
        // The toolbar's third button starts a picker whose result becomes the drawing view's
        // background bitmap instead of a sticker.
        click(activity.toolbarBinding!!.thirdImageButton)
        shadowOf(activity).receiveResult(startedIntent(), Activity.RESULT_OK, Intent().setData(pngFile("c.png")))
        waitFor { editor.drawingView.backgroundBitmap != null }
    }

    @Test
    fun brushToggleDrawsWithThePanelsSize() {
        // The brushToggle shows the brush panel and turns drawing on; both the seek bar and the
        // typed value set the paint's stroke width.
        click(activity.binding.brushToggle)
        assertTrue(activity.binding.brushPanel.visibility == View.VISIBLE && editor.drawingView.drawingEnabled)
        val panel = activity.brushBinding!!
        panel.tickSeekBar.setProgress(25f)
        assertEquals(25f, editor.drawingView.paint.strokeWidth)
        panel.inputText.setText("30")
        assertEquals(30f, editor.drawingView.paint.strokeWidth)
        click(activity.binding.imageButton)
        assertTrue(popup().contentView === panel.root)
        // The colorButton hides the panel again and turns drawing off.
        click(activity.binding.colorButton)
        assertTrue(activity.binding.brushPanel.visibility == View.GONE && !editor.drawingView.drawingEnabled)
    }

    @Test
    fun editImageSendsTheSelectedPhotoToTheEditorAndBack() {
        // Without a selected photo the layerButton only shows a toast.
        click(activity.binding.layerButton)
        assertEquals("Please select an image first", ShadowToast.getTextOfLatestToast())
        val photo = addBitmapSticker()
        // With a photo selected it hands the sticker to MyApp.editedSticker and starts
        // ImageEditActivity.
        click(activity.binding.layerButton)
        val app = activity.application as MyApp
        assertTrue(app.editedSticker === photo)
        assertEquals(ImageEditActivity::class.java.name, startedIntent().component!!.className)
        // Stands in for the editor's result: on resume the collage screen takes the new bitmap
        // into the sticker, whose width follows it, and clears editedSticker.
        photo.bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)
        controller.pause().resume()
        idle()
        assertTrue(app.editedSticker == null && photo.width == 20)
    }

    @Test
    fun saveWritesTheCollageAndSharesIt() {
        // Runs AsyncTask work inline on the caller, so the file is written before the click
        // returns.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        // The brushButton saves the collage and starts the share screen with the file's path as
        // the "path" extra.
        click(activity.binding.brushButton)
        val open = startedIntent()
        val path = open.getStringExtra("path")!!
        assertTrue(File(path).length() > 0)
        val share = Robolectric.buildActivity(ShareActivity::class.java, open).setup().get()
        assertNotNull(share.binding.iconView.drawable)
        // The share screen's closeButton starts a chooser wrapping an ACTION_SEND intent that
        // carries the image as EXTRA_STREAM.
        share.binding.closeButton.performClick()
        val send = shadowOf(share).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun storedBackgroundTapBecomesTheCanvasBackground() {
        // the bucket is the folder the app's google_storage_bucket setting names
        val bucket = File(activity.filesDir, "storage-bucket/images").apply { mkdirs() }
        // One 8x8 PNG in the bucket folder, so the stored-backgrounds list is expected to hold
        // exactly one item.
        File(bucket, "sky.png").outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Android starts the manifest's FirebaseInitProvider with the app; Robolectric makes it on demand
        // (and its sandbox keeps FirebaseApp's static apps between tests)
        FirebaseApp.getApps(activity).forEach { it.delete() }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.sellefen.collagic.firebaseinitprovider")
        // The finally block deletes the default FirebaseApp again so later tests do not inherit
        // it.
        try {
            click(activity.binding.stickerButton)
            assertTrue(popup().contentView === activity.toolbarBinding!!.root)
            // The toolbar's second button opens the stored-backgrounds list; its items arrive
            // asynchronously, hence the wait.
            click(activity.toolbarBinding!!.secondImageButton)
            val list = find(popup().contentView, RecyclerView::class.java)!!
            waitFor { list.adapter?.itemCount == 1 }
            // the row shows the image once its download Uri has come back; a tap takes that Uri
            val image = row(list, 0) as ImageView
            waitFor { image.drawable is BitmapDrawable }
            click(image)
            waitFor { editor.drawingView.backgroundBitmap != null }
        } finally {
            FirebaseApp.getInstance().delete()
        }
    }

    @Test
    fun resumingAgainAsksForARatingThatOpensTheStore() {
        // Four more pause and resume cycles after the first start are expected to bring up the
        // rating prompt.
        repeat(4) { controller.pause().resume() }
        idle()
        val prompt = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // Its positive button opens the store with an ACTION_VIEW intent.
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(Intent.ACTION_VIEW, startedIntent().action)
    }
}
