/*
 * Routes taps on the collage editor's controls to editor operations, choosing the operation by an
 * integer fixed when the listener is built rather than by which view was tapped. Every branch
 * works on the CollageActivity given at construction, through its view bindings, the canvas
 * editor's sticker view and layer lists, its popups and its fragment manager. Some branches share
 * activity state: action 12 stores the toolbar popup in popupWindow, which action 14 dismisses
 * before opening its own, and actions 18 and 19 move layers back and forth between layers and
 * removedLayers. Work that lasts beyond the tap, such as saving, listing storage and picking a
 * colour, is handed to tasks, callbacks and dialogs that report back later.
 */
package app.collage.click

import actions.LoadCompleteAction
import app.ui.adapters.TypedItemAdapter
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Layout
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.menu.PowerMenuBuilder
import app.menu.PowerMenuItem
import callbacks.ImageSavedCallback
import com.sellefen.collagic.R
import com.sellefen.collagic.activities.CollageActivity
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.google.firebase.storage.FirebaseStorage
import components.ComponentHolder
import app.ui.databinding.RecyclerPlainBaseBinding
import app.ui.databinding.RecyclerProgressBaseBinding
import app.collage.listeners.ItemClickListener
import menu.MenuDismissListener
import sticker.BitmapSticker
import sticker.TextSticker
import tasks.SaveImageTask
import util.UiUtils

/**
 * One instance serves one control; the same activity can own many instances that differ only in
 * action, so an action value outside 0 to 19 falls through to the black colour picker at the end.
 */
