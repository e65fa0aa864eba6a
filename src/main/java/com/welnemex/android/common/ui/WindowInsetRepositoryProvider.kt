package com.welnemex.android.common.ui

/**
 * Implemented by an activity that shares its window insets with its fragments.
 */
interface WindowInsetRepositoryProvider {
    val windowInsetRepository: WindowInsetRepository
}
