/*
 * Shows the shared bitmap in a cropper and wires the done and cancel buttons to one click listener
 * class that tells them apart by kind.
 */
package com.sellefen.collagic.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.collage.click.CropOnClickListener
import app.ui.databinding.CropBinding
import com.sellefen.collagic.MyApp
import com.sellefen.collagic.R
import com.theartofdev.edmodo.cropper.CropImageView

/** Crops the shared bitmap (MyApp.editedSticker.bitmap); done hands the crop back, cancel leaves it. */
class CropActivity : AppCompatActivity() {
    /**
     * The view is looked up on first access, so it must not be read before setContentView in
     * onCreate.
     */
    val cropImageHolder: Lazy<CropImageView> = lazy { findViewById<CropImageView>(R.id.cropImageView) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the layout first, so the lazy lookup on the next line can find the cropper.
        DataBindingUtil.setContentView<CropBinding>(this, R.layout.activity_crop)
        val cropImageView by cropImageHolder
        // With no edited sticker a null bitmap is passed, and the cropper is left without an
        // image.
        cropImageView.setImageBitmap((application as MyApp).editedSticker?.bitmap)
        findViewById<View>(R.id.btnDone).setOnClickListener(CropOnClickListener(this, 0))
        findViewById<View>(R.id.btnCancel).setOnClickListener(CropOnClickListener(this, 1))
    }
}
