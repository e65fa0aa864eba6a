package com.welnemex.android.transaction.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Slides the header above a list out of sight while the list scrolls down and back in when it
 * scrolls up or reaches its first row.
 */
class HeaderAnimationScrollListener(
    private val recyclerView: RecyclerView,
    private val header: View,
    private val layoutManager: LinearLayoutManager,
    private val duration: Int,
) : RecyclerView.OnScrollListener() {

    private var isHeaderShown = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when {
            layoutManager.findFirstCompletelyVisibleItemPosition() == 0 || dy < 0 -> showHeader()
            dy > 0 -> hideHeader()
        }
    }

    fun showHeader() {
        if (!isHeaderShown) {
            isHeaderShown = true
            header.animate().translationY(0f).setDuration(duration.toLong()).start()
            recyclerView.animate().translationY(0f).setDuration(duration.toLong()).start()
        }
    }

    private fun hideHeader() {
        if (isHeaderShown) {
            isHeaderShown = false
            header.animate().translationY(-header.height.toFloat()).setDuration(duration.toLong()).start()
            recyclerView.animate().translationY(-header.height.toFloat()).setDuration(duration.toLong()).start()
        }
    }
}
