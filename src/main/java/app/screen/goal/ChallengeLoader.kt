/*
 * Loads one challenge record by id from the view model's repository. It then passes the result to
 * SharePlatformUpload on the main dispatcher, which publishes it.
 */
package app.screen.goal

import com.evnelia.color.challenge.domain.model.ChallengeRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChallengeLoader(
    private val viewModel: FilterShareViewModel,
    private val id: Int,
) {
    suspend operator fun invoke() {
        val challenge: ChallengeRecord? = viewModel.repository.findRecordById(this.id)
        "challenge: $challenge"
        // Leaves the IO dispatcher that FilterShareViewModel launched on. A null lookup result is
        // still passed on and published.
        withContext(Dispatchers.Main) { SharePlatformUpload(viewModel, challenge).create() }
    }
}
