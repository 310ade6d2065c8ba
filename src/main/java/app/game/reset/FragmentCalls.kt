package app.game.reset

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.fragment.ext.navigateTo as navigateToExtension

// FinishRecordingNavigator calls this FragmentExtensionsKt helper with the receiver as the first
// argument (its form as a static method of the file class).
internal fun navigateTo(fragment: Fragment, actionId: Int, args: Bundle?) = fragment.navigateToExtension(actionId, args)
