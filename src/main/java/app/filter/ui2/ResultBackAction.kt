package app.filter.ui2

import com.evnelia.color.challenge.presentation.filter.result.FilterResultFragment

/**
 * The result screen's system back (kind 3 of app.filter.list.ActionRunnable, whose other kinds are
 * library code that does not build; the screen keeps its `ActionRunnable(this, 3)` spelling through
 * an import alias): the same as its back button.
 */
class ResultBackAction(private val fragment: FilterResultFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() = fragment.handleBack()
}
