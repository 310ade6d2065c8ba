/*
 * Base fragment that inflates a subclass-supplied binding and recolors the host window's status
 * and navigation bars. It then calls onWindowReady and then onViewReady. The binding is cleared
 * when the view is destroyed.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {

    var _binding: T? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView.
     */
    val binding: T get() = _binding!!

    abstract fun createBinding(): T

    /**
     * Both bar colors default to the background color unless a subclass overrides them.
     */
    open fun getNavigationBarColor(): Int {
        return resources.getColor(R.color.background, null)
    }

    open fun getStatusBarColor(): Int {
        return resources.getColor(R.color.background, null)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an attached activity the safe calls skip recoloring, but both hooks still run.
        activity?.window?.statusBarColor = getStatusBarColor()
        activity?.window?.navigationBarColor = getNavigationBarColor()
        onWindowReady()
        onViewReady()
    }

    open fun onWindowReady() {

    }

    open fun onViewReady() {

    }

}
