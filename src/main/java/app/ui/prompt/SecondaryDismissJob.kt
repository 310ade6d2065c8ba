/*
 * Closes an UnlockLevelDialog, then runs onSecondaryClick if one is set.
 */
package app.ui.prompt

internal fun UnlockLevelDialog.secondaryDismissJob() {
    dismiss()
    onSecondaryClick?.invoke()
}
