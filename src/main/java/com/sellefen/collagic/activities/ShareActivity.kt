package com.sellefen.collagic.activities

import com.sellefen.collagic.R
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.collage.listeners.DispatchingClickListener
import app.ui.databinding.AdTextBinding
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Shows a saved collage (extras "path" and "file_name"); the button shares it. The file is put into the
 * shared pictures collection so other apps can read it through a content Uri.
 */
class ShareActivity : AppCompatActivity() {
    lateinit var binding: AdTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share)

        val path = intent.getStringExtra("path")
        val fileName = intent.getStringExtra("file_name")
        binding.titleView.text = fileName

        val image = Ref.ObjectRef<Uri?>()
        if (path != null) {
            binding.iconView.setImageBitmap(BitmapFactory.decodeFile(path))
            image.element = shareUri(path, fileName)
        }
        binding.closeButton.setOnClickListener(DispatchingClickListener(image, 2, this))
    }

    private fun shareUri(path: String, fileName: String?): Uri {
        val stored = try {
            @Suppress("DEPRECATION")
            MediaStore.Images.Media.insertImage(contentResolver, path, fileName ?: File(path).name, null)
        } catch (e: Exception) {
            null
        }
        return stored?.let { Uri.parse(it) } ?: Uri.fromFile(File(path))
    }
}
