/*
 * Shows the one-line tutorial intro screen. "Got it" moves on to the tutorial play destination and
 * back simply pops this screen. Events are logged when the window is ready, on the click, and as a
 * screen view on every resume.
 */
package com.evnelia.color.challenge.presentation.oneline.game.tutorial

import androidx.navigation.fragment.findNavController
import app.ui.base.BaseBindingFragment
import ui.click.DebouncedClickListener
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.facebook.internal.i0_2
import databinding.FragmentOnelineGameTutorialBinding
import app.fragment.ext.addBackPressedAction as handleBackPressed
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.logScreenView

class OnelineGameTutorialFragment :
    BaseBindingFragment<FragmentOnelineGameTutorialBinding>() {

    override fun createBinding(): FragmentOnelineGameTutorialBinding =
        FragmentOnelineGameTutorialBinding.inflate(layoutInflater)

    override fun onWindowReady() {
        i0_2.s(binding!!.root, 15)

        // System back goes up one destination in the nav graph, the same as leaving the screen
        // normally.
        handleBackPressed {
            findNavController().navigateUp()
        }

        binding!!.btnGotIt.setOnClickListener(DebouncedClickListener {
            findNavController().navigate(R.id.tutorialPlayFragment)
            // The click event is logged after navigate has been called.
            logFragmentEvent("click_got_it_tutorial", null)
        })

        logFragmentEvent("osv_tutorial", null)
    }

    override fun onResume() {
        super.onResume()
        logScreenView("PlayLevel_GifTutorial")
    }
}
