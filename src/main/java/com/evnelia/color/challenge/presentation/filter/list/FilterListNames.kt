package com.evnelia.color.challenge.presentation.filter.list

import android.view.LayoutInflater
import android.view.View
import app.filter.list.FilterListViewModel
import app.ui.binding.RelativeListBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import common.ToolbarBinding

/**
 * The filter list names RelativeListBinding's views by their layout ids (the binding's own fields
 * carry generic names in id order) and the view model's state as stateFlow. The binding class has
 * no inflate, so the layout is looked up here.
 */
internal val RelativeListBinding.banner get() = relativeContainer
internal val RelativeListBinding.btnLibrary get() = imageOne
internal val RelativeListBinding.headerBackground get() = imageTwo
internal val RelativeListBinding.rvRecords get() = recycler
internal val RelativeListBinding.toolbarWrapper get() = contentBinding

internal val FilterListViewModel.stateFlow get() = uiState

internal fun inflateRelativeListBinding(inflater: LayoutInflater): RelativeListBinding {
    val view = inflater.inflate(R.layout.fragment_filter_list, null, false)
    fun <T : View> find(id: Int): T = view.findViewById(id)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    return RelativeListBinding(
        view as androidx.constraintlayout.widget.ConstraintLayout,
        find(R.id.banner), find(R.id.btn_library), find(R.id.header_background), find(R.id.native_ad),
        find(R.id.rv_records), ToolbarBinding.bind(find(R.id.toolbar_wrapper))
    )
}
