package app.coroutines

import app.preferences.PreferenceRepository
import app.preferences.PreferenceState
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class StoreValueHandler(
    val target: Any?,
    val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Keeps the value and stops the collection.
                (target as Ref.ObjectRef<Any?>).element = value
                throw CancellationException("Flow was aborted, no more elements needed")
            }
            1 -> {
                val state = value as PreferenceState
                (target as PreferenceRepository).latestState.set(state)
            }
            else -> {
                // DataStore keeps its read states private; its public data flow already turns a
                // read or final failure into an exception upstream, so each value is passed on.
                (target as FlowCollector<Any?>).emit(value)
            }
        }
    }
}
