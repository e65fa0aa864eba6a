package com.welnemex.android.common.ui

/**
 * Whether the app runs under instrumented tests, set once by the application at start.
 */
object TestRun {
    @Volatile
    private var applicationTestRun = false

    val isApplicationTestRun: Boolean
        get() = applicationTestRun

    fun setApplicationTestRun(isTestRun: Boolean) {
        applicationTestRun = isTestRun
    }
}
