package com.welnemex.android.message.presentation.list

/**
 * The rows picked by a long click; an empty set ends multi-selection.
 */
data class MultiSelectionState(val selectedItems: Set<MessageListItemId>)
