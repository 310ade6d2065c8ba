/*
 * Shows a list of languages for the user to pick from and confirms the pick with the check button.
 * createBinding builds the binding by looking up each required child view in turn. onViewReady
 * collects the view model's languages and events flows into handlers that work on this fragment.
 * onWindowReady wires up the adapter, toolbar, back handling, click listeners and native ad. The
 * isOnboarding navigation argument sets both the toolbar's look and where navigateNext goes.
 */
package com.evnelia.color.challenge.presentation.language

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseBindingFragment
import ui.click.DebouncedClickListener
import com.veltelix.ads.NativeAdView
import com.bumptech.glide.c_2
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.facebook.internal.i0_2
import common.ToolbarBinding
import app.config.RemoteConfigReader
import databinding.LanguageBinding
import app.fragment.ext.collectOnViewLifecycle as collectFlowInScope
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.fragment.ext.navigateTo as fragmentNavigateTo
import app.fragment.ext.popBackTo
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.showNativeAd
import languagescreen.LanguageAdapter
import app.screen.stats.LanguageListUpdate
import app.screen.stats.LanguageFragmentArgs
import app.screen.stats.LanguageToggleHandler
import app.screen.stats.LanguageClickHandler
import app.screen.stats.LanguageViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data.prefs.AppPreferences

class LanguageFragment :
    BaseBindingFragment<LanguageBinding>() {

    override fun onDestroyView() {
        // The adapter is a lazy field that lives as long as the fragment. Detaching it lets the
        // destroyed RecyclerView unregister from it, so the adapter keeps no reference to the old
        // view hierarchy.
        binding.rvLanguage.adapter = null
        super.onDestroyView()
    }

    fun handleClick(v: View) {
        when (v.id) {
            R.id.btn_back -> navigateNext()
            R.id.btn_check -> {
                // Finds the first selected row and resolves its countryName string resource. The
                // result is null when no row is selected.
                val language =
                    languageAdapter.currentList.firstOrNull { it.selected }?.language?.countryName?.let {
                        getString(it)
                    }
                // When nothing is selected, the language parameter is logged as an empty string.
                logFragmentEvent(
                    "click_V_language", hashMapOf(
                        "language" to (language ?: "")
                    )
                )
                // The check button only saves the choice. Nothing in this method navigates.
                languageViewModel.saveSelectedLanguage()
            }
        }
    }

    override fun createBinding(): LanguageBinding {
        // The view is inflated without a parent. missingId always holds the id being looked up, so
        // the exception below can name the first one that is absent.
        val view = layoutInflater.inflate(R.layout.fragment_language, null, false)
        var missingId = R.id.btn_check
        val btnCheck = c_2.Z(R.id.btn_check, view) as ImageView?
        if (btnCheck != null) {
            missingId = R.id.native_ad
            val nativeAd = c_2.Z(R.id.native_ad, view) as NativeAdView?
            if (nativeAd != null) {
                missingId = R.id.rv_language
                val rvLanguage = c_2.Z(R.id.rv_language, view) as RecyclerView?
                if (rvLanguage != null) {
                    missingId = R.id.toolbar_wrapper
                    val toolbarWrapper = c_2.Z(R.id.toolbar_wrapper, view) as View?
                    if (toolbarWrapper != null) {
                        val toolbar_wrapper = ToolbarBinding.bind(toolbarWrapper)
                        return LanguageBinding(
                            view as ConstraintLayout,
                            btnCheck,
                            nativeAd,
                            rvLanguage,
                            toolbar_wrapper
                        )
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null. For example, if rv_language is absent,
        // missingId is R.id.rv_language and the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    internal val languageViewModel: LanguageViewModel by viewModel()

    private val args by navArgs<LanguageFragmentArgs>()

    /**
     * Reads the navigation argument once, on first use, and caches it for the rest of the
     * fragment's life.
     */
    private val isOnboardingFlow by lazy {
        args.isOnboarding
    }

    private val appPreferences: AppPreferences by inject()

    /**
     * Lazy, so one adapter serves this fragment instance. Tapping an item logs it and selects it
     * (LanguageClickHandler).
     */
    internal val languageAdapter by lazy {
        LanguageAdapter(LanguageClickHandler(this, 2))
    }

    /** True until the first row tap, which shows the native ad once more. */
    internal var isInitialized = true

    internal val languageBinding get() = binding

    fun onClickListener(v: View) = handleClick(v)


    /**
     * There are three outcomes. During onboarding with the remote flag true, it goes to the
     * onboarding screen. During onboarding with the flag false or null, it goes to home, because
     * == true treats null as false. Outside onboarding, it pops the back stack.
     */
    fun navigateNext() {
        val enableFeatures = RemoteConfigReader.features()
        if (isOnboardingFlow) {
            if(enableFeatures.onboarding == true) {
                fragmentNavigateTo(R.id.onboardingFragment, null)
            } else {
                fragmentNavigateTo(R.id.homeFragment, null)
            }
        } else {
            popBackTo(null)
        }
    }

    override fun onViewReady() {
        // The two collect aliases name the same function. Language list emissions go to
        // LanguageListUpdate, and view model events go to LanguageToggleHandler.
        collectFlowOnViewCreated(languageViewModel.languages, LanguageListUpdate(this, null))
        collectFlowInScope(languageViewModel.events, LanguageToggleHandler(this, null))
    }

    override fun onWindowReady() {
        i0_2.s(binding.root, 15)
        binding.rvLanguage.setAdapter(languageAdapter)
        if (isOnboardingFlow) {
            // INVISIBLE rather than GONE keeps the button's space, so the toolbar layout stays the
            // same in both modes.
            binding.toolbarWrapper.btnBack.visibility = android.view.View.INVISIBLE
            binding.toolbarWrapper.title.text = getString(R.string.choose_language)
        } else {
            i0_2.m0(binding.toolbarWrapper.btnBack)
            binding.toolbarWrapper.title.text = getString(R.string.language)
        }

        // During onboarding a system back press does nothing, so the user can only leave through
        // the check button flow.
        addBackPressedAction { if (!isOnboardingFlow) navigateNext() }

        // Both buttons go through a debounced listener into handleClick, which switches on the
        // view id.
        binding.toolbarWrapper.btnBack.setOnClickListener(DebouncedClickListener { handleClick(it) })
        binding.btnCheck.setOnClickListener(DebouncedClickListener { handleClick(it) })
        showNativeAd(binding.nativeAd, "native_language")
        logFragmentEvent("osv_choose_language", null)

    }

}
