/*
 * Exercises flow collectors from app.coroutines together with the preference-copy helpers from
 * datastore.transform. Each collector test feeds a small flow, or a direct emit, into a collector.
 * It then checks what reached the downstream target: the seen list, a Ref or a
 * PreferenceRepository. JUnit creates a new instance for each test method, so seen and sink start
 * empty in every test.
 */
package app.coroutines

import android.app.Application
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.mutablePreferencesOf
import app.preferences.PreferenceKeys
import app.preferences.PreferenceRepository
import app.preferences.PreferenceState
import datastore.transform.editPreferences
import datastore.transform.mutablePreferences
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectorsTest {
    private val seen = ArrayList<Any?>()
    /**
     * Records each value it receives, in order, so the assertions can compare exactly what was
     * passed downstream.
     */
    private val sink = FlowCollector<Any?> { seen.add(it) }

    @Test
    fun conditionalLoopDropsUntilGuardFails() = runBlocking<Unit> {
        // With the guard below 3, the values 1 and 2 pass the guard and are dropped. The value 3
        // fails it, and from then on the last 1 is passed through, even though it would pass the
        // guard again.
        flowOf(1, 2, 3, 1).collect(ConditionalLoop(Ref.BooleanRef(), sink) { (it as Int) < 3 })
        assertEquals(listOf<Any?>(3, 1), seen)
    }

    @Test
    fun preferencesBecomeStatesStoredInRepository() = runBlocking<Unit> {
        val repository = PreferenceRepository()
        // Each Preferences object emitted through the invoker becomes a PreferenceState, which is
        // held as the repository's latestState.
        val store = ErrorCapturingInvoker(StoreValueHandler(repository, 1), null, 1)
        store.emit(mutablePreferencesOf(PreferenceKeys.valueKey to "fr"))
        assertEquals(PreferenceState("fr"), repository.latestState.get())
        // Preferences with no value key give a state that holds null; the earlier "fr" is not
        // kept.
        store.emit(mutablePreferencesOf())
        assertEquals(PreferenceState(null), repository.latestState.get())
    }

    @Test
    fun downstreamErrorIsCapturedAndRethrown() {
        val holder = Ref.ObjectRef<Any?>()
        val failure = IllegalStateException("boom")
        // The downstream collector always throws. The holder must receive the very exception
        // object that escapes emit.
        val invoker = ErrorCapturingInvoker(FlowCollector { throw failure }, holder, 0)
        assertThrows(IllegalStateException::class.java) { runBlocking { invoker.emit(1) } }
        assertSame(failure, holder.element)
    }

    @Test
    fun firstValueIsKeptAndCollectionStops() {
        val ref = Ref.ObjectRef<Any?>()
        var emitted = 0
        // The emitted counter shows how far the source ran before collection stopped.
        val source = flow { for (i in 5..7) { emitted++; emit(i) } }
        assertThrows(CancellationException::class.java) {
            // Collection ends with a CancellationException right after the first value, which is
            // why the loop body runs only once.
            runBlocking { source.collect(StoreValueHandler(ref, 0)) }
        }
        assertEquals(5, ref.element)
        // A count of one means the emit of 6 never happened: the handler stopped the flow after
        // storing 5.
        assertEquals(1, emitted)
    }

    @Test
    fun storeValuesArePassedOn() = runBlocking<Unit> {
        // Given the sink, the handler passes both values through in their original order.
        flowOf("a", "b").collect(StoreValueHandler(sink, 2))
        assertEquals(listOf<Any?>("a", "b"), seen)
    }

    @Test
    fun editingGivesFrozenCopyAndCopiesLeaveSourceAlone() = runBlocking<Unit> {
        val source = mutablePreferencesOf(PreferenceKeys.valueKey to "en")
        // The edited copy gets "de", while the source keeps "en".
        val copy = mutablePreferences(source) { this[PreferenceKeys.valueKey] = "de" }
        assertEquals("en", source[PreferenceKeys.valueKey])
        assertEquals("de", copy[PreferenceKeys.valueKey])

        // The result of editPreferences refuses further writes. Casting it back to
        // MutablePreferences and setting a key throws IllegalStateException.
        val edited = editPreferences(copy) { this.also { it[PreferenceKeys.valueKey] = "it" } }
        assertEquals("it", edited[PreferenceKeys.valueKey])
        assertThrows(IllegalStateException::class.java) {
            (edited as MutablePreferences)[PreferenceKeys.valueKey] = "x"
        }
    }
}
