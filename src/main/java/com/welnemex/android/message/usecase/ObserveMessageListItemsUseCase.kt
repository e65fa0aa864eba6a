/*
 * Merges five flows with combine, so a change in any one of them, a refresh tick included,
 * rebuilds and re-sorts the whole list; nothing is emitted until each flow has emitted at least
 * once.
 */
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
 * newest first, following the stored messages, alerts and conversations; every [refreshes] emission
 * builds the list again.
 */
class ObserveMessageListItemsUseCase(
    private val observeConversationsUseCase: GetConversationsUseCase,
    private val messageDataSource: MessageLocalDataSource,
    private val alertLocalDataSource: AlertLocalDataSource,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
) {
    /**
     * The refreshes flow must emit at least once or no list ever appears; its values themselves
     * are ignored.
     */
    fun observe(refreshes: Flow<Any>): Flow<MessageListItems> =
        combine(
            messageDataSource.observeMessages(),
            alertLocalDataSource.observeAlerts(),
            observePrimaryInstitutionUseCase.observe(),
            refreshes,
            observeConversationsUseCase.observe(),
        ) { messages, alerts, institution, _, stored ->
            val conversationsEnabled = institution.abilities.conversationsEnabled
            // When the institution disables conversations, the stored ones are left out of the
            // list entirely, not just hidden by a filter.
            val conversations = if (conversationsEnabled) stored else emptyList()
            val items = messages.map { MessageListItem.Message(it) } +
                alerts.map { MessageListItem.Alert(it) } +
                conversations.map { MessageListItem.Conversation(it) }
            // Sorted by descending date; conversations with no elements have date 0 and land last,
            // and since the sort is stable, ties keep the order messages, alerts, conversations.
            MessageListItems(items.sortedByDescending { it.date }, conversationsEnabled)
        }
}
