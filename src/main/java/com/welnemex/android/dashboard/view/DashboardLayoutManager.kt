package com.welnemex.android.dashboard.view

import android.content.Context
import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.utils.Logs
import kotlin.math.max

/**
 * Standard dashboard layout.
 *
 *  A vertical bucket scoll, where the number of columns
 *  is determined from the constructor.
 *
 *  Examples of column distribution based on # of columns:
 *   * 1 - one list
 *   * 2 - odd/even
 *
 *  There is margin-aware logic provided by the parent class.
 */
internal class DashboardLayoutManager(
    private val context: Context,
    private val numberOfColumns: Int
) : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    /** The full scrolled distance of the list of columns */
    private var mCurrentDeltaY: Int = 0

    /** How far the user can scroll, based on the height of the columns */
    private var mMaxDeltaY: Int = 0

    /**
     * Logs are queued during layout and only flushed when a view fails with ClassCastException, so
     * the queue gives context for that failure.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val tag = "dashboardClassCast"
        Logs.pushMessageOnQueue(tag, "Laying out children: isPreLayout ${state.isPreLayout} | isMeasuring ${state.isMeasuring}")

        // Set a break point in the following catch statement to debug more.

        // Very important that we detach all views and scrap them into the recycler. We don't remove
        // all attached views even though we're layout out all children again because this guy
        // internally keeps a record of which view was attached to each layout position along with
        // its layout "params" so they may be restored/optimized later.
        detachAndScrapAttachedViews(recycler)

        // Children are placed in scrolled coordinates: starting at -mCurrentDeltaY puts the first
        // row above the viewport by the current scroll, e.g. scroll 300 starts the column at y =
        // -300.
        var consumedY = -mCurrentDeltaY
        // Integer division, so any remainder is left unused, e.g. width 1081 with 2 columns gives
        // 540 per column and 1 spare pixel.
        val distributionWidth = width / numberOfColumns
        var usedX = 0
        // We must track the max delta between the tallest/shortest lists so that we can
        // prevent the user from scrolling further than necessary.
        var highestListHeight = 0
        for (column in 0 until numberOfColumns) {
            // Track the max top coordinate so we can layout the decorated elements for the next list
            var bottom = 0
            // Items are dealt round-robin across columns: with 2 columns and 5 items, column 0
            // gets 0, 2, 4 and column 1 gets 1, 3.
            for (i in column until state.itemCount step numberOfColumns) {

                // Flush the queued messages before rethrowing so the failing index and layout
                // state are recorded alongside the crash.
                val view = try {
                    recycler.getViewForPosition(i)
                } catch (e: ClassCastException) {
                    Logs.pushMessageOnQueue(tag, "Class cast on list index $i")
                    Logs.flushQueue(tag)
                    throw e
                }
                // Now we tell the view that we want it attached by calling addView(...)...
                addView(view, i)
                // Need to measure the view so that we have access to its dimensions/margins.
                measureChildWithMargins(view, width - distributionWidth, 0)

                // Now because we lay out from scroll starting at zero we add the current
                // vertical scroll to any y-axis value used.
                val top = consumedY
                bottom = top + getDecoratedMeasuredHeight(view)
                val left = usedX
                val right = left + distributionWidth
                // We use the multi-arg layout so we can implicitly add in the margins from
                // the view's "MarginLayoutParams" which is any of "margin", "marginEnd", etc
                // recognized by the attached type of ViewGroup for use with views as its kids.
                layoutDecoratedWithMargins(view, left, top, right, bottom)

                // Vertical move down with respect to the current list
                consumedY = bottom
            }
            // Each view is decorated so lets compute local decorated heights, first each list's,
            // then comparing the longest of all available lists.
            highestListHeight = max(
                highestListHeight,
                // Need to calculate the decorated height such that with the local bottom
                // we're aware of the actual height of the list without the need for dividing
                // by the number of columns.
                mCurrentDeltaY + bottom
            )
            // Reset the local position to padding. Need to use negative currentY because we want
            // to avoid the jump when we layout child views in onLayoutChildren(...)
            consumedY = -mCurrentDeltaY
            // Horizontal move to the right with respect to all lists
            usedX += distributionWidth
        }

        // And finally - compute how far we allow the user to scroll.
        mMaxDeltaY = max(0, highestListHeight - height)
        // When the content has shrunk below the current scroll, shift the children down by the
        // overhang and clamp. For example, scroll 500 with a new max of 300 moves the children by
        // +200.
        if (mMaxDeltaY < mCurrentDeltaY) {
            // We need to bring ourselves back into bounds otherwise we get a jump.
            val overHang = mCurrentDeltaY - mMaxDeltaY
            offsetChildrenVertical(overHang)
            mCurrentDeltaY = mMaxDeltaY
        }
        Logs.pushMessageOnQueue(tag, "Done laying out children")
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        // We specify that views will always fill the shared width on screen.
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun canScrollVertically(): Boolean {
        return true
    }

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int {
        return height
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        return mCurrentDeltaY
    }

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int {
        // Range is max scroll plus viewport height, with extent = height and offset =
        // mCurrentDeltaY, so the scrollbar thumb reaches the end exactly at mMaxDeltaY.
        return mMaxDeltaY + height
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // Clamp to [0, mMaxDeltaY]: at scroll 100 with max 150, dy 80 becomes 50 and dy -130
        // becomes -100.
        var delta = dy
        // Track the scroll such that we don't scroll beyond zero nor the max delta.
        if (dy > 0) {
            // Check if the scroll would make it greater than the max
            if (mCurrentDeltaY + dy > mMaxDeltaY) {
                delta = mMaxDeltaY - mCurrentDeltaY
            }
        } else {
            // Check if the scroll would make it less than zero (aka the max negative number)
            delta = max(dy, -mCurrentDeltaY)
        }

        // We scroll the children the inverse amount we just scrolled.
        offsetChildrenVertical(-delta)
        // And finally increase the current scroll amount that we use when laying out children.
        mCurrentDeltaY += delta
        // For the android framework, it's important to know how much we actually did change
        // so the reported value is the clamped delta.
        return delta
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    /**
     * Offsets the attached children directly without a new layout pass. mCurrentDeltaY must move
     * with them so the next onLayoutChildren keeps the same position.
     */
    override fun scrollToPosition(position: Int) {
        val dy = scrollDistanceToPosition(position)
        offsetChildrenVertical(-dy)
        mCurrentDeltaY += dy
    }

    /**
     * Only the sign of the vertical component gives the scroll direction. It is 0 when no child is
     * found at the position.
     */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return PointF(0f, scrollDistanceToPosition(targetPosition).toFloat())
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        val linearSmoothScroller =
            TopAligningLinearSmoothScroller(context).apply {
                setTargetPosition(position)
            }
        startSmoothScroll(linearSmoothScroller)
    }

    private inner class TopAligningLinearSmoothScroller internal constructor(context: Context) :
            LinearSmoothScroller(context) {

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        /**
         * Adds the same 16dp margin that scrollDistanceToPosition subtracts, so smooth and instant
         * scrolls stop at the same place.
         */
        override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
            // Create some padding so that the view isn't underneath the list's toolbar
            return (super.calculateDyToMakeVisible(view, snapPreference)
                    + ViewUtil.dipToPixels(this@DashboardLayoutManager.context, 16f).toInt())
        }
    }

    /**
     * Returns 0 when no child sits at this index. Otherwise the result is clamped so the scroll
     * stays within [0, mMaxDeltaY]. For example, with 16dp = 48px, a child top of 200 gives 152,
     * but at scroll 0 with max 100 the result is 100.
     */
    private fun scrollDistanceToPosition(position: Int): Int {
        // We'll ensure that the view is at the top of the screen but account for padding so that
        // is well below our toolbar.
        val childTop = (getChildAt(position)?.top ?: return 0) -
            ViewUtil.dipToPixels(context, 16f).toInt()
        // If we're scrolling up, then we care about whether or not we are going to scroll past
        // our current scroll height. Otherwise, we care if we're scrolling beyond the max.
        when {
            // An upward scroll cannot pass the top: with a child top of -348 at scroll 200, the
            // result is -200.
            childTop < 0 -> if (childTop + mCurrentDeltaY < 0) return -mCurrentDeltaY
            else -> if (childTop + mCurrentDeltaY > mMaxDeltaY) return mMaxDeltaY - mCurrentDeltaY
        }
        // Otherwise smooth scroll the way the super class would have.
        return childTop
    }
}
