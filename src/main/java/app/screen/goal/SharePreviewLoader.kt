/*
 * Shows a challenge record's image in the fragment's preview view by handing the record's path to
 * ImageLoader.
 */
package app.screen.goal

import databinding.FragmentFilterShareBinding
import app.work.ImageLoader
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.presentation.filter.share.FilterShareFragment

internal class SharePreviewLoader(
    private val f: FilterShareFragment,
) {
    suspend fun create(
        challenge: ChallengeRecord?,
    ) {
        // A null record leaves the preview untouched.
        if (challenge == null) return
        "path: ${challenge.path}"
        // Only the record is null-checked; its path, which may be null, goes to ImageLoader
        // unchanged.
        ImageLoader.load(challenge.path, f.binding.ivPreview)
    }
}
