/*
 * Runs the collage editing screen. onCreate binds the layout, gives each button a
 * CollageClickListener carrying its own CONTEXT_MENU code, and inflates four panel bindings
 * (toolbar, brush, text, border), which are kept in fields and later shown as popups. Images
 * picked through the system chooser come back in onActivityResult, which shows a spinner and hands
 * the result intent and this activity to an ImageLoadTask on a new thread. loadImage adds decoded
 * bitmaps to selectedImages. Colour picks reach onColorChanged, which routes them by mode to the
 * canvas background, the brush, the current text sticker or the sticker border.
 */
package com.sellefen.collagic.activities

import app.pickers.OnFontPickedListener
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import listeners.TextFocusListener

import app.pickers.OnRatioPickedListener

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil

import collage.CollageCallback
import app.collage.click.CollageClickListener
import collage.CollageRunnable
import collage.CollageTextWatcher
import dialogs.DialogDismissListener
import app.collage.listeners.DispatchingClickListener
import app.ui.databinding.ActivityBinding
import app.ui.databinding.TextPanelBinding
import app.ui.databinding.TickSeekEditBaseBinding
import app.ui.databinding.TickSeekPanelBaseBinding
import app.ui.databinding.ToolbarBaseBinding

import com.sellefen.collagic.MyApp
import com.sellefen.collagic.R
import com.github.ybq.android.spinkit.SpinKitView

import androidx.appcompat.app.AppCompatActivity
import compat.CompatCallback
import androidx.appcompat.app.AppCompatDelegate

import androidx.core.content.ContextCompat
import handlers.SeekHandler
import helpers.ActivityHelper
import images.ImageLoader
import requests.RequestCallback
import seek.PanelSeekListener
import seekbar.TextPanelSeekListener
import app.loading.LoadingSprite
import tasks.ImageLoadTask
import util.UiUtils

import sticker.BitmapSticker
import sticker.TextSticker

class CollageActivity : AppCompatActivity(), OnRatioPickedListener, OnFontPickedListener, ColorPickerDialogListener {
    var activityHelper: ActivityHelper? = null
    lateinit var binding: ActivityBinding

    @JvmField
    val selectedImages = ArrayList<Bitmap>()

    /**
     * The four panel bindings are null until onCreate inflates them, so the ?.-guarded code that
     * uses them does nothing if it runs earlier.
     */
    var toolbarBinding: ToolbarBaseBinding? = null
    var brushBinding: TickSeekPanelBaseBinding? = null
    var textBinding: TextPanelBinding? = null
    var borderBinding: TickSeekEditBaseBinding? = null
    /**
     * One shared instance lets setupTextStickerPanel remove the exact watcher it added before. A
     * new instance on each call would stack another watcher every time the panel opens.
     */
    private val textWatcher by lazy { CollageTextWatcher(this, 0) }


    @JvmField
    var popupWindow: PopupWindow? = null

