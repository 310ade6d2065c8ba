package app.fragment.ext

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A call form of a FragmentExtensionsKt function that the filter screens use: a snackbar shown on
 * a given view from a fragment.
 */
fun Fragment.showSnackbar(view: View, duration: Int, message: String?) = view.showSnackbar(duration, message)
