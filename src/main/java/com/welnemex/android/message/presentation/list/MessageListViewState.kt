/*
 * Holds the filtered rows and whether conversations are offered.
 */
package com.welnemex.android.message.presentation.list

data class MessageListViewState(
    val filteredListItems: List<MessageListItem>?,
    val conversationsEnabled: Boolean,
)
