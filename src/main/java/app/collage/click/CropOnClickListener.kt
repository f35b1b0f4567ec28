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

                val adsManager = (activity.application as MyApp).adsManager
                // The previously shared bitmap is recycled before the crop replaces it; with no
                // adsManager the cropped bitmap is not kept anywhere.
                adsManager?.bitmap?.recycle()
                adsManager?.bitmap = croppedBitmap

                activity.finish()
            }
            else -> {
                activity.finish()
            }
        }

    }
}
