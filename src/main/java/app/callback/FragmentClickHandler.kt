/*
 * Packs several callbacks into one function object whose kind picks the work: closing an actor's
 * channel and passing leftover messages to an undelivered handler, mapping a back stack entry
 * through a navigator, attaching a view lifecycle observer for a fragment, or, while recording,
 * adding a square bucket image over the play area. The untyped target, extra and payload fields
 * are cast differently per kind, so each kind must be built with matching objects or a
 * ClassCastException follows. Kinds 0, 5 and unlisted ones all end in onError, which switches on
 * kind again.
 */
package app.callback

import android.support.v4.media.session.a_2
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.actor.CoroutineState
import app.channel.BufferedMessageChannel
import app.channel.NO_ELEMENT
import app.coroutine.callHandlerCatching
import app.coroutine.reportException
import app.ui.callbacks.BackStackEntry
import app.ui.callbacks.NavDestination
import app.ui.callbacks.NavOptions
import app.ui.callbacks.NavigationResolver
import app.ui.binding.FragmentChallengePlayBinding
import app.ui.binding.ProgressGameBinding
import app.ui.navigator.FragmentStackNavigator
import app.work.ImageLoader
import com.evnelia.color.challenge.domain.model.PaintBucket
import com.evnelia.color.challenge.domain.model.PainterPosition
import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.domain.model.viral.FilterChallenge
import com.evnelia.color.challenge.domain.model.viral.RecordState
import com.evnelia.color.challenge.presentation.custom_view.BrushView
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment
import com.evnelia.color.challenge.presentation.filter.record.coloring.FilterRecordColoringFragment
import com.facebook.internal.i0_2
import kotlin.coroutines.CoroutineContext

