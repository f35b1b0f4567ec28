package app.collage.listeners

import android.app.Activity
import android.widget.PopupWindow

/**
 * Target of a row tap in the ratio and font lists (rows of type T): the screen that takes the pick
 * and the popup showing the list, closed afterwards (DispatchingClickListener kind 4 and the font branch).
 */
class ItemClickListener<T>(val host: Activity, val popup: PopupWindow)
