package app.coroutines

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Drops values until the guard first answers false, then passes every value on.
class ConditionalLoop(
    val flag: Ref.BooleanRef,
    val inner: FlowCollector<Any?>,
    val guard: suspend (Any?) -> Boolean,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The flag lives outside this collector, so once it is set the guard is never consulted
        // again.
        if (flag.element) {
            inner.emit(value)
            return
        }
        val checkbox = guard(value)
        if (!checkbox) {
            flag.element = true
            inner.emit(value)
        }
    }
}
