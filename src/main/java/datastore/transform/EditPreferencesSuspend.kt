package datastore.transform

suspend fun editPreferences(
    preferences: MutablePreferences,
    block: suspend MutablePreferences.() -> MutablePreferences
): MutablePreferences {
    val transformed = preferences.block()
    // Freezes whatever the block returns, which may be a different object from preferences.
    transformed.frozen.set(true)
    return transformed
}
