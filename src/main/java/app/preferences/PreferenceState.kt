package app.preferences

/** The string read from the preferences store; null when nothing is stored. */
data class PreferenceState(val value: String?)
