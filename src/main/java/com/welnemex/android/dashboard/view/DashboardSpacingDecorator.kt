package com.welnemex.android.dashboard.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.ViewUtil

/**
 * Spaces the dashboard's cards: a gap below each card, and between columns when there are several.
 */
class DashboardSpacingDecorator(
    private val columnCount: Int,
    context: Context,
) : RecyclerView.ItemDecoration() {

    private val spacing = ViewUtil.dipToPixels(context, 16f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Cards are dealt round-robin across the columns, as DashboardLayoutManager lays them out.
        val column = position % columnCount
        outRect.left = if (column == 0) 0 else spacing / 2
        outRect.right = if (column == columnCount - 1) 0 else spacing / 2
        outRect.bottom = spacing
    }
}
