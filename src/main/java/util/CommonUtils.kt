package util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates a list row for [parent] (the layout inflater of the parent's context). */
object CommonUtils {
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
}
