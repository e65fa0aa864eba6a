package com.welnemex.android.dashboard.presentation.message

/** The messages card's menu: starting a conversation is offered when conversations are on. */
data class MessageCardMenuViewState(
    val canStartConversation: Boolean,
)
