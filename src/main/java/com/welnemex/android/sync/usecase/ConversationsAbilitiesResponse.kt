package com.welnemex.android.sync.usecase

/** The conversations settings body: which nouns a conversation can refer to. */
data class ConversationsAbilitiesResponse(
    val nouns: Nouns
) {
    /** Whether transactions and accounts can be asked about. */
    data class Nouns(
        val transactions: Boolean,
        val accounts: Boolean
    )
}
