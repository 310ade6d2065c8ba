/*
 * Runs the block, then sets enabled on its result, which must be a PreferencesState.
 */
package app.prefs

class PreferenceFlagCoroutine(
    private val block: suspend (PreferencesHolder) -> PreferencesHolder
) {
    suspend fun run(flag: PreferencesHolder): PreferencesHolder {
        val result = block(flag)
        (result as PreferencesState).enabled.set(true)
        return result
    }
}
