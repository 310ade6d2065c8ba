package app.fragment.ext

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Two call forms of FragmentExtensionsKt functions that the filter screens use: events logged with
 * a read-only map (mapOf), and a snackbar shown on a given view from a fragment.
 */
fun Fragment.logFragmentEvent(eventName: String?, params: Map<String, Any>?) =
    logFragmentEvent(eventName, params?.let { HashMap(it) })

fun Fragment.showSnackbar(view: View, duration: Int, message: String?) = view.showSnackbar(duration, message)
