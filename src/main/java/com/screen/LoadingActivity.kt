package com.screen

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

/**
 * The blank "loading ad" screen the interstitial paths start for result (request code 1001)
 * before showing an ad; they close it with finishActivity(1001). Back does not close it.
 */
class LoadingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_loading)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }
}
