package app.coroutines

import X.H_2
import X.I_2
import app.preferences.PreferenceRepository
import app.preferences.PreferenceState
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
                throw D5.a_2(this)
            }
            1 -> {
                val state = value as PreferenceState
                (target as PreferenceRepository).latestState.set(state)
            }
            else -> {
                val msg = value as H_2
                if (msg is X.j_2) {
                    throw msg.a
                }
                if (msg is X.i_2) {
                    throw msg.a
                }
                if (msg is X.c_2) {
                    (target as FlowCollector<Any?>).emit(msg.a)
                    return
                }
                if (!(msg is I_2)) {
                    throw A0.c_2(0)
                }
                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
        }
    }
}
