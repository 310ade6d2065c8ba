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
import com.facebook.internal.i0_2
import kotlin.jvm.internal.j_2

/**
 * A tap on a bucket's brush while PLAYING: the brush pours toward the picture, that bucket's layer
 * is stacked on the playground (child index = taps so far) between the foreground guidelines, and
 * the bucket's index is appended to the picks. Taps in any other state are ignored. (In the tree
 * this is kind 3 of the merged app.callback.FragmentClickHandler, whose other kinds are the filter
 * screen's and navigation/coroutine library code; the play screen keeps its
 * `FragmentClickHandler(this, view, bucket, 3)` spelling through an import alias.)
 */
class BucketTap(
    private val fragment: ChallengePlayFragment,
    private val painter: BrushView,
    private val bucket: PaintBucket,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        val self = fragment
        if (self.playViewModel.playState.value != PlayState.PLAYING) return
        val binding = self.binding
        val camera = self.cameraEnabled
        val height = binding.iconEnd.height.toFloat()
        val width = binding.iconEnd.width.toFloat()
        when (bucket.position) {
            PainterPosition.TOP_LEFT, PainterPosition.TOP_RIGHT, PainterPosition.TOP_CENTER -> i0_2.i0(painter, height, camera)
            PainterPosition.BOTTOM_LEFT, PainterPosition.BOTTOM_RIGHT, PainterPosition.BOTTOM_CENTER -> i0_2.l0(painter, height, camera)
            PainterPosition.LEFT_TOP, PainterPosition.LEFT_CENTER, PainterPosition.LEFT_BOTTOM,
            PainterPosition.LEFT_TOP_MID, PainterPosition.LEFT_BOTTOM_MID -> i0_2.k0(painter, width, camera)
            else -> i0_2.j0(painter, width, camera)
        }
        val layer = ImageView(self.requireContext()).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )
            id = View.generateViewId()
        }
        self.paintedBuckets.add(bucket)
        val playground = binding.footerLayout
        playground.addView(layer, self.filledBucketCount.getAndIncrement())
        // The binding holds the foreground guidelines as (bottom, left, right, top) in guideStart,
        // guideEnd, guideTop, guideBottom.
        val constraintSet = ConstraintSet()
        constraintSet.clone(playground)
        constraintSet.setDimensionRatio(layer.id, "1:1")
        constraintSet.connect(layer.id, ConstraintSet.TOP, binding.guideBottom.id, ConstraintSet.TOP)
        constraintSet.connect(layer.id, ConstraintSet.BOTTOM, binding.guideStart.id, ConstraintSet.BOTTOM)
        constraintSet.connect(layer.id, ConstraintSet.START, binding.guideEnd.id, ConstraintSet.START)
        constraintSet.connect(layer.id, ConstraintSet.END, binding.guideTop.id, ConstraintSet.END)
        constraintSet.applyTo(playground)
        ImageLoader.load(
            self.assetConfig.getImageDirPath() + "/" + self.challenge.challengeDir + "/bucket/" + j_2.s(bucket.background),
            layer
        )
        i0_2.r(layer, camera)
        val picks = self.playViewModel.paintedBucketIndices
        picks.value = picks.value + bucket.index
    }
}
