package util

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

object UiUtils {
    /**
     * Shows content in a focusable popup below anchor; a tap outside closes it. Panels are inflated
     * once and shown again and again, so content is first taken out of the popup that held it before.
     */
    @JvmStatic
    fun showPopup(activity: Activity, content: View, anchor: View): PopupWindow {
        (content.parent as? ViewGroup)?.removeView(content)
        val window = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.isOutsideTouchable = true
        if (!activity.isFinishing) {
            window.showAsDropDown(anchor)
        }
        return window
    }

    @JvmStatic
    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels
}
