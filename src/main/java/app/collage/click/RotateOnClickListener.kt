/*
 * Handles the rotate screen's buttons by action code. Code 1 turns the crop view by a further 90
 * degrees. Code 0 stores the cropped image in the shared editedSticker, recycling its old bitmap
 * first, and closes the screen. Any other code just closes the screen.
 */
package app.collage.click

import android.view.View
import com.sellefen.collagic.MyApp
import com.sellefen.collagic.activities.RotateActivity

class RotateOnClickListener(val activity : RotateActivity, val action : Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(action){
            1 ->{
                val cropImageView = activity.cropImageView
                val rotationAngle = cropImageView.rotatedDegrees

                // Starting from 0, repeated taps cycle through 0, 90, 180 and 270; for example,
                // 270 + 90 = 360, and 360 rem 360 = 0.
                val newRotationAngle = (rotationAngle+90).rem(360)
                cropImageView.rotatedDegrees = newRotationAngle
            }
            0 ->{
                val cropImageView = activity.cropImageView
                val cropImageBitmap = cropImageView.croppedImage

                val editedSticker = (activity.application as MyApp).editedSticker
                editedSticker?.bitmap?.recycle()
                editedSticker?.bitmap = cropImageBitmap
                activity.finish()
            }
            else ->{
                activity.finish()
            }
        }
    }
}
