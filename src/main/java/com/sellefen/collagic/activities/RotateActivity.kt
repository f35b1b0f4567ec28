/*
 * Shows the shared bitmap in a CropImageView and wires three buttons to RotateOnClickListener,
 * which tells them apart by an int kind. The view properties are lazy, so each lookup runs on its
 * first use.
 */
package com.sellefen.collagic.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.collage.click.RotateOnClickListener
import app.collage.click.RotateViewLookup
import app.ui.databinding.CropOptionsBinding
import com.sellefen.collagic.MyApp
import com.sellefen.collagic.R
import com.theartofdev.edmodo.cropper.CropImageView

/** Turns the shared bitmap (MyApp.editedSticker.bitmap) in steps of 90 degrees; done hands it back. */
@Suppress("UNCHECKED_CAST")
class RotateActivity : AppCompatActivity() {
    private val btnCancel by lazy(RotateViewLookup(this, 0) as () -> View)
    private val btnDone by lazy(RotateViewLookup(this, 1) as () -> View)
    private val btnAutoRotate by lazy(RotateViewLookup(this, 2) as () -> View)
    val cropImageView by lazy(RotateViewLookup(this, 3) as () -> CropImageView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy views are first read below this call, so their lookups run once the layout is
        // set.
        DataBindingUtil.setContentView<CropOptionsBinding>(this, R.layout.activity_rotate)
        // With no edited sticker, the safe call yields null for the image.
        cropImageView.setImageBitmap((application as MyApp).editedSticker?.bitmap)
        btnAutoRotate.setOnClickListener(RotateOnClickListener(this, 1))
        btnDone.setOnClickListener(RotateOnClickListener(this, 0))
        btnCancel.setOnClickListener(RotateOnClickListener(this, 2))
    }
}
