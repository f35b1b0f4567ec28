/*
 * Counts each call in shared preferences and shows a rating dialog when the count ends in 5 (5,
 * 15, 25 and so on). Choosing Rate now stores a flag that stops both the counting and the asking.
 */
package helpers

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import collage.CollageCallback
import requests.RequestCallback

/** Rating prompt: asked every tenth time the screen comes back (from the fifth on) until accepted. */
class ActivityHelper {
    companion object {
        private const val PREFS = "activity_helper"
        private const val KEY_COUNT = "resume_count"
        private const val KEY_DONE = "rated"

        @JvmStatic
        fun show(activity: Activity, appName: String, request: RequestCallback, later: CollageCallback) {
            val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            // An activity that is finishing is neither counted nor prompted.
            if (prefs.getBoolean(KEY_DONE, false) || activity.isFinishing) return
            val count = prefs.getInt(KEY_COUNT, 0) + 1
            prefs.edit().putInt(KEY_COUNT, count).apply()
            // The new count is saved before this check, so calls that show nothing still advance
            // it. For example, count 14 returns here and count 15 shows the dialog.
            if (count % 10 != 5) return
            AlertDialog.Builder(activity)
                .setTitle(appName)
                .setMessage("Enjoying $appName? Please take a moment to rate it.")
                .setPositiveButton("Rate now") { _, _ ->
                    prefs.edit().putBoolean(KEY_DONE, true).apply()
                    request.onAccepted(activity)
                }
                .setNegativeButton("Later", later)
                .show()
        }
    }
}
