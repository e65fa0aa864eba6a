/*
 * One combination of search text, badge count and filter-button visibility.
 */
package com.welnemex.android.fscc.view.account_selection

data class SearchPreviewData(
    val query: String,
    val filterBadgeCount: Int,
    val showFilterButton: Boolean,
)
