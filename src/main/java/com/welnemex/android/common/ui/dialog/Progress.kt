package com.welnemex.android.common.ui.dialog

/**
 * Marks a dialog button that shows progress in place of its text.
 */
object Progress
