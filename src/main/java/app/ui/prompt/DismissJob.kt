/*
 * Extension that closes an UnlockLevelDialog, then runs onCloseClick if set.
 */
package app.ui.prompt

internal fun UnlockLevelDialog.dismissJob() {
    dismiss()
    onCloseClick?.invoke()
}