class FragmentClickHandler(
    private val target: Any?,
    private val extra: Any?,
    private val payload: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Only kind 1 returns a value, the resolved BackStackEntry or null; the other kinds return
     * Unit.
     */
    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> onError(argument as Throwable?)
        1 -> resolveBackStack(argument as BackStackEntry)
        2 -> observeLifecycle(argument as LifecycleOwner?)
        // Kind 3, the fill play's bucket tap, stands in app/game/reset/BucketTap.
        4 -> onRecordingViewClicked(argument as View)
        5 -> onError(argument as Throwable?)
        else -> onError(argument as Throwable?)
    }

    fun onError(cause: Throwable?) {
        when (kind) {
            // The callback sees the cause before the close, and closing first stops new sends
            // while tryReceive still yields what is queued; the loop ends once tryReceive fails on
            // the empty, closed channel, and also on a null element, since getOrNull gives null
            // for it too.
            0 -> {
                (target as (Throwable?) -> Unit).invoke(cause)
                val actor = extra as CoroutineState
                actor.channel.close(cause)
                // Hand every message still queued to the undelivered callback
                while (true) {
                    actor.channel.tryReceive().getOrNull()?.let { message ->
                        (payload as (Any?, Throwable?) -> Unit).invoke(message, cause)
                    } ?: break
                }
            }
            5 -> {
                if (target !== NO_ELEMENT) {
                    val undeliveredHandler = (extra as BufferedMessageChannel).onUndeliveredElement
                    a_2.z(payload)
                    throw NullPointerException()
                }
            }
            else -> {
                // Any other kind calls target with extra through callHandlerCatching; an exception
                // it returns goes to reportException with the CoroutineContext from payload
                // instead of being thrown here.
                val handler = target as (Any?) -> Unit
                val context = payload as CoroutineContext
                val exception = callHandlerCatching(handler, extra, null)
                if (exception != null) {
                    reportException(context, exception)
                }
            }
        }
    }

    /**
     * Returns null when the destination is not a NavDestination or navigate returns null; the same
     * destination keeps the original entry, and if navigate(A) returns B, a fresh entry for B gets
     * the original arguments plus B's defaults.
     */
    private fun resolveBackStack(backStackEntry: BackStackEntry): BackStackEntry? {
        val destination = backStackEntry.destination as? NavDestination ?: return null
        val navigator = target as NavigationResolver
        val arguments = backStackEntry.arguments
        val navOptions = extra as NavOptions?
        a_2.z(payload)
        val navigated = navigator.navigate(destination, arguments, navOptions)
        return when (navigated) {
            null -> null
            destination -> backStackEntry
            else -> navigator.state.createBackStackEntry(
                navigated,
                navigated.addDefaultArguments(backStackEntry.arguments)
            )
        }
    }

    /**
     * Adds the observer only when an owner is present, no pending operation carries this
     * fragment's tag, and the view lifecycle has reached at least CREATED.
     */
    private fun observeLifecycle(owner: LifecycleOwner?) {
        val navigator = target as FragmentStackNavigator
        val pendingOperations = navigator.pendingOperations
        val fragment = extra as Fragment
        // Skip fragments that are already waiting to be popped
        val isPendingPop = pendingOperations.any { it.first == fragment.tag }
        if (owner != null && !isPendingPop) {
            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            // CREATED, STARTED and RESUMED pass this check; INITIALIZED and DESTROYED do not.
            if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                lifecycle.addObserver(navigator.viewObserverFactory.invoke(payload as BackStackEntry))
            }
        }
    }

    private fun onRecordingViewClicked(it: View) {
        val self = target as FilterRecordColoringFragment
        // Clicks outside the RECORDING state are ignored, so no overlay or painted index is added.
        if (self.getRecordViewModel().recordState.value == RecordState.RECORDING) {
            val painter = extra as BrushView
            val bucket = payload as PaintBucket
            // The icon's height goes to the top and bottom calls and its width to the left and
            // right ones; positions not listed skip the i0_2 call but still get an overlay.
            val height = (self.binding as ProgressGameBinding).iconOne.height.toFloat()
            val width = (self.binding as ProgressGameBinding).iconOne.width.toFloat()
            when (bucket.position) {
                PainterPosition.TOP_LEFT,
                PainterPosition.TOP_RIGHT,
                PainterPosition.TOP_CENTER -> i0_2.i0(painter, height, true)
                PainterPosition.BOTTOM_LEFT,
                PainterPosition.BOTTOM_RIGHT,
                PainterPosition.BOTTOM_CENTER -> i0_2.l0(painter, height, true)
                PainterPosition.LEFT_TOP,
                PainterPosition.LEFT_CENTER,
                PainterPosition.LEFT_BOTTOM,
                PainterPosition.LEFT_TOP_MID,
                PainterPosition.LEFT_BOTTOM_MID -> i0_2.k0(painter, width, true)
                PainterPosition.RIGHT_TOP,
                PainterPosition.RIGHT_CENTER,
                PainterPosition.RIGHT_BOTTOM,
                PainterPosition.RIGHT_TOP_MID,
                PainterPosition.RIGHT_BOTTOM_MID -> i0_2.j0(painter, width, true)
                else -> Unit
            }
            // Always add a new ImageView
            val imageView =
                ImageView(self.requireContext()).apply {
                    // Both sizes are MATCH_CONSTRAINT so the guideline constraints and the 1:1
                    // ratio below decide the size.
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    )
                    // ConstraintSet addresses views only by id, so each overlay needs its own.
                    id = View.generateViewId()
                }
            self.pendingItems.add(imageView)
            // The view is inserted at the brushCounter index, which rises by one per click, giving
            // child positions 0, 1, 2 and so on; the set is cloned after that insert so it already
            // knows the new child.
            val constraintSet = ConstraintSet()
            (self.binding as ProgressGameBinding).overlayLayout.addView(
                imageView,
                self.brushCounter.getAndIncrement()
            )
            constraintSet.clone((self.binding as ProgressGameBinding).overlayLayout)
            constraintSet.setDimensionRatio(imageView.id, "1:1")
            // Each side of the overlay is pinned to the same side of one of the binding's four
            // guidelines.
            constraintSet.connect(
                imageView.id,
                ConstraintSet.TOP,
                (self.binding as ProgressGameBinding).guideBottom.id,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                imageView.id,
                ConstraintSet.BOTTOM,
                (self.binding as ProgressGameBinding).guideStart.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                imageView.id,
                ConstraintSet.START,
                (self.binding as ProgressGameBinding).guideEnd.id,
                ConstraintSet.START
            )
            constraintSet.connect(
                imageView.id,
                ConstraintSet.END,
                (self.binding as ProgressGameBinding).guideTop.id,
                ConstraintSet.END
            )
            // Until applyTo runs, the constraints built above live only in the set and do not
            // affect the layout.
            constraintSet.applyTo((self.binding as ProgressGameBinding).overlayLayout)
            // Load the painted bucket image from the filter challenge's assets
            val filter = self.getViralFilter().filter
            // Only viral coloring filters load an image; a files dir /data/f, challengeDir c1 and
            // background art/b2.png give /data/f/c1/bucket/b2.png. Other filters leave the view
            // empty and out of addedViews.
            if (filter is FilterChallenge.ViralColoring) {
                val imageUrl =
                    self.assetConfig.value.getFilesDirPath() + "/" + filter.challengeDir + "/bucket/" +
                        bucket.background.substringAfterLast('/')
                self.addedViews.add(imageView)
                ImageLoader.load(imageUrl, imageView)
                i0_2.r(imageView, true)
            }
            val viewModel = self.getViralFilterViewModel()
            val index = bucket.index
            val paintedIndices = viewModel.paintedBucketIndices
            // A new list with the bucket index appended is assigned instead of changing the
            // current one, so the holder gets a new value; an index already present is added
            // again.
            val indices = paintedIndices.value.toMutableList()
            indices.add(index)
            paintedIndices.value = indices
        }
    }
}
