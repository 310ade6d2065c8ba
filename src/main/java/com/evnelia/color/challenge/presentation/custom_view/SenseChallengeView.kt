/*
 * Shows a colour-sense challenge as a grid. setView sets the column count from the challenge type
 * and fills the grid with the tiles the challenge generates. Taps reach a SenseTileClick handler
 * that holds this view, so it can reach the listener set through setListener.
 */
package com.evnelia.color.challenge.presentation.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.SenseLevelGridBinding
import widget.SenseChallengeListener
import color.widget.SenseColorAdapter
import app.callback.SenseTileClick
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.SenseChallenge
import java.util.concurrent.atomic.AtomicBoolean

class SenseChallengeView(context: Context, attribute: AttributeSet?):
    ConstraintLayout(context, attribute, 0) {
    /**
     * Initialised at construction, so the grid exists before setView or setListener can be called.
     */
    private var binding: SenseLevelGridBinding = SenseLevelGridBinding.bind(
        View.inflate(context, R.layout.sense_level_grid, this)
    )
    val initialized = AtomicBoolean(true)
    var listener: SenseChallengeListener? = null; private set

    fun setListener(listener: SenseChallengeListener) {
        this.listener = listener
    }

    /**
     * Each call replaces the adapter, so the grid shows a fresh set of tiles from generateTiles.
     */
    fun setView(senseChallenge: SenseChallenge) {
        (binding.gridView as GridView).numColumns = senseChallenge.type.columns
        val cells = senseChallenge.generateTiles()
        // A tap on a tile runs the answer rule (SenseTileClick 9).
        (binding.gridView as GridView).adapter = SenseColorAdapter(context, cells, SenseTileClick(this, 9))
    }
}
