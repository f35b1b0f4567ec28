package requests

import android.app.Activity
import compat.CompatCallback

/** Accepting answer of the prompt ActivityHelper shows; hands the request to the wrapped callback. */
class RequestCallback(private val callback: CompatCallback) {
    fun onAccepted(activity: Activity) {
        callback.onRequest(activity)
    }
}
