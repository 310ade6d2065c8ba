/*
 * Handles a tap on a bucket's brush in the challenge play screen. It animates the brush by the
 * bucket's side, using the end icon's height for top and bottom buckets and its width for left and
 * right ones. It then stacks a square image layer for that bucket on the footer layout and records
 * the bucket in both the fragment's painted list and the view model's index list.
 */
package app.game.reset

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.work.ImageLoader
import com.evnelia.color.challenge.domain.model.PaintBucket
import com.evnelia.color.challenge.domain.model.PainterPosition
import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.presentation.custom_view.BrushView
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment
import app.ui.binding.FragmentChallengePlayBinding
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.isCameraEnabled
import com.facebook.internal.i0_2

/**
 * A tap on a bucket's brush while PLAYING: the brush pours toward the picture, that bucket's layer
 * is stacked on the playground (child index = taps so far) between the foreground guidelines, and
 * the bucket's index is appended to the picks. Kind 3 of the merged app.callback.FragmentClickHandler
 * (its lines, moved here), whose other kinds are navigation and coroutine library internals.
 */
class BucketTap(
    private val target: Any?,
    private val extra: Any?,
    private val payload: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : (View) -> Unit {
    /**
     * Lets the object serve directly as a click listener lambda.
     */
    override fun invoke(view: View) = onViewClicked(view)

    fun onViewClicked(it: View) {
        // The constructor takes untyped values, so a wrong fragment, brush or bucket type throws a
        // ClassCastException here.
        val self = target as ChallengePlayFragment
        // Taps in any other state are ignored: no animation, no layer and no recorded index.
        if (self.playViewModel.playState.value == PlayState.PLAYING) {
            val painter = extra as BrushView
            val bucket = payload as PaintBucket
            val height = (self.binding as FragmentChallengePlayBinding).iconEnd.height.toFloat()
            val width = (self.binding as FragmentChallengePlayBinding).iconEnd.width.toFloat()
            // Any position not listed falls to else, which skips the animation but still adds the
            // layer below.
            when (bucket.position) {
                PainterPosition.TOP_LEFT,
                PainterPosition.TOP_RIGHT,
                PainterPosition.TOP_CENTER -> i0_2.i0(painter, height, self.isCameraEnabled)
                PainterPosition.BOTTOM_LEFT,
                PainterPosition.BOTTOM_RIGHT,
                PainterPosition.BOTTOM_CENTER -> i0_2.l0(painter, height, self.isCameraEnabled)
                PainterPosition.LEFT_TOP,
                PainterPosition.LEFT_CENTER,
                PainterPosition.LEFT_BOTTOM,
                PainterPosition.LEFT_TOP_MID,
                PainterPosition.LEFT_BOTTOM_MID -> i0_2.k0(painter, width, self.isCameraEnabled)
                PainterPosition.RIGHT_TOP,
                PainterPosition.RIGHT_CENTER,
                PainterPosition.RIGHT_BOTTOM,
                PainterPosition.RIGHT_TOP_MID,
                PainterPosition.RIGHT_BOTTOM_MID -> i0_2.j0(painter, width, self.isCameraEnabled)
                else -> Unit
            }
            // Always add a new ImageView
            val newImageView =
                ImageView(self.requireContext()).apply {
                    // Both dimensions are MATCH_CONSTRAINT, so the size comes only from the
                    // constraints applied further down.
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    )
                    id = View.generateViewId()
                }
            // The bucket is recorded before its view is laid out, so a tapped bucket is listed
            // even if image loading later fails.
            self.paintedBuckets.add(bucket)
            // getAndIncrement below returns the count before the increment, so the first tap
            // inserts at child 0, the second at child 1, and so on.
            val constraintSet = ConstraintSet()
            (self.binding as FragmentChallengePlayBinding).footerLayout.addView(
                newImageView,
                self.filledBucketCount.getAndIncrement()
            )
            // Cloning after addView lets the set carry the layout's current children, so applyTo
            // keeps their constraints while adding the new view's.
            constraintSet.clone((self.binding as FragmentChallengePlayBinding).footerLayout)
            // Keeps the layer square inside the area its four edges are pinned to.
            constraintSet.setDimensionRatio(newImageView.id, "1:1")
            constraintSet.connect(
                newImageView.id,
                ConstraintSet.TOP,
                (self.binding as FragmentChallengePlayBinding).guideBottom.id,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                newImageView.id,
                ConstraintSet.BOTTOM,
                (self.binding as FragmentChallengePlayBinding).guideStart.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                newImageView.id,
                ConstraintSet.START,
                (self.binding as FragmentChallengePlayBinding).guideEnd.id,
                ConstraintSet.START
            )
            constraintSet.connect(
                newImageView.id,
                ConstraintSet.END,
                (self.binding as FragmentChallengePlayBinding).guideTop.id,
                ConstraintSet.END
            )
            constraintSet.applyTo((self.binding as FragmentChallengePlayBinding).footerLayout)
            // The file name after the last slash of the background is loaded from the challenge's
            // bucket folder; for example, "x/y/red.png" becomes "<image dir>/<challenge
            // dir>/bucket/red.png".
            ImageLoader.load(
                self.assetConfig.getImageDirPath() + "/" + self.challenge.challengeDir + "/bucket/" +
                    bucket.background.substringAfterLast('/'),
                newImageView
            )
            i0_2.r(newImageView, self.isCameraEnabled)
            val viewModel = self.playViewModel
            val index = bucket.index
            val paintedIndices = viewModel.paintedBucketIndices
            // The index goes into a copied list that is then assigned, so the holder gets a new
            // list value instead of a mutated one; duplicate taps of one bucket append its index
            // again.
            val indices = paintedIndices.value.toMutableList()
            indices.add(index)
            paintedIndices.value = indices
        }
    }
}
