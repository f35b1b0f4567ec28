package app.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the app's preferences store. */
object PreferenceKeys {
    /** The stored string value that ErrorCapturingInvoker turns into a PreferenceState. */
    val valueKey: Preferences.Key<String> = stringPreferencesKey("value")
}
