package datastore.transform

import java.util.Collections

/**
 * The block edits an unfrozen copy of state's map, so its changes never reach state's own map.
 */
suspend fun mutablePreferences(
    state: MutablePreferences,
    block: suspend MutablePreferences.() -> Unit
): MutablePreferences = MutablePreferences(Collections.unmodifiableMap(state.preferencesMap).toMutableMap(), false)
    .apply { block() }
