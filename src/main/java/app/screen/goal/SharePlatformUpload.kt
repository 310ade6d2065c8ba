/*
 * Writes a loaded record, possibly null, into the view model's state after a 300 ms delay.
 */
package app.screen.goal

import com.evnelia.color.challenge.domain.model.ChallengeRecord
import kotlinx.coroutines.delay

internal class SharePlatformUpload(
    private val viewModel: FilterShareViewModel,
    private val challenge: ChallengeRecord?,
) {
    suspend fun create() {
        delay(300)
        viewModel.mutableState.value = this.challenge
    }
}
