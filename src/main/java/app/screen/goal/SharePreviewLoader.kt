package app.screen.goal

import app.ui.binding.TextImageBinding
import app.work.ImageLoader
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.presentation.filter.share.FilterShareFragment

internal class SharePreviewLoader(
    private val f: FilterShareFragment,
) {
    suspend fun create(
        challenge: ChallengeRecord?,
    ) {
        // A null record leaves the preview untouched; otherwise mBinding must be non-null and a
        // TextImageBinding.
        if (challenge == null) return
        "path: ${challenge.path}"
        ImageLoader.load(challenge.path, (f.mBinding!! as TextImageBinding).ivPreview)
    }
}
