package com.welnemex.android.common.ui

import android.widget.ProgressBar

/**
 * Sets the progress, animated where the platform can animate it.
 */
fun ProgressBar.setProgressCompat(progress: Int) {
    setProgress(progress, true)
}