class CollageClickListener(
    private val activity: CollageActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View): Unit = with(activity) {
        when (action) {

            0 -> {
                CollageActivity.closeScreen(this)
            }

            1 -> {
                // The selection is cleared before extraBitmap is read, so the bitmap handed to the
                // save task is taken after the clear.
                val drawingView = binding.canvasEditor
                drawingView.clearSelection()
                val finalImage = drawingView.drawingView.extraBitmap

                val imageName = "Photo" + System.currentTimeMillis()

                // The spinner is shown before the task starts and is left visible here; nothing in
                // this branch hides it again.
                binding.spinner.visibility = View.VISIBLE
                System.currentTimeMillis().toString()

                val onSaved = ImageSavedCallback(this, imageName, 12, false)
                // execute is called with an empty vararg array, so the task gets its inputs only
                // from its constructor.
                SaveImageTask(this, finalImage, imageName, onSaved).execute(*arrayOfNulls<Void>(0))


            }

            2 -> {
                val drawingView = binding.canvasEditor
                val stickerView = drawingView.stickerView
                // A null stickerView also passes this check, so a new text sticker is created
                // whenever the current sticker is not already text.
                if (stickerView?.currentSticker !is TextSticker) {
                    if (textBinding != null) {
                        val selectedFont = Typeface.DEFAULT
                        drawingView.clearSelection()
                        drawingView.addStickerView()
                        drawingView.stickerView?.visibility = View.VISIBLE
                        val sticker = TextSticker(drawingView.context)
                        val textPaint = sticker.textPaint
                        selectedFont?.let { typeface ->
                            textPaint.typeface = typeface
                            sticker.resizeText()
                        }
                        textPaint.alpha = 255
                        sticker.text = drawingView.context.getString(R.string.app_name)
                        // resizeText runs again after the text is set, because the earlier call
                        // inside let measured the sticker before it had any text.
                        sticker.resizeText()
                        drawingView.stickerView?.addSticker(sticker)
                        drawingView.stickerCallback?.onStickerAdded()
                    }
                    // The text panel is set up even when textBinding is null and no sticker was
                    // added.
                    setupTextStickerPanel()
                } else if (textBinding != null) {
                    setupTextStickerPanel()
                }
            }

            3 -> {
                // Action 8 passes a different request code, 1002, to the same picker.
                pickImages(1001)
            }

            4 -> {
                val anchorView = binding.ancherView
                val strokeWidthTitle = getString(R.string.stroke_width)
                val patternTitle = getString(R.string.pattern)
                val imageTitle = getString(R.string.image)

                val menuItems = ArrayList<PowerMenuItem>()
                menuItems.add(PowerMenuItem(strokeWidthTitle, R.drawable.ic_stroke, 1))
                menuItems.add(PowerMenuItem(patternTitle, R.drawable.ic_pattern, 2))
                menuItems.add(PowerMenuItem(imageTitle, R.drawable.im_collage_name, 3))

                // For example, a 1080-pixel-wide screen gives width = 540 below.
                val screenWidth = UiUtils.getScreenWidth(this)
                var screenHeight: Int
                // Below API 30 the full display height is read from the deprecated metrics; from
                // API 30 the system bar insets are subtracted from the window bounds, so bounds of
                // 2400 with bars of 80 and 130 give 2190.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    val displayMetrics = DisplayMetrics()
                    @Suppress("DEPRECATION")
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    screenHeight = displayMetrics.heightPixels
                } else {
                    windowManager.currentWindowMetrics.apply {
                        screenHeight = bounds.height() - windowInsets
                            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).run { top + bottom }
                    }
                }
                val powerMenu = PowerMenuBuilder(this).apply {
                    items.addAll(menuItems)
                    dismissOnSelect = true
                    textSize = 3
                    menuRadius = 10f
                    menuShadow = 10f
                    iconSize = 24
                    dividerHeight = 1
                    width = screenWidth / 2
                    divider = ColorDrawable(ContextCompat.getColor(this@with, android.R.color.black))
                    textColor = ContextCompat.getColor(this@with, android.R.color.black)
                    gravity = Gravity.LEFT
                    selectionCallback = CollageMenuListener(this@with)
                }.build()
                // BadTokenException is thrown when the window token is not valid, for example
                // while the activity is not running; it is swallowed, so the menu simply does not
                // appear.
                try {
                    powerMenu.showAtLocation(anchorView, screenWidth, screenHeight)
                } catch (ignored: WindowManager.BadTokenException) {
                }
            }

            5 -> {
                // Nothing is shown when brushBinding is null; otherwise the brush popup is
                // anchored to the tapped view.
                brushBinding?.run {
                    UiUtils.showPopup(this@CollageClickListener.activity, root, view)
                }
            }

            6 -> {
                // performClick runs whatever listener is set on brushToggle, just as a user tap
                // would.
                binding.brushToggle.performClick()
            }

            7 -> {
                val imageButton = view as ImageButton
                // Each tap cycles center, then normal, then opposite, then back to center, and the
                // button icon is changed to match the alignment being applied; any other alignment
                // leaves both unchanged.
                if (binding.canvasEditor.currentAlignment == Layout.Alignment.ALIGN_CENTER) {
                    imageButton.setImageDrawable(getDrawable(R.drawable.ic_text_align_start))
                    binding.canvasEditor.setTextAlignment(Layout.Alignment.ALIGN_NORMAL)
                } else if (binding.canvasEditor.currentAlignment == Layout.Alignment.ALIGN_NORMAL) {
                    imageButton.setImageDrawable(getDrawable(R.drawable.ic_text_align_end))
                    binding.canvasEditor.setTextAlignment(Layout.Alignment.ALIGN_OPPOSITE)
                } else if (binding.canvasEditor.currentAlignment == Layout.Alignment.ALIGN_OPPOSITE) {
                    imageButton.setImageDrawable(getDrawable(R.drawable.ic_text_align_center))
                    binding.canvasEditor.setTextAlignment(Layout.Alignment.ALIGN_CENTER)
                }
            }

            8 -> {
                pickImages(1002)
            }

            9 -> {
                val builder = ColorPickerDialog.newBuilder()
                builder.setAllowPresets(false)
                // -1 is the ARGB int for opaque white, the same value as Color.WHITE in action 16.
                builder.setColor(-1)
                builder.setShowAlphaSlider(true)
                // The colour picker library passes this dialog id back to its listener with the
                // chosen colour, so each picker here uses its own id: 1009, 1006, 1003 or 1004.
                builder.setDialogId(1009)
                val newInstance: DialogFragment = builder.create()
                val fragmentManager = supportFragmentManager
                // DialogFragment.show commits without allowing state loss, so it throws once the
                // activity state has been saved.
                newInstance.show(fragmentManager, "color-picker-dialog")
            }

            10 -> {
                val currentSticker = binding.canvasEditor.currentSticker
                currentSticker?.let {
                    if (it is BitmapSticker) {
                        storeCurrentSticker(it)
                    } else {
                        // The same message is shown both when a non-bitmap sticker is selected and
                        // when nothing is selected.
                        Toast.makeText(this, "Please select an image first", Toast.LENGTH_SHORT).show()
                    }
                } ?: run {
                    Toast.makeText(this, "Please select an image first", Toast.LENGTH_SHORT).show()
                }
            }

            11 -> {
                // The toggle's new state decides whether the brush panel and its popup appear.
                binding.brushToggle.isSelected = !binding.brushToggle.isSelected
                if (binding.brushToggle.isSelected) {
                    binding.brushPanel.visibility = View.VISIBLE
                    brushBinding?.run {
                        UiUtils.showPopup(this@CollageClickListener.activity, root, view)
                    }
                } else {
                    binding.brushPanel.visibility = View.GONE
                }
                // Drawing is flipped from its own current value, not copied from isSelected, so
                // the two stay in step only while both start in the same state.
                binding.canvasEditor.drawingView.drawingEnabled = !binding.canvasEditor.drawingView.drawingEnabled
            }

            12 -> {
                toolbarBinding?.run {

                    // The popup is kept in popupWindow so that action 14 can dismiss it before
                    // opening its own.
                    popupWindow = UiUtils.showPopup(this@CollageClickListener.activity, root, view)
                }
            }

            13 -> {
                val recyclerPlainBinding = RecyclerPlainBaseBinding.inflate(layoutInflater)
                // A null result from assets.list gives an empty list, so the popup still opens,
                // with no rows.
                val fontAdapter = TypedItemAdapter(2, assets.list("fonts")?.asList() ?: ArrayList<String>())
                recyclerPlainBinding.recyclerView.layoutManager = LinearLayoutManager(this)
                recyclerPlainBinding.recyclerView.adapter = fontAdapter
                // The popup is shown first and its window is handed to the item listener.
                fontAdapter.listener = ItemClickListener<String>(this, UiUtils.showPopup(this, recyclerPlainBinding.root, view))
            }

            14 -> {
                try {
                    popupWindow?.dismiss()
                    val modernProgressBinding = RecyclerProgressBaseBinding.inflate(layoutInflater)
                    val window = UiUtils.showPopup(this@CollageClickListener.activity, modernProgressBinding.root, binding.fontButton)
                    modernProgressBinding.progressView.visibility = View.VISIBLE
                    // listAll lists the images folder in the default storage bucket; success goes
                    // to ComponentHolder, failure goes to CollageMenuListener, and the complete
                    // listener runs after either outcome with the progress binding and the popup
                    // window.
                    FirebaseStorage.getInstance().reference.child("images").listAll()
                        .addOnSuccessListener(ComponentHolder(this@CollageClickListener.activity, 6, modernProgressBinding))
                        .addOnFailureListener(CollageMenuListener(this@CollageClickListener.activity))
                        .addOnCompleteListener(
                            MenuDismissListener(
                                LoadCompleteAction(modernProgressBinding, this@CollageClickListener.activity, window, 1),
                                19
                            )
                        )
                } catch (ignored: Exception) {
                }
            }

            15 -> {
                val builder = ColorPickerDialog.newBuilder()
                builder.setAllowPresets(false)
                builder.setColor(Color.BLACK)
                builder.setShowAlphaSlider(true)
                builder.setDialogId(1006)
                val newInstance: DialogFragment = builder.create()
                val fragmentManager = supportFragmentManager
                newInstance.show(fragmentManager, "color-picker-dialog")
            }

            16 -> {
                val builder = ColorPickerDialog.newBuilder()
                builder.setAllowPresets(false)
                builder.setColor(Color.WHITE)
                builder.setShowAlphaSlider(true)
                builder.setDialogId(1003)
                val newInstance: DialogFragment = builder.create()
                val fragmentManager = supportFragmentManager
                newInstance.show(fragmentManager, "color-picker-dialog")
            }

            17 -> {
                onBackPressed()
            }

            18 -> {
                val drawingView = binding.canvasEditor
                // While the sticker view is visible this button flips the current sticker; undo of
                // drawn layers happens only when the sticker view is hidden.
                if (drawingView.stickerView?.isVisible == true) {
                    val stickerView = drawingView.stickerView
                    stickerView?.flip(stickerView.currentSticker)
                    stickerView?.refresh()
                } else {
                    // Moves the last drawn layer to the redo list and redraws the remaining ones
                    val list = drawingView.layers
                    if (list.isNotEmpty()) {
                        val redoLayerList = drawingView.removedLayers
                        redoLayerList.add(
                            list.last()
                        )
                        list.removeAt(
                            list.lastIndex
                        )

                        // The canvas is reset and every remaining layer is redrawn in order, so
                        // with layers [A, B, C], C moves to removedLayers and the canvas is
                        // rebuilt from A, then B.
                        drawingView.drawingView.reset()
                        for (layer in list) {
                            drawingView.drawLayer(layer)
                        }
                        // The canvas listener dims undo and redo by what is left in each list.
                        drawingView.listener?.onStateChanged()
                    }
                }
            }
            19 -> {
                // Restores the most recently removed layer
                val drawingView = binding.canvasEditor
                val redoLayerList = drawingView.removedLayers
                // removedLayers works as a stack: the most recently undone layer comes back first,
                // and with nothing to redo neither the lists nor the listener are touched.
                if (redoLayerList.isNotEmpty()) {

                    val lastRemovedLayer = redoLayerList.last()

                    val list = drawingView.layers
                    list.add(
                        lastRemovedLayer
                    )
                    redoLayerList.removeAt(
                        redoLayerList.lastIndex
                    )
                    // Only the restored layer is drawn, with no reset, because it is now the last
                    // layer and goes on top of what is already on the canvas.
                    drawingView.drawLayer(
                        lastRemovedLayer
                    )
                    drawingView.listener?.onStateChanged()
                }
            }
            else -> {
                // Used for every action value not handled above, with black as the starting colour
                // and dialog id 1004.
                val builder = ColorPickerDialog.newBuilder()
                builder.setAllowPresets(false)
                builder.setColor(Color.BLACK)
                builder.setShowAlphaSlider(true)
                builder.setDialogId(1004)
                val newInstance: DialogFragment = builder.create()
                val fragmentManager = supportFragmentManager
                newInstance.show(fragmentManager, "color-picker-dialog")
            }
        }
    }
}
