/*
 * Builds Handlers that are asynchronous where the platform allows it, and on first use tries once
 * to build a coroutine dispatcher over the main looper.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThread {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // The dispatcher built here is not kept; a failure to build it is ignored.
        runCatching {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // Below API 28 there is no public createAsync, so the three-argument constructor is looked
        // up by reflection and called with true as its async flag; if that constructor is absent,
        // a plain Handler is returned.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val ctor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType,
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            if (ctor != null) {
                ctor.newInstance(looper, null, true)
            } else {
                Handler(looper)
            }
        } else {
            // From API 28 the static createAsync is invoked by reflection, so null is passed as
            // the receiver.
            val m = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            m.invoke(null, looper) as Handler
        }
    }
}
