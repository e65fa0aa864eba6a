package com.welnemex.android.dashboard.view

import android.graphics.Canvas
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports, on each draw of a list of one-page-wide items, the page shown, how far the list has
 * scrolled towards the next one (0 to 1) and the number of pages.
 */
class PagingDecoration(
    private val onPageChanged: (currentPageIndex: Int, offset: Float, totalPages: Int) -> Unit,
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val totalPages = parent.adapter?.itemCount ?: 0
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) {
            onPageChanged(0, 0f, totalPages)
            return
        }
        val firstView = layoutManager.findViewByPosition(first)
        val width = firstView?.width ?: 0
        val offset = if (firstView == null || width == 0) 0f else -firstView.left.toFloat() / width
        // Past halfway the next page counts as the one shown.
        val current = if (offset > 0.5f) first + 1 else first
        onPageChanged(current.coerceAtMost((totalPages - 1).coerceAtLeast(0)), offset, totalPages)
    }
}
