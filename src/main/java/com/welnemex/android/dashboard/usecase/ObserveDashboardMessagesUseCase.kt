/*
 * Builds the messages card from the institution's conversations flag, the messages and the alerts,
 * recomputed whenever any of the three emits. When conversations are enabled, each emission also
 * fetches the open conversations and the institution details inside the combine transform. The
 * details are synced from the server only until one sync succeeds, which is tracked by a flag on
 * this instance.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.message.usecase.ObserveMessagesUseCase
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase
import com.welnemex.conversations.institution.usecase.InstitutionDetailsResponse
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The messages card: the bank's messages and alerts, and, where the institution has conversations
 * enabled, the open conversations and who answers them.
 */
class ObserveDashboardMessagesUseCase(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val observeMessagesUseCase: ObserveMessagesUseCase,
    private val alertLocalDataSource: AlertLocalDataSource,
    private val getConversationsUseCase: GetConversationsUseCase,
    private val observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase,
    private val syncInstitutionDetailsUseCase: SyncInstitutionDetailsUseCase,
) {
    /**
     * The flag belongs to the instance, so all flows this instance returns share it. It is set
     * only after a sync that did not throw, so a failed sync is tried again on the next emission.
     */
    private var institutionDetailsSynced = false

    fun observe(input: UserDashboardCardConfiguration): Flow<DashboardCardViewState.Messages> {
        // distinctUntilChanged keeps other institution changes from re-running the combine.
        val conversationsEnabled = observePrimaryInstitutionUseCase.observe()
            .map { it.abilities.conversationsEnabled }
            .distinctUntilChanged()
        return combine(
            conversationsEnabled,
            observeMessagesUseCase.observe(),
            alertLocalDataSource.observeAlerts(),
        ) { enabled, messages, alerts ->
            DashboardCardViewState.Messages(
                config = input,
                conversationsEnabled = enabled,
                messages = messages,
                alerts = alerts,
                conversations = if (enabled) {
                    // This runs on every emission of any source, so a new message or alert also
                    // re-reads the conversations. Only Open conversations are kept.
                    getConversationsUseCase.run(Unit).filter { it.status == ConversationStatus.Open }
                } else {
                    // With conversations disabled, no conversation or details call is made.
                    emptyList()
                },
                institutionDetails = if (enabled) institutionDetails() else null,
            )
        }
    }

    /**
     * The details are synced on first use; a failed sync leaves the card without them.
     */
    private suspend fun institutionDetails() =
        runCatching {
            if (!institutionDetailsSynced) {
                syncInstitutionDetailsUseCase.run(Unit)
                // If the sync throws, this line is skipped, so the flag stays false, and
                // runCatching yields null details. A response other than InstitutionDetails also
                // gives null.
                institutionDetailsSynced = true
            }
            (observeInstitutionDetailsUseCase.run(Unit) as? InstitutionDetailsResponse.InstitutionDetails)?.value
        }.getOrNull()
}
