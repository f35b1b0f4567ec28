/*
 * Runs the suspending block on a mutable copy of state and returns that copy, leaving state
 * unchanged.
 */
package datastore.transform

import androidx.datastore.preferences.core.MutablePreferences

suspend fun mutablePreferences(
    state: MutablePreferences,
    block: suspend MutablePreferences.() -> Unit
): MutablePreferences = state.toMutablePreferences()
    .apply { block() }
