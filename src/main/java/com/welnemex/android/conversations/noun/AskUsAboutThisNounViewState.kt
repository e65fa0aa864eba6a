package com.welnemex.android.conversations.noun

import arrow.core.Option
import arrow.core.getOrElse
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.noun.model.NounInfo

/**
 * The "ask us about this" sheet: first the method (an existing conversation, a new one or a call),
 * then, for an existing conversation, the list to pick it from. The texts come from the noun once
 * it has loaded.
 */
data class AskUsAboutThisNounViewState(
    val localNounId: LocalNounId,
    val step: Step,
    val nounInfo: Option<NounInfo>,
    val institutionPhoneNumber: Option<String>,
    val conversations: Option<List<Conversation>>,
) {
    enum class Step {
        METHOD,
        SELECT_A_CONVERSATION,
    }

    val isLoading: Boolean get() = nounInfo.isEmpty()

    val title: String get() = nounInfo.map { it.title }.getOrElse { "" }

    val description: String get() = nounInfo.flatMap { it.details }.getOrElse { "" }

    val selectAConversationDescription: String
        get() = nounInfo.flatMap { it.description }.getOrElse { title }
}
