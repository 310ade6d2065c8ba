/*
 * Closes an UnlockLevelDialog, then runs its onPrimaryClick callback if set.
 */
package app.ui.prompt

internal fun UnlockLevelDialog.primaryDismissJob() {
    dismiss()
    onPrimaryClick?.invoke()
}
