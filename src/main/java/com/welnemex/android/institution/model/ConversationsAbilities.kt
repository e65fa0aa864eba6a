package com.welnemex.android.institution.model

/** Which kinds of items can be asked about in a conversation. */
data class ConversationsAbilities(
    val transactionNounsEnabled: Boolean,
    val accountNounsEnabled: Boolean
)