    /**
     * Opens a chooser for any image type with multiple selection allowed. The requestCode comes
     * back to onActivityResult, which acts only on REQUEST_CODE_ADD or REQUEST_CODE_SET.
     */
    fun pickImages(requestCode: Int) {
        startActivityForResult( /* intent = */ Intent().apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            action = Intent.ACTION_GET_CONTENT
        }.let {
            Intent.createChooser(it, "Select images")
        }, /* requestCode = */ requestCode)
    }

    /**
     * Shows the text panel as a popup anchored to the add-text button, then loads the canvas
     * editor's current text, size, colour and alignment into its controls. Does nothing while
     * textBinding is null.
     */
    fun setupTextStickerPanel() {

        textBinding?.let { binding ->

            val wrapper = binding.root

            UiUtils.showPopup(this, wrapper, this.binding.ibAddText)


            with(binding.inputText) {
                requestFocus()
                onFocusChangeListener = TextFocusListener()
                // The watcher is attached before setText below, so it also fires for the text
                // copied from the canvas editor. It is attached once, however often the panel opens.
                removeTextChangedListener(textWatcher)
                addTextChangedListener(textWatcher)

            }
            binding.colorButton.drawable.setTint(this.binding.canvasEditor.textStickerColor)

            with(binding.inputText){
                setText(this@CollageActivity.binding.canvasEditor.currentText)
                (this@CollageActivity.binding.canvasEditor.currentTextSize).also {
                    // The text size is used directly as seek-bar progress, so both share one
                    // scale.
                    binding.tickSeekBar.setProgress(it)
                }
            }

            // NORMAL maps to the left-align icon and OPPOSITE to the right-align icon. CENTER and
            // any other value show the centre icon.
            this.binding.canvasEditor.currentAlignment.also {
                with(binding.alignButton) {
                    when (it) {
                        Layout.Alignment.ALIGN_CENTER -> {
                            setImageDrawable(getDrawable(R.drawable.ic_round_format_align_center_24))
                        }
                        Layout.Alignment.ALIGN_NORMAL -> {
                            setImageDrawable(getDrawable(R.drawable.ic_round_format_align_left_24))
                        }
                        Layout.Alignment.ALIGN_OPPOSITE -> {
                            setImageDrawable(getDrawable(R.drawable.ic_round_format_align_right_24))
                        }
                        else -> {
                            setImageDrawable(getDrawable(R.drawable.ic_round_format_align_center_24))
                        }
                    }
                }
            }
        }

    }

    /**
     * With REQUEST_CODE_ADD the bitmap is loaded with -1, -1 as its size. For any other code it
     * uses the canvas editor's current width and height. Any exception is printed and reported by
     * posting an IMAGE_LOAD_FAILED runnable through runOnUiThread, so this method can be called
     * off the UI thread.
     */
    fun loadImage(uri: Uri, requestCode: Int) {
        val list = selectedImages
        try {
            if (requestCode == REQUEST_CODE_ADD) {
                list.add(ImageLoader.load(this, uri, -1, -1))
            } else {
                val width = binding.canvasEditor.width
                list.add(ImageLoader.load(this, uri, width, binding.canvasEditor.height))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            runOnUiThread(CollageRunnable(this, IMAGE_LOAD_FAILED))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything touches binding. Reading the lateinit field earlier throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collage)

        binding.canvasEditor.setListener(CompatCallback(this, CANVAS_LISTENER))

        val color = ContextCompat.getColor(this@CollageActivity, R.color.skyBlue)

        binding.canvasEditor.setPaintColor(color)

        // CONTEXT_MENU codes 0 to 20 are all different, so each button's listener can be told
        // apart by its code.
        binding.fontButton.setOnClickListener(CollageClickListener(this, CONTEXT_MENU_FONT));

        binding.undoButton.setOnClickListener(CollageClickListener(this, CONTEXT_MENU_UNDO));

        binding.redoButton.setOnClickListener(CollageClickListener(this, CONTEXT_MENU_REDO));

        binding.ibAddText.setOnClickListener(CollageClickListener(this, CONTEXT_MENU_ADD_TEXT));

        binding.layerButton.setOnClickListener(CollageClickListener(this, CONTEXT_MENU_LAYER));

        binding.stickerButton.setOnClickListener(CollageClickListener(this, CONTEXT_MENU_STICKER));

        binding.brushToggle.setOnClickListener(CollageClickListener(this, CONTEXT_MENU_FLIP));

        binding.brushButton.setOnClickListener(CollageClickListener(this, CONTEXT_MENU_BRUSH));

        binding.eraseButton.setOnClickListener(CollageClickListener(this, CONTEXT_MENU_ERASE));

        binding.colorButton.setOnClickListener(CollageClickListener(this, CONTEXT_MENU_COLOR));

        binding.imageButton.setOnClickListener(CollageClickListener(this, CONTEXT_MENU_IMAGE));


        // The three toolbar buttons get the set-colour, set-image and close-toolbar codes. The
        // panel is only inflated here, not attached to the screen.
        toolbarBinding = ToolbarBaseBinding.inflate(layoutInflater).also {

            it.firstImageButton.setOnClickListener(CollageClickListener(this, CONTEXT_MENU_SET_COLOR));
            it.secondImageButton.setOnClickListener(CollageClickListener(this, CONTEXT_MENU_SET_IMAGE));
            it.thirdImageButton.setOnClickListener(CollageClickListener(this, CONTEXT_MENU_CLOSE_TOOLBAR));

        }

        // The seek bar and the text field both start from currentBrushSize. For example, a size of
        // 10 gives progress 10f and the text "10".
        brushBinding = TickSeekPanelBaseBinding.inflate(layoutInflater).also { panelBinding ->
            binding.canvasEditor.currentBrushSize.also { progress ->

                with(panelBinding.tickSeekBar) {
                    setProgress(progress.toFloat())
                }

                panelBinding.inputText.setText(progress.toString())


            }
            panelBinding.tickSeekBar.setOnSeekChangeListener(PanelSeekListener(this, 10, panelBinding))

            panelBinding.clearButton.setOnClickListener(CollageClickListener(this, CONTEXT_MENU_ERASE_ALL))

            // This watcher is given the panel binding, not the activity, unlike the text panel's
            // watcher.
            panelBinding.inputText.addTextChangedListener(CollageTextWatcher(panelBinding, 2))

        }

        textBinding = TextPanelBinding.inflate(layoutInflater).also {
            it.colorButton.setOnClickListener(
                CollageClickListener(
                    this,
                    CONTEXT_MENU_TEXT_PANEL_COLOR_CHANGE
                )
            );

            it.fontButton.setOnClickListener(
                CollageClickListener(
                    this,
                    CONTEXT_MENU_TEXT_PANEL_FONT_CHANGE
                )
            );

            it.tickSeekBar.setOnSeekChangeListener(TextPanelSeekListener(this))

            it.alignButton.setOnClickListener(
                CollageClickListener(
                    this,
                    CONTEXT_MENU_TEXT_PANEL_ALIGNMENT_CHANGE
                )
            )
        }

        borderBinding = TickSeekEditBaseBinding.inflate(layoutInflater).also {
            it.tickSeekBar.setOnSeekChangeListener(SeekHandler(this, 20))
            it.clearButton.setOnClickListener(CollageClickListener(this, CONTEXT_MENU_ERASE_BORDER))
            it.inputText.addTextChangedListener(CollageTextWatcher(it, 1))

        }

        // The brush clear button gets the skyBlue resource, the same colour the canvas paint got
        // above.
        val blackColor = ContextCompat.getColor(this, R.color.skyBlue)
        val whiteColor = ContextCompat.getColor(this, android.R.color.white)
        // The trailing null is only the block's result and is discarded. The same pattern appears
        // below.
        with(brushBinding) {
            this?.clearButton?.drawable?.setTint(blackColor)
            null
        }


        with(toolbarBinding) {
            this?.firstImageButton?.drawable?.setTint(whiteColor)
            null
        }

        // Also stores white as the border colour tag, not just the tint.
        applyBorderTint(whiteColor)


        try {
            // Scales the font button up to 1.2 over 300 ms. REVERSE with repeatCount 7 gives 8
            // runs in all, about 2.4 s, and the eighth run plays backward, so the button ends at
            // its starting scale.
            ObjectAnimator.ofPropertyValuesHolder(
                binding.fontButton,
                PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f)
            ).apply {
                duration = 300
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = 7
                start()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.closeButton.setOnClickListener(CollageClickListener(this, CONTEXT_MENU_CLOSE))

        try {
            // Enabled only below Q. Any exception is swallowed, so a failure here never stops the
            // screen from opening.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        } catch (e: Exception) {
        }

        // Posted rather than run now, so the initial-state work runs on the UI thread after
        // onCreate returns.
        binding.canvasEditor.post(CollageRunnable(this, INITIAL_STATE))
    }

    /**
     * The sticker is stored on the MyApp instance before the STICKER_STORED runnable is posted to
     * the main looper, so that runnable sees it. The post makes this callable from any thread.
     */
    fun storeCurrentSticker(editedSticker: BitmapSticker?) {
        (application as MyApp).editedSticker = editedSticker
        Handler(Looper.getMainLooper()).post(CollageRunnable(this, STICKER_STORED))
    }


    /**
     * Acts only on RESULT_OK with non-null data and one of the two image request codes. A
     * cancelled pick does nothing. Loading runs on a plain new Thread so decoding stays off the UI
     * thread.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (resultCode == RESULT_OK && (requestCode == REQUEST_CODE_ADD || requestCode == REQUEST_CODE_SET)) {


                val spinner = findViewById<SpinKitView>(R.id.spinKit).also {
                    it.visibility = View.VISIBLE
                    it.indeterminateDrawable = LoadingSprite(2)
                }

                val runnable: Runnable = ImageLoadTask(data, this, requestCode, spinner, 1)
                Thread(runnable).start()
            }
        }

    }


    override fun onResume() {
        super.onResume()
        application as MyApp
        val listener = CompatCallback(REQUEST_LISTENER)
        val requestListener = RequestCallback(listener)
        // Called on every resume, not just the first.
        ActivityHelper.show(
            this,
            getString(R.string.app_name),
            requestListener,
            CollageCallback(this)
        )


        // Queued on the canvas editor so the resume work runs after onResume returns.
        binding.canvasEditor.post(CollageRunnable(this, CANVAS_EDITOR_RESUME))


    }

    /**
     * If building the exit dialog throws, falls back to the default back behaviour so the user can
     * still leave.
     */
    override fun onBackPressed() {
        try {
            showExitDialog()
        } catch (e: Exception) {
            super.onBackPressed()
        }
    }

    /**
     * The dialog can't be cancelled, so only its two buttons close it. Confirm passes the dialog
     * and the exit-confirm listener to a DispatchingClickListener. Cancel only dismisses. The
     * full-width layout is set after show() so it applies to the window that is showing.
     */
    fun showExitDialog() {
        val listener = CollageClickListener(this, CONTEXT_MENU_EXIT_CONFIRM)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.app_exit_dialog)
        val confirmButton = dialog.findViewById<Button>(R.id.btnExitConfirm)
        val cancelButton = dialog.findViewById<Button>(R.id.btnExitCancel)
        confirmButton.setOnClickListener(DispatchingClickListener(dialog, 0, listener))
        cancelButton.setOnClickListener(DialogDismissListener(dialog, 0))
        dialog.show()
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Gives the companion's closeScreen access to the superclass back behaviour that onBackPressed
     * overrides.
     */
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * Tints the border clear button and stores the colour as a tag under
     * R.string.border_color_tag, so it can be read back from the view.
     */
    fun applyBorderTint(color: Int) {
        with(borderBinding) {
            this?.clearButton?.drawable?.setTint(color)
            null
        }
        with(borderBinding) {
            this?.clearButton?.setTag(R.string.border_color_tag, color)
            null
        }

    }

    /**
     * Shows the border panel as a popup anchored at the add-text button, then raises the seek bar
     * by one step, for example from 4 to 5.
     */
    fun increaseBorderWidth() {
        borderBinding?.let { binding ->
            val wrapper = binding.root

            UiUtils.showPopup(this, wrapper, this.binding.ibAddText)

            with(borderBinding) {
                this?.tickSeekBar?.apply { setProgress((progress + 1).toFloat()) }
                null
            }

        }


    }


    companion object {

        private const val IMAGE_LOAD_FAILED = 1
        const val INITIAL_STATE = 2
        private const val CANVAS_EDITOR_RESUME = 5
        private const val STICKER_STORED = 3

        private const val CANVAS_LISTENER = 14
        private const val REQUEST_LISTENER = 4

        /**
         * Passed to pickImages and checked in onActivityResult. They also decide how loadImage
         * sizes the bitmap.
         */
        private const val REQUEST_CODE_ADD = 1001
        private const val REQUEST_CODE_SET = 1002

        /**
         * onColorChanged matches only these four modes. A colour dialog opened with any other id
         * has its pick ignored, because the when has no else branch.
         */
        private const val COLOR_CHANGE_MODE_CANVAS_EDITOR = 1003
        private const val COLOR_CHANGE_MODE_BRUSH = 1004
        private const val COLOR_CHANGE_MODE_TEXT = 1006
        private const val COLOR_CHANGE_MODE_BORDER = 1009

        private const val CONTEXT_MENU_EXIT_CONFIRM = 0
        private const val CONTEXT_MENU_BRUSH = 1
        private const val CONTEXT_MENU_ADD_TEXT = 2
        private const val CONTEXT_MENU_FONT = 3
        private const val CONTEXT_MENU_ERASE = 4
        private const val CONTEXT_MENU_IMAGE = 5
        private const val CONTEXT_MENU_COLOR = 6
        private const val CONTEXT_MENU_TEXT_PANEL_ALIGNMENT_CHANGE = 7
        private const val CONTEXT_MENU_CLOSE_TOOLBAR = 8
        private const val CONTEXT_MENU_ERASE_BORDER = 9
        private const val CONTEXT_MENU_LAYER = 10
        private const val CONTEXT_MENU_FLIP = 11
        private const val CONTEXT_MENU_STICKER = 12
        private const val CONTEXT_MENU_TEXT_PANEL_FONT_CHANGE = 13
        private const val CONTEXT_MENU_SET_IMAGE = 14
        private const val CONTEXT_MENU_TEXT_PANEL_COLOR_CHANGE = 15
        private const val CONTEXT_MENU_SET_COLOR = 16
        private const val CONTEXT_MENU_CLOSE = 17
        private const val CONTEXT_MENU_UNDO = 18
        private const val CONTEXT_MENU_REDO = 19
        private const val CONTEXT_MENU_ERASE_ALL = 20

        // Leaves the screen without showing the exit dialog again.
        @JvmStatic
        fun closeScreen(activity: CollageActivity) {
            activity.superOnBackPressed()
        }

        /**
         * Hides the spinner on both paths, but starts ShareActivity only when path is non-null.
         * fileName may be null.
         */
        @JvmStatic
        fun openShareScreen(activity: CollageActivity, path: String?, fileName: String?) {
            path?.let {

                Intent(activity, ShareActivity::class.java).apply {
                    putExtra("path", path)
                    putExtra("file_name", fileName)
                }.also {
                    activity.binding.spinner.visibility = View.GONE
                    activity.startActivity(it)
                }
            } ?: run {
                activity.binding.spinner.visibility = View.GONE
            }
        }
    }

    /**
     * The picker's dialogId is used directly as the colour-change mode.
     */
    override fun onColorSelected(dialogId: Int, color: Int) = onColorChanged(dialogId, color)

    override fun onDialogDismissed(dialogId: Int) {}

    /**
     * Routes a colour to one target according to mode. Unknown modes fall through silently.
     */
    fun onColorChanged(mode: Int, color: Int) {
        when (mode) {
            COLOR_CHANGE_MODE_CANVAS_EDITOR -> {

                with(binding.canvasEditor) {

                    // Sets the background colour, drops any background bitmap and resets the
                    // drawing view. Then every layer is drawn again so it reappears over the new
                    // background.
                    with(drawingView) {
                        mBackgroundColor = color
                        backgroundBitmap = null
                        reset()
                    }

                    layers.forEach {
                        drawLayer(it)
                    }

                }

                // The toolbar icon takes the new colour, and the toolbar root keeps it as its tag.
                with(toolbarBinding) {
                    this?.firstImageButton?.drawable?.setTint(color)
                    null
                }

                with(toolbarBinding) {
                    this?.root?.setTag(color)
                    null
                }

            }
            COLOR_CHANGE_MODE_BRUSH -> {
                // The brush colour must be set before applyBrushPaint so the paint picks it up.
                binding.canvasEditor.drawingView.apply {
                    mBrushColor = color
                    applyBrushPaint()
                }

                with(brushBinding) {
                    this?.clearButton?.drawable?.setTint(color)
                }
            }

            // Recolours the current sticker only if it is a TextSticker, then invalidates the
            // sticker view so it redraws. The panel's colour button is tinted in every case.
            COLOR_CHANGE_MODE_TEXT -> {
                with(binding.canvasEditor) {
                    (stickerView?.currentSticker as? TextSticker)?.let {
                        it.textPaint.setColor(color)

                        with(stickerView) {
                            this?.invalidate()
                            null
                        }
                    }
                }

                textBinding?.colorButton?.drawable?.setTint(color)
            }

            COLOR_CHANGE_MODE_BORDER -> {
                // Updates the border panel's tint and tag first, then passes -1 and the colour to
                // the canvas editor.
                applyBorderTint(color)
                binding.canvasEditor.setBitmapStickerBorder(-1, color)
            }

        }
    }
}
