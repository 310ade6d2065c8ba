/*
 * Builds and configures the list screen that both colour-sense lists use. The list fragments call
 * `inflate` from `createBinding` and `setUp` from `onWindowReady`, so the binding has to exist
 * before `setUp` reads it. `inflate` checks that each required child of fragment_topic_list exists
 * before wrapping them in an `ImageListCompactBinding`. `setUp` then attaches a caller's adapter,
 * two back actions, a screen event and a banner placement. Both lists therefore share one look and
 * differ only in these arguments.
 */
package com.evnelia.color.challenge.presentation.color_sense

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.showAdWithFallback
import app.ui.binding.ImageListCompactBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.facebook.internal.i0_2
import com.veltelix.ads.NativeAdView
import common.ToolbarBinding
import image.setResourceImage
import ui.click.DebouncedClickListener

/**
 * The screen both colour-sense lists (topics, a topic's levels) share: fragment_topic_list with the
 * header art, a white toolbar, two items a row, a banner / native ad and a back action.
 */
internal object SenseListScreen {

    /**
     * The view is inflated with no parent, so no container layout params apply. The children are
     * then checked one by one in a fixed order. `missingId` is set just before each lookup, so the
     * exception names the first child that is absent. For example, if ad_barrier and banner are
     * found but header_background is not, the message names header_background. ad_barrier is only
     * checked for presence and is not kept in the binding.
     */
    fun inflate(inflater: LayoutInflater): ImageListCompactBinding {
        val view = inflater.inflate(R.layout.fragment_topic_list, null, false)
        var missingId = R.id.ad_barrier
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.ad_barrier) != null) {
            missingId = R.id.banner
            val banner = ViewBindings.findChildViewById<LinearLayout>(view, R.id.banner)
            if (banner != null) {
                missingId = R.id.header_background
                val headerBackground = ViewBindings.findChildViewById<ImageView>(view, R.id.header_background)
                if (headerBackground != null) {
                    missingId = R.id.native_ad
                    val nativeAd = ViewBindings.findChildViewById<NativeAdView>(view, R.id.native_ad)
                    if (nativeAd != null) {
                        missingId = R.id.rv_topics
                        val rvTopics = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_topics)
                        if (rvTopics != null) {
                            missingId = R.id.toolbar_wrapper
                            val toolbarWrapper = ViewBindings.findChildViewById<View>(view, R.id.toolbar_wrapper)
                            if (toolbarWrapper != null) {
                                // The root is cast to `ConstraintLayout`, so the layout's root
                                // element must be that type. Any other root fails here with a
                                // `ClassCastException`.
                                return ImageListCompactBinding(
                                    headerBackground, banner, view as ConstraintLayout,
                                    rvTopics, nativeAd, ToolbarBinding.bind(toolbarWrapper)
                                )
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. `getResourceName` gives the full
        // resource name of that first missing id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /** Sets the list up: insets, header, toolbar colours, grid, back (button and system), the screen event, ads. */
    fun setUp(
        fragment: Fragment,
        binding: ImageListCompactBinding,
        adapter: RecyclerView.Adapter<*>,
        backButton: Runnable,
        back: Runnable,
        screenEvent: String,
        bannerPlacement: String,
    ) = fragment.run {
        i0_2.s(binding.root, 15)
        binding.iconView.setResourceImage(R.drawable.primary_header)

        // One colour is read once and used for both the back icon tint and the title text, so the
        // two stay matched.
        val color = resources.getColor(R.color.white500, null)
        binding.contentBinding.btnBack.setColorFilter(color)
        binding.contentBinding.title.setTextColor(color)

        // A span count of 2 gives two items a row for whichever adapter the caller passes.
        binding.recycler.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recycler.adapter = adapter

        // The toolbar button runs `backButton` while system back runs `back`, so a caller can log
        // the click on one path only. The topic levels screen does this: it passes `q`, which logs
        // and then pops, for the button, and `TopicLevelsRunnable` for system back.
        binding.contentBinding.btnBack.setOnClickListener(DebouncedClickListener { backButton.run() })
        addBackPressedAction(back)

        logFragmentEvent(screenEvent, null)
        // The banner placement comes from the caller. The native placement is fixed at
        // "native_category" for both lists, shown in `listContainer` and `nativeAd`.
        showAdWithFallback(bannerPlacement, "native_category", binding.listContainer, binding.nativeAd)
    }
}
