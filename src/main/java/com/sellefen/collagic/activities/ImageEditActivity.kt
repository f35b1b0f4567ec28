package com.sellefen.collagic.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.collage.click.ImageEditOnClickListener
import app.ui.databinding.GalleryBinding
import com.sellefen.collagic.MyApp
import com.sellefen.collagic.R
import jp.co.cyberagent.android.gpuimage.GPUImageView

/**
 * Filters the shared bitmap (MyApp.editedSticker.bitmap) with GPUImage. Each time the screen comes
 * back (also after crop and rotate, which replace the shared bitmap) action 3 drops the old copy
 * and the shared bitmap is loaded again in the background (loadSharedBitmap).
 */
class ImageEditActivity : AppCompatActivity() {
    lateinit var gpuImageView: GPUImageView
    val filtersList: Lazy<RecyclerView?> = lazy { findViewById<RecyclerView?>(R.id.rvFilters) }
    /** Adjusts the picked filter; placed above the filter strip, shown by FilterSelectionCallback. */
    lateinit var adjustBar: SeekBar
    var currentBitmap: Bitmap? = null
    /** Size of the saved picture; 0 saves at the size of the view. */
    var width = 0
    var height = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<GalleryBinding>(this, R.layout.activity_image_edit)
        gpuImageView = findViewById(R.id.gpuImageView)
        val strip = filtersList.value!!
        adjustBar = SeekBar(this).apply { max = 100; visibility = View.GONE }
        (strip.parent as ViewGroup).let { it.addView(adjustBar, it.indexOfChild(strip)) }
        findViewById<View>(R.id.btnFilter).setOnClickListener(ImageEditOnClickListener(this, 0))
        findViewById<View>(R.id.btnCrop).setOnClickListener(ImageEditOnClickListener(this, 1))
        findViewById<View>(R.id.btnAutoRotate).setOnClickListener(ImageEditOnClickListener(this, 2))
        findViewById<View>(R.id.ibSave).setOnClickListener(ImageEditOnClickListener(this, 4))
        findViewById<View>(R.id.btnApply).setOnClickListener(ImageEditOnClickListener(this, 5))
        findViewById<View>(R.id.btnCancel).setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        ImageEditOnClickListener(this, 3).onClick(null)
    }

    /** Background part of action 3 (runs on MyApp.executor): copies the shared bitmap and shows the copy. */
    fun loadSharedBitmap() {
        val shared = (application as MyApp).editedSticker?.bitmap ?: return
        val copy = shared.copy(Bitmap.Config.ARGB_8888, true)
        runOnUiThread {
            currentBitmap = copy
            width = copy.width
            height = copy.height
            gpuImageView.setImage(copy)
        }
    }
}
