package app.collage.click

import android.view.View
import com.sellefen.collagic.MyApp
import com.sellefen.collagic.activities.CropActivity

class CropOnClickListener(val activity: CropActivity, val action:Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(action){
            0 -> {
                val cropImageView  by activity.cropImageHolder
                val croppedBitmap = cropImageView.getCroppedImage()

                val editedSticker = (activity.application as MyApp).editedSticker
                // The previously shared bitmap is recycled before the crop replaces it; with no
                // editedSticker the cropped bitmap is not kept anywhere.
                editedSticker?.bitmap?.recycle()
                editedSticker?.bitmap = croppedBitmap

                activity.finish()
            }
            else -> {
                activity.finish()
            }
        }

    }
}
