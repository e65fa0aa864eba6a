package com.welnemex.android.message.usecase

import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.message.presentation.list.MessageListItem
import com.welnemex.android.message.presentation.list.MessageListItems
import com.welnemex.android.message.presentation.list.date
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The messages, alerts and (when the institution offers them) conversations of the message center,
 * newest first. The stored conversations are read again on every change and on every [refreshes]
 * emission.
 */
class ObserveMessageListItemsUseCase(
    private val observeConversationsUseCase: GetConversationsUseCase,
    private val messageDataSource: MessageLocalDataSource,
    private val alertLocalDataSource: AlertLocalDataSource,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
) {
    fun observe(refreshes: Flow<Any>): Flow<MessageListItems> =
        combine(
            messageDataSource.observeMessages(),
            alertLocalDataSource.observeAlerts(),
            observePrimaryInstitutionUseCase.observe(),
            refreshes,
        ) { messages, alerts, institution, _ ->
            val conversationsEnabled = institution.abilities.conversationsEnabled
            val conversations = if (conversationsEnabled) observeConversationsUseCase.run(Unit) else emptyList()
            val items = messages.map { MessageListItem.Message(it) } +
                alerts.map { MessageListItem.Alert(it) } +
                conversations.map { MessageListItem.Conversation(it) }
            MessageListItems(items.sortedByDescending { it.date }, conversationsEnabled)
        }
}
