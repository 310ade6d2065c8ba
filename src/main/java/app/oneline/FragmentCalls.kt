package app.oneline

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseBindingFragment
import app.fragment.ext.logFragmentEvent as logWithParams
import app.fragment.ext.setResultAndPop
import app.fragment.ext.showLevelDialog as levelDialog
import app.fragment.ext.showInterstitialThen

// The app.fragment.ext calls in the forms the one-line and brain-gym screens make them: event
// params as a Map of strings, and the fragment as the first argument where the shrunk build had it.

fun Fragment.logFragmentEvent(eventName: String?, params: Map<String, Any?>?) {
    logWithParams(eventName, params?.let { map ->
        HashMap<String, Any>().apply { map.forEach { (k, v) -> if (v != null) put(k, v) } }
    })
}

@JvmName("logFragmentEventOf")
fun logFragmentEvent(fragment: Fragment, eventName: String?, params: Map<String, Any?>?) =
    fragment.logFragmentEvent(eventName, params)

fun showInterstitialThen(fragment: Fragment, key: String?, action: Runnable?) =
    fragment.showInterstitialThen(key, action)

fun showLevelDialog(
    fragment: BaseBindingFragment<*>,
    level: Int,
    primaryAction: (() -> Any?)?,
    secondaryAction: (() -> Unit)?,
    tertiaryAction: (() -> Unit)?,
) = fragment.levelDialog(level, primaryAction, secondaryAction, tertiaryAction)

fun setResultAndPop(navBundle: Bundle?, fragment: Fragment) =
    fragment.setResultAndPop(navBundle)
