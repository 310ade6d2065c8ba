package app.game.reset

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.fragment.ext.navigateTo as navigateToExtension
import app.fragment.ext.showSnackbar as showSnackbarExtension

// FinishRecordingNavigator calls these two FragmentExtensionsKt helpers with the receiver as the
// first argument (their form as static methods of the file class).
internal fun showSnackbar(view: View, duration: Int, message: String?) = view.showSnackbarExtension(duration, message)

internal fun navigateTo(fragment: Fragment, actionId: Int, args: Bundle?) = fragment.navigateToExtension(actionId, args)
