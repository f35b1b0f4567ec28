/*
 * Wraps a downstream collector in one of two modes chosen by state. A nonzero state turns each
 * Preferences value into a PreferenceState, and zero forwards values unchanged while recording any
 * downstream error.
 */
package app.coroutines

import app.preferences.PreferenceKeys
import app.preferences.PreferenceState
import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ErrorCapturingInvoker(
    val delegate: FlowCollector<Any?>,
    val holder: Any?,
    val state: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (state != 0) {
            val preferences = value as Preferences
            // DataStore returns null when valueKey is absent, and that null is wrapped as it is.
            val stateToString = preferences[PreferenceKeys.valueKey]
            delegate.emit(PreferenceState(stateToString))
            return
        }
        // Remembers an error thrown downstream before passing it on.
        try {
            // A caught throwable is stored in the shared holder and then rethrown, so the caller
            // both receives it and can read it afterwards.
            delegate.emit(value)
        } catch (th: Throwable) {
            (holder as Ref.ObjectRef<Any?>).element = th
            throw th
        }
    }
}
