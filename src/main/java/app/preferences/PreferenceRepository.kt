package app.preferences

import java.util.concurrent.atomic.AtomicReference

/** Keeps the latest PreferenceState collected from the preferences store (StoreValueHandler kind 1). */
class PreferenceRepository {
    val latestState: AtomicReference<PreferenceState> = AtomicReference(PreferenceState(null))
}
