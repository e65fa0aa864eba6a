package com.welnemex.conversations.noun.model

import arrow.core.Option

/**
 * What a noun says about the app object it names, before it belongs to a conversation.
 */
data class NounInfo(
    val source: String,
    val type: String,
    val referenceId: String,
    val title: String,
    val details: Option<String>,
    val amount: NounAmount,
    val description: Option<String>,
)
