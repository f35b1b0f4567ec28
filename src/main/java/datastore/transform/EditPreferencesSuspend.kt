package datastore.transform

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun editPreferences(
    preferences: MutablePreferences,
    block: suspend MutablePreferences.() -> MutablePreferences
): Preferences {
    val transformed = preferences.block()
    // Freezes whatever the block returns (as a frozen copy), which may be a different object from
    // preferences.
    return transformed.toPreferences()
}
