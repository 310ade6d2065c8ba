/*
 * Builds the settings screen. Once the window is ready it sets the toolbar title, binds the list
 * to a SettingAdapter, fills it with SettingItem.settings and wires a debounced back button. As a
 * ConsentCallback, every consent outcome except onClosed calls setAdsEnabled, and only onLoaded
 * passes true.
 */
package com.evnelia.color.challenge.presentation.setting

import app.ui.base.BaseBindingFragment
import ui.click.DebouncedClickListener
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.coloringchallenge.draw.paint.quiz.lorvebex.databinding.FragmentSettingBinding
import com.evnelia.color.challenge.domain.model.SettingItem
import com.facebook.internal.i0_2
import consent.ConsentCallback
import app.fragment.ext.launchOnViewLifecycle
import app.fragment.ext.setAdsEnabled
import failure.RequestError
import app.settings.SettingAdapter
import app.settings.SettingClickHandler

class SettingFragment : BaseBindingFragment<FragmentSettingBinding>(),ConsentCallback {
    /**
     * Created once per fragment instance, so it lives longer than any single view.
     */
    private val adapter by lazy {
        SettingAdapter(SettingClickHandler(this))
    }

    override fun createBinding() = FragmentSettingBinding.inflate(layoutInflater)

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here before the RecyclerView is
        // destroyed. The next onWindowReady attaches it to the new list.
        binding.rvSetting.adapter = null
        super.onDestroyView()
    }

    override fun onWindowReady() {
        i0_2.s(binding.root, 15)
        binding.toolbarWrapper.title.text = getString(R.string.setting)
        binding.rvSetting.adapter = adapter
        adapter.submitList(SettingItem.settings)
        launchOnViewLifecycle {
            setAdsEnabled()
        }
        binding.toolbarWrapper.btnBack.setOnClickListener(DebouncedClickListener { handleBack() })

    }

    override fun onLoaded() {
        setAdsEnabled(true)
    }

    override fun onDismissed() {
        setAdsEnabled()

    }

    /**
     * A closed consent flow leaves the ad setting as it is.
     */
    override fun onClosed() {

    }

    override fun onFailed(requestCount: Int, maxRequest: Int) {
        setAdsEnabled()

    }

    override fun onError(error: RequestError) {
        setAdsEnabled()

    }

    override fun onResult(subscribed: Boolean) {
        setAdsEnabled()
    }
}
