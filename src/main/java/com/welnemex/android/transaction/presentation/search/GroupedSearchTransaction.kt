package com.welnemex.android.transaction.presentation.search

import com.welnemex.android.transaction.model.DisplayTransaction

/**
 * A search result with its place in its group (the pending ones, or one day's posted ones), which
 * decides how its row is drawn.
 */
data class GroupedSearchTransaction(
    val groupPositionType: GroupPositionType,
    val displayTransaction: DisplayTransaction,
) {
    enum class GroupPositionType {
        ONLY_IN_GROUP,
        FIRST_IN_GROUP,
        MIDDLE_OF_GROUP,
        LAST_IN_GROUP,
    }
}
