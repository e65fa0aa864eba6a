package com.welnemex.android.institution.model

/** [ConversationsAbilities] together with the institution's bill pay flag. */
data class AllConversationsAbilities(
    val transactionNounsEnabled: Boolean,
    val accountNounsEnabled: Boolean,
    val billPayEnabled: Boolean
)
