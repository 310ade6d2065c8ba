/*
 * Runs a paged onboarding flow in which the view model's item list feeds the pager adapter and its
 * indicator. The view model's step flow decides which page is shown and whether Next or Get
 * Started is visible. Swipes report the selected page back into step through the page callback,
 * and button clicks set step directly, so both routes end in the same step collector. Skip and Get
 * Started push step to the item count and navigate home. The onboarding-shown flag and the page
 * callback are set up in onWindowReady, and the callback is removed in onDestroyView.
 */
package com.evnelia.color.challenge.presentation.onboarding

import android.view.View
import androidx.core.view.isInvisible
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseBindingFragment
import ui.click.DebouncedClickListener
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.facebook.internal.i0_2
import app.ui.binding.OnboardingBinding
import app.fragment.ext.collectOnViewLifecycle as collectFlow
import app.fragment.ext.logFragmentEvent as logEvent
import app.fragment.ext.navigateTo
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.showNativeAd
import app.onboard.ui.OnboardingPagerAdapter
import app.onboard.ui.OnboardingViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data.prefs.AppPreferences

class OnboardingFragment : BaseBindingFragment<OnboardingBinding>() {

    private val preferences: AppPreferences by inject()
    private val viewModel: OnboardingViewModel by viewModel()
    private var itemAdapter: OnboardingPagerAdapter? = null
    /**
     * Swipes write the selected page into step, which the step collector then applies to the pager
     * and the two buttons.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.setStep(position)
        }
    }


    override fun createBinding(): OnboardingBinding {
        return OnboardingBinding.inflate(layoutInflater)
    }

    override fun onViewReady() {
        // Each new item list builds a fresh adapter that starts at position 0 and re-attaches the
        // indicator; itemAdapter keeps a reference to the latest one.
        collectFlow(viewModel.uiState) { items ->
            val adapter = OnboardingPagerAdapter(this, items, 0).also { itemAdapter = it }
            binding.vpFeaturePreview.adapter = adapter
            binding.pagerIndicator.attachTo(binding.vpFeaturePreview)
        }
        // Step drives both the visible page and the button swap; with three items, step 2 hides
        // Next and shows Get Started.
        collectFlow(viewModel.step) { step ->
            binding.vpFeaturePreview.currentItem = step
            stepAnim(step)
        }
    }

    override fun onWindowReady() {
        showNativeAd(binding.nativeAd, "native_onboard1")

        i0_2.s(binding.root, 15)

        // The flag is written as soon as the window is ready, so reaching this screen marks
        // onboarding as shown before any button is pressed.
        preferences.storage.putBoolean("is_onboarding_shown", true)

        // The callback references the view model, so it is registered here and unregistered in
        // onDestroyView to keep it tied to the pager's view.
        binding.vpFeaturePreview.registerOnPageChangeCallback(pageChangeListener)
        binding.btnSkip.setOnClickListener(DebouncedClickListener { onViewClicked(it) })

        binding.btnNext.setOnClickListener(DebouncedClickListener { onViewClicked(it) })

        binding.btnStarted.setOnClickListener(DebouncedClickListener { onViewClicked(it) })

        addBackPressedAction {}
    }

    override fun onDestroyView() {
        binding.vpFeaturePreview.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroyView()
    }

    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btn_started -> {
                logEvent("click_get_started_obd3", null)
                // With three items this sets step to 3, one past the last page index, before
                // leaving for home.
                viewModel.setStep(viewModel.uiState.value.size)
                navigateTo(R.id.homeFragment, null)
            }

            R.id.btn_skip -> {
                // Step is read before it changes, so the event names the page the user skipped
                // from.
                logClickSkip(viewModel.step.value)
                viewModel.setStep(viewModel.uiState.value.size)
                navigateTo(R.id.homeFragment, null)
            }

            R.id.btn_next -> {
                logClickNext(viewModel.step.value)
                // Next is invisible on the last page (see stepAnim), so this normally moves from
                // one page index to the next.
                viewModel.setStep(viewModel.step.value + 1)
            }
        }
    }

    // Steps without a dedicated event are logged with an empty name
    private fun logClickSkip(step: Int) {
        logEvent(
            when (step) {
                0 -> "click_skip_obd1"
                1 -> "click_skip_obd2"
                else -> ""
            },
            null
        )
    }

    /**
     * Same step-to-event mapping as logClickSkip, using the next events.
     */
    private fun logClickNext(step: Int) {
        logEvent(
            when (step) {
                0 -> "click_next_obd1"
                1 -> "click_next_obd2"
                else -> ""
            },
            null
        )
    }

    private fun stepAnim(step: Int) {
        // The delayed transition must start before the visibility changes below so that it
        // captures the old state, then fades and resizes both buttons at the same time.
        TransitionManager.beginDelayedTransition(
            binding.root,
            TransitionSet().apply {
                setDuration(
                    resources.getInteger(android.R.integer.config_mediumAnimTime)
                        .toLong()
                )
                setOrdering(TransitionSet.ORDERING_TOGETHER)
                addTransition(ChangeBounds().addTarget(binding.btnNext).addTarget(binding.btnStarted))
                addTransition(Fade().apply {
                    addTarget(binding.btnNext)
                    addTarget(binding.btnStarted)
                })
            }
        )

        with(binding) {
            // For N items the last index is N-1, so Next shows for steps below N-1 and Get Started
            // from N-1 on; with five items, step 3 shows Next and step 4 shows Get Started.
            btnNext.isInvisible = step >= viewModel.uiState.value.size - 1
            btnStarted.isInvisible = step < viewModel.uiState.value.size - 1
        }

    }

}
