/*
 * Merges two live streams into one AllConversationsAbilities value. The transaction and account
 * noun flags come from the stored conversation abilities, and the bill pay flag comes from the
 * primary institution's abilities.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.AllConversationsAbilities
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Unifies the abilities associated with Conversations
 *
 * Collects the following:
 * * All "Conversation" abilities
 * * Bill Pay from the primary institution
 */
class ObserveAllConversationsAbilitiesUseCase(
        private val conversationAbilitiesLocalDataSource: ConversationAbilitiesLocalDataSource,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase
) {
    fun observe(): Flow<AllConversationsAbilities> {
        val conversationsAbilities = conversationAbilitiesLocalDataSource.observeConversationsAbilities()
        val billPayEnabled = observePrimaryInstitutionUseCase
                .observe()
                .map { it.abilities.billPayEnabled }
        // combine emits nothing until both flows have emitted at least once. After that, each
        // emission from either flow rebuilds the result from the latest value of both, so a change
        // to bill pay alone still produces a new object.
        return combine(conversationsAbilities, billPayEnabled) { abilities, billPayEnabled ->
            AllConversationsAbilities(
                    abilities.transactionNounsEnabled,
                    abilities.accountNounsEnabled,
                    billPayEnabled,
            )
        }
    }
}
