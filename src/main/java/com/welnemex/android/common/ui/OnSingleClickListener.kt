package com.welnemex.android.common.ui

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores clicks arriving within [minimumIntervalMillis] of the last one it
 * passed on, so a double tap acts once.
 */
class OnSingleClickListener(
    private val minimumIntervalMillis: Long = DEFAULT_INTERVAL_MILLIS,
    private val onSingleClick: (View) -> Unit,
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= minimumIntervalMillis) {
            lastClickTime = now
            onSingleClick(view)
        }
    }

    companion object {
        const val DEFAULT_INTERVAL_MILLIS = 500L

        @JvmStatic
        fun onSingleClick(onClick: (View) -> Unit): OnSingleClickListener = OnSingleClickListener(onSingleClick = onClick)
    }
}

fun View.setOnSingleClickListener(onClick: (View) -> Unit) {
    setOnClickListener(OnSingleClickListener(onSingleClick = onClick))
}

/**
 * For a view whose click navigates: clicks go through [NavigationDebounce], so two views tapped
 * together do not both navigate.
 */
fun View.setOnNavigationClickListener(onClick: (View) -> Unit) {
    setOnClickListener { view -> NavigationDebounce.debounce { onClick(view) } }
}
