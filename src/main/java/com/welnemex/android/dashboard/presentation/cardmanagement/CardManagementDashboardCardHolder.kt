/*
 * Binds a dashboard card that shows content either as a vertical list or as a horizontal list that
 * snaps to pages. bindView wires both lists, attaches the paging decoration and snap helper to the
 * horizontal one, and hooks the arrow buttons. The decoration's callback then refreshes the
 * arrows, counter and dot indicator, and the arrow targets are read back from that indicator.
 */
package com.welnemex.android.dashboard.presentation.cardmanagement

import android.content.res.ColorStateList
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.CardCardManagementBinding
import com.welnemex.android.dashboard.view.PagingDecoration
import kotlin.math.max
import kotlin.math.min

class CardManagementDashboardCardHolder : CustomViewBindingRecyclerHolder<CardCardManagementBinding>() {

    /**
     * Chooses the paging control by page count: more than five pages shows the text counter, two
     * to five shows the dots, and one or zero pages also hides both arrows. The counter and dots
     * are still updated while hidden.
     */
    val pagingDecoration =
        PagingDecoration { currentIndex, offset, numPages ->
            views.pageCount.isVisible = numPages > 5
            views.pagingIndicator.isVisible = numPages in 2..5
            if (numPages <= 1) {
                views.previous.isVisible = false
                views.next.isVisible = false
            } else {
                val hasPrevious = currentIndex > 0
                // With 3 pages at index 2, hasNext is false, so the next arrow is dimmed and
                // disabled.
                val hasNext = currentIndex + 1 != numPages
                val color = context.getColorIntFromAttr(R.attr.body_text_primary_color)
                // An unavailable arrow keeps the primary text color at alpha 77 of 255, about 30
                // percent.
                val nextColor = if (hasNext) color else ColorUtils.setAlphaComponent(color, ALPHA_OPACITY_30)
                val previousColor = if (hasPrevious) color else ColorUtils.setAlphaComponent(color, ALPHA_OPACITY_30)
                views.previous.isVisible = true
                views.next.isVisible = true
                views.previous.imageTintList = ColorStateList.valueOf(previousColor)
                views.next.imageTintList = ColorStateList.valueOf(nextColor)
                views.previous.isEnabled = hasPrevious
                views.next.isEnabled = hasNext
            }

            // Shown one-based, so index 0 of 8 pages reads "1 / 8".
            views.pageCount.text = "${currentIndex + 1} / $numPages"
            views.pagingIndicator.render(numPages = numPages, currentPage = currentIndex, offset = offset)
        }

    override fun bindView(itemView: View) {
        super.bindView(itemView)
        views.singlePageList.layoutManager = LinearLayoutManager(itemView.context)
        views.multiPageList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        views.multiPageList.addItemDecoration(pagingDecoration)
        PagerSnapHelper().attachToRecyclerView(views.multiPageList)
        EpoxyVisibilityTracker().attach(views.multiPageList)
        views.next.setOnClickListener { views.multiPageList.smoothScrollToPosition(nextPage()) }
        views.previous.setOnClickListener { views.multiPageList.smoothScrollToPosition(previousPage()) }
    }

    /**
     * Targets come from the indicator's current page, so current page 2 gives 3 for next and 1 for
     * previous; previous never goes below 0.
     */
    private fun nextPage(): Int = min(views.pagingIndicator.currentPageIndex + 1, views.pagingIndicator.totalPages)

    private fun previousPage(): Int = max(views.pagingIndicator.currentPageIndex - 1, 0)

    companion object {
        private const val ALPHA_OPACITY_30 = 77
    }
}
