/*
 * Shows a download failure by passing the binding's loading view to hideView, then showing a
 * DownloadErrorDialog with error, retry and cancel texts in the child fragment manager. Both
 * onConfirm and onCancel call finish(), so either button ends with the same call.
 */
package app.screen.share

import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.facebook.internal.i0_2.D as hideView
import app.ui.binding.ProgressGameBinding
import com.evnelia.color.challenge.presentation.filter.record.coloring.FilterRecordColoringFragment

internal fun FilterRecordColoringFragment.showDownloadError() {
    hideView((binding as ProgressGameBinding).loadingView)
    DownloadErrorDialog.newDialogWithDefaults(title = getString(R.string.error),
        message = getString(R.string.download_error_message),
        okText = getString(R.string.retry_download),
        cancelText = getString(R.string.cancel),
        confirmBackground = R.drawable.rect_solid_success_corner_16,
        onConfirm = { finish() },
        onCancel = { finish() }).show(childFragmentManager, null)
}
