package com.evnelia.color.challenge.presentation.onboarding

import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * Makes this row a dot indicator of the pager: one dot a page, the current one fully shown.
 * Call it after the pager has its adapter.
 */
fun LinearLayout.attachTo(pager: ViewPager2) {
    removeAllViews()
    val size = (8 * resources.displayMetrics.density).toInt()
    repeat(pager.adapter?.itemCount ?: 0) {
        addView(View(context).apply {
            setBackgroundColor(0xFFFFFFFF.toInt())
            layoutParams = LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
        })
    }
    val select = { position: Int ->
        for (index in 0 until childCount) getChildAt(index).alpha = if (index == position) 1f else 0.4f
    }
    select(pager.currentItem)
    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = select(position)
    })
}
