package com.welnemex.android.message.presentation.list

/**
 * The filters the spinner offers, each with the string resource of its label.
 */
data class MessagesListFilterState(val filterItems: List<Pair<Int, FilterMessagesBy>>)
