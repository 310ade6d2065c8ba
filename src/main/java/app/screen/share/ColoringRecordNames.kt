package app.screen.share

import app.fragment.ext.popBackTo
import app.ui.binding.ProgressGameBinding
import app.ui.prompt.ConfirmDialog
import com.evnelia.color.challenge.presentation.filter.record.coloring.FilterRecordColoringFragment

/**
 * The colouring record screen's helpers name ProgressGameBinding's views by their layout ids and
 * the screen's members by other names; these join them.
 */
internal val ProgressGameBinding.loadingView get() = adContainer
internal val ProgressGameBinding.stopRecordInner get() = scrim
internal val ProgressGameBinding.recordProgress get() = progressBar
internal val ProgressGameBinding.btnFlip get() = imageOne
internal val ProgressGameBinding.tvElapsed get() = titleText
internal val ProgressGameBinding.tvTotalTime get() = subtitleText
internal val ProgressGameBinding.tvResult get() = strokedText
internal val ProgressGameBinding.recordGuideAnim get() = successAnimation

internal fun FilterRecordColoringFragment.getViralFilter() = getFilter()

internal fun FilterRecordColoringFragment.getColoringViewModel() = coloringViewModel

/** Closes the screen. */
internal fun FilterRecordColoringFragment.finish() = popBackTo(null)

/** The download-error dialog: ConfirmDialog with the confirm colour given and the default cancel colour. */
internal object DownloadErrorDialog {
    fun newDialogWithDefaults(
        title: String,
        message: String,
        okText: String,
        cancelText: String,
        confirmBackground: Int,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
    ) = ConfirmDialog.newDialog(
        title = title,
        message = message,
        primaryText = okText,
        secondaryText = cancelText,
        primaryColor = confirmBackground,
        primaryAction = onConfirm,
        secondaryAction = onCancel,
    )
}
