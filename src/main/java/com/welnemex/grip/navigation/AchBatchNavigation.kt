package com.welnemex.grip.navigation

/**
 * Implemented by the screen host that can show the ACH batches waiting for approval.
 */
interface AchBatchNavigation {
    fun showAchBatch()
}
