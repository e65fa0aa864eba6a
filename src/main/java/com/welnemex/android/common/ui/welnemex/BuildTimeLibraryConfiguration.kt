package com.welnemex.android.common.ui.welnemex

/**
 * Optional libraries that are switched on or off when the app is built.
 */
interface BuildTimeLibraryConfiguration {
    val isEnsentaEnabled: Boolean
}
