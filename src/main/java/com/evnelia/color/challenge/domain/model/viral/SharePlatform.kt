package com.evnelia.color.challenge.domain.model.viral

import androidx.annotation.StringRes
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

/** The apps offered on the share screen's grid; each one opens the system share sheet for the take. */
enum class SharePlatform(@StringRes val titleRes: Int) {
    TIKTOK(R.string.share_platform_tiktok),
    INSTAGRAM(R.string.share_platform_instagram),
    FACEBOOK(R.string.share_platform_facebook),
    MESSENGER(R.string.share_platform_messenger),
    WHATSAPP(R.string.share_platform_whatsapp),
    TELEGRAM(R.string.share_platform_telegram),
    YOUTUBE(R.string.share_platform_youtube),
    OTHER(R.string.share_platform_other),
}
