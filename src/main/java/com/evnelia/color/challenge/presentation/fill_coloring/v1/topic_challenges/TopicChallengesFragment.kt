/*
 * Shows one topic's challenges in a two-column grid, building its binding by hand from the views
 * of fragment_topic_list. TopicChallengesFactory supplies the pieces by kind: 0 the adapter, 1 the
 * topic name and 2 the view model parameters, each read lazily on first use. Once the view is
 * ready, TopicChallengesCollector receives the view model's uiStateCollector. The toolbar back
 * button and the system back both run FragmentTask kind 0.
 */
package com.evnelia.color.challenge.presentation.fill_coloring.v1.topic_challenges

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.collectOnViewLifecycle
import app.screen.onboard.ChallengeAdapter
import app.screen.onboard.FragmentTask
import app.screen.onboard.TopicChallengesCollector
import app.screen.onboard.TopicChallengesFactory
import app.screen.onboard.TopicChallengesFragmentArgs
import app.screen.onboard.TopicChallengesViewModel
import app.ui.base.BaseBindingFragment
import app.ui.binding.ImageListCompactBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.FillTopicType
import com.facebook.internal.i0_2
import com.veltelix.ads.NativeAdView
import image.setResourceImage
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import common.ToolbarBinding
import ui.click.DebouncedClickListener

/**
 * The challenges of one topic in a grid, each with its win badge (wins come from Room through
 * TopicChallengesLoader). It has no layout of its own: it shows fragment_topic_list, the same
 * header, list, toolbar and ad slots as the topic list.
 */
class TopicChallengesFragment : BaseBindingFragment<ImageListCompactBinding>() {

    /**
     * Lazy because requireArguments only succeeds once the fragment has its arguments.
     */
    val args = lazy { TopicChallengesFragmentArgs.fromBundle(requireArguments()) }

    /**
     * The factory result is cast to String on first read, so a different result type throws
     * ClassCastException there.
     */
    val topicName: String by lazy { TopicChallengesFactory(this, 1).invoke() as String }

    /**
     * This holds the Lazy itself rather than delegating to it, so callers read viewModel.value;
     * the kind 2 parameters are built only when the view model is first created.
     */
    val viewModel = viewModel<TopicChallengesViewModel>(parameters = {
        TopicChallengesFactory(this, 2).invoke() as ParametersHolder
    })

    /**
     * One adapter is kept for the fragment's whole life and outlives each view, which is why
     * onDestroyView detaches it.
     */
    val adapter = lazy { TopicChallengesFactory(this, 0).invoke() as ChallengeAdapter }

    override fun getStatusBarColor(): Int = resources.getColor(R.color.primary, null)

    override fun getNavigationBarColor(): Int = resources.getColor(R.color.primary, null)

    override fun createBinding(): ImageListCompactBinding {
        val view = layoutInflater.inflate(R.layout.fragment_topic_list, null, false)
        val banner = view.findViewById<LinearLayout>(R.id.banner)
        val headerBackground = view.findViewById<ImageView>(R.id.header_background)
        val nativeAd = view.findViewById<NativeAdView>(R.id.native_ad)
        val rvChallenges = view.findViewById<RecyclerView>(R.id.rv_topics)
        val toolbarWrapper = view.findViewById<View>(R.id.toolbar_wrapper)
        // The arguments follow the constructor order: the header image becomes iconView and the
        // banner becomes listContainer. The root cast requires the layout's root to be a
        // ConstraintLayout.
        return ImageListCompactBinding(
            headerBackground, banner, view as ConstraintLayout,
            rvChallenges, nativeAd, ToolbarBinding.bind(toolbarWrapper)
        )
    }

    override fun onDestroyView() {
        // Clearing the adapter before super drops the old RecyclerView's link from the adapter
        // that survives it.
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    override fun onViewReady() {
        collectOnViewLifecycle(viewModel.value.uiStateCollector, TopicChallengesCollector(this))
    }

    override fun onWindowReady() {
        i0_2.s(binding.root, 15)
        binding.iconView.setResourceImage(R.drawable.primary_header)

        val color = resources.getColor(R.color.white500, null)
        binding.contentBinding.btnBack.setColorFilter(color)
        binding.contentBinding.title.setTextColor(color)
        // A topic with a localized title shows that title, any other the name from the list.
        binding.contentBinding.title.text =
            FillTopicType.getByName(topicName)?.let { getString(it.title) } ?: topicName

        binding.recycler.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recycler.adapter = adapter.value
        binding.recycler.itemAnimator = DefaultItemAnimator()

        // Both back paths share the same task, so back behaviour changes in that one place.
        binding.contentBinding.btnBack.setOnClickListener(DebouncedClickListener { FragmentTask(this, 0).run() })
        addBackPressedAction(FragmentTask(this, 0))
    }
}
