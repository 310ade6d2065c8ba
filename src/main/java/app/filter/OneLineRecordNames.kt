package app.filter

import app.ui.binding.LoadingGameBinding
import com.evnelia.color.challenge.presentation.filter.record.one_line.FilterRecordOneLineFragment

/**
 * The one-line record screen's helpers name LoadingGameBinding's views by their layout ids; the
 * binding's own fields carry generic names in the layout's id order.
 */
internal val LoadingGameBinding.stopRecordInner get() = scrim
internal val LoadingGameBinding.recordProgress get() = progressBar
internal val LoadingGameBinding.btnFlip get() = iconView
internal val LoadingGameBinding.tvElapsed get() = titleText
internal val LoadingGameBinding.tvTotalTime get() = subtitleText
internal val LoadingGameBinding.tvResult get() = strokedText
internal val LoadingGameBinding.recordGuideAnim get() = successAnimation

/** The drawing starts from the first point of the filter's figure. */
internal val FilterRecordOneLineFragment.Companion.DEFAULT_INDEX get() = 0
