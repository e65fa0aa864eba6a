package com.welnemex.android.navigation

/**
 * Data class representing the result of a pop operation.
 */
internal data class PopResult(
    /**
     * The updated [Flow] entry after the pop operation.
     */
    val updatedFlow: StackEntry.Flow,
    /**
     * The list of [StackEntry] items that were popped.
     */
    val poppedEntries: List<StackEntry>,
    /**
     * Indicates whether the pop was handled.
     */
    val popHandled: Boolean,
)
