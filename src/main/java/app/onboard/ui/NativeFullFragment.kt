package app.onboard.ui

import androidx.viewbinding.ViewBinding
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.ui.base.BaseBindingFragment
import app.ui.binding.NativeFullBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Pager page with no player of its own; everything it shows follows the index shared through the
 * onboarding screen's view model.
 */
class NativeFullFragment: BaseBindingFragment<NativeFullBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    internal val viewModel: OnboardingViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun createBinding(): NativeFullBinding {
        return NativeFullBinding.bind(layoutInflater.inflate(R.layout.fragment_native_full, null, false))
    }

    override fun onViewReady() {
        // OnboardAdLoader receives each index emitted once the view is created.
        collectFlowOnViewCreated(
            flow = viewModel.index,
            action = OnboardAdLoader(this@NativeFullFragment),
        )
    }

    override fun onWindowReady() {

    }

}
