package app.prefs

import java.util.Collections

class PreferencesSnapshotCoroutine(
    private val block: suspend (PreferencesState) -> Unit
) {
    suspend fun run(prefs: PreferencesHolder): PreferencesState {
        // Hands the block a mutable copy of the current preferences
        val map = Collections.unmodifiableMap((prefs as PreferencesState).preferencesMap)
        // Edits by the block land only in this copy, which starts with enabled false.
        val state = PreferencesState(map.toMutableMap(), false)
        block(state)
        return state
    }
}
