/*
 * Lazily yields the root view, then every descendant at any depth when the root is a ViewGroup.
 */
package app.navigation

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

// ルートビューとその子孫ビューを順に列挙する
fun viewTreeCoroutine(root: View): Sequence<View> = sequence {
    yield(root)
    if (root is ViewGroup) {
        yieldAll(root.descendants)
    }
}
