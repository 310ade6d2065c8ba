/*
 * Lists the one-line puzzle levels in a two-column grid and opens the level the view model names.
 * levelsFlow fills the adapter, and eventFlow gives the level id to open. Remote config chooses
 * between the preview screen and the play screen. The toolbar back button and system back both run
 * BackNavRunnable, and the adapter is detached from the RecyclerView when the view is destroyed.
 */
package com.evnelia.color.challenge.presentation.oneline.oneline_list

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseBindingFragment
import ui.click.DebouncedClickListener
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.facebook.internal.i0_2
import databinding.FragmentOnelineListBinding
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.fragment.ext.addBackPressedAction as handleBackPressed
import app.oneline.logFragmentEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.navigateTo
import app.config.RemoteConfigReader
import app.fragment.ext.showAdWithFallback
import image.loadImage
import app.screen.level.BackNavRunnable
import app.screen.level.LevelClickReference
import app.screen.level.OneLineLevelAdapter
import app.screen.level.OneLineLevelListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OneLineLevelListFragment :
    BaseBindingFragment<FragmentOnelineListBinding>() {

    /**
     * Lazy and held by the fragment, so the same adapter outlives view recreation; see
     * onDestroyView.
     */
    val adapter by lazy {
        OneLineLevelAdapter(LevelClickReference(this))
    }

    val viewModel: OneLineLevelListViewModel by viewModel()

    override fun getStatusBarColor(): Int = resources.getColor(R.color.green, null)

    override fun getNavigationBarColor(): Int = resources.getColor(R.color.green, null)

    override fun createBinding(): FragmentOnelineListBinding =
        FragmentOnelineListBinding.inflate(layoutInflater)

    override fun onViewReady() {
        // Each emitted list replaces the adapter's contents through submitList.
        collectFlowOnViewCreated(viewModel.levelsFlow) {
            adapter.submitList(it)
        }
        // Each event is the number of a level to open: its preview, or its play screen when the
        // preview is switched off.
        collectFlowOnViewCreated(viewModel.eventFlow) {
            if (RemoteConfigReader.shouldRemovePreview()) {
                // For example, level 5 with the preview removed opens play with levelId 5 and
                // isRecord false. Otherwise the preview gets only levelId 5.
                navigateTo(R.id.oneLinePlayFragment, bundleOf("levelId" to it, "isRecord" to false))
            } else {
                navigateTo(R.id.oneLinePreviewFragment, bundleOf("levelId" to it))
            }
        }
    }

    override fun onWindowReady() {
        i0_2.s(binding!!.root, 15)
        binding!!.headerBackground.loadImage(R.drawable.header_oneline)

        // One color tints the back icon and the title text.
        val color = resources.getColor(R.color.white500, null)
        val toolbar = binding!!.toolbarWrapper
        toolbar.btnBack.setColorFilter(color)
        val title = toolbar.tvTitle
        title.setTextColor(color)
        title.text = getString(R.string.one_line_stroke)

        // The toolbar button and system back share one action, so both leave the screen the same
        // way.
        binding!!.toolbarWrapper.btnBack.setOnClickListener(DebouncedClickListener {
            BackNavRunnable(this, 0).run()
        })
        handleBackPressed {
            BackNavRunnable(this, 0).run()
        }
        val manager = GridLayoutManager(requireContext(), 2)
        val recycler = binding!!.rvTopics
        recycler.layoutManager = manager
        recycler.adapter = adapter

        showAdWithFallback(
            "banner_list",
            "native_category",
            binding!!.banner,
            binding!!.nativeAdView
        )

        // This logFragmentEvent is imported from app.oneline, not from app.fragment.ext.
        logFragmentEvent("osv_list_levels_1line", null)
    }

    /**
     * Property initializers run at construction, so screenName is set before onResume reads it
     * even though it is declared below the code that uses it.
     */
    private val screenName = "OneLine_ListLevels"

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onDestroyView() {
        // RecyclerView registers an observer on its adapter. Clearing it here keeps the lazily
        // kept adapter from holding the destroyed view, and it runs before super while the binding
        // is still in use.
        binding!!.rvTopics.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        logScreenView(screenName)
    }
}
