/*
 * Builds a live stream of detail-screen state for one transaction, driven by the stored
 * transaction. Each new transaction emission switches, through flatMapLatest, to a fresh
 * combination of enabled accounts with their similar transactions, the primary institution,
 * conversation abilities, the transaction's tags and the current user's id, cancelling the
 * previous combination. A missing transaction yields null, and so does a transaction whose account
 * is not enabled or whose institution lookup gives null. Consecutive equal states are dropped
 * before reaching collectors.
 */
package com.welnemex.android.transaction.usecase

import arrow.core.computations.nullable
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource
import com.welnemex.android.institution.usecase.GetInstitutionUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.SimilarDisplayTransaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource
import com.welnemex.android.transaction.toDisplayUserImage
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ObserveTransactionDetailsStateUseCase(
    private val baseUrl: String,
    private val transactionLocalDataSource: TransactionLocalDataSource,
    private val observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
    private val getInstitutionUseCase: GetInstitutionUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val conversationAbilitiesLocalDataSource: ConversationAbilitiesLocalDataSource,
    private val tagLocalDataSource: TagLocalDataSource,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {

    /**
     * Emits a new state whenever any source changes, or null while the transaction or its account
     * or institution cannot be resolved.
     */
    fun observe(transactionId: TransactionId): Flow<TransactionDetailsState?> {
        // The trailing distinctUntilChanged compares whole states with equals, so source updates
        // that produce an identical state are not re-emitted.
        return transactionLocalDataSource
            .observeTransaction(transactionId)
            .flatMapLatest { transaction ->
                if (transaction == null) {
                    // With no transaction, none of the combined sources are subscribed and a
                    // single null is emitted until the transaction reappears.
                    flowOf(null)
                } else {
                    // combine emits nothing until every one of the five flows has emitted at least
                    // once, then recomputes the state on each later emission from any of them.
                    combine(
                        observeEnabledDisplayAccountsUseCase.observeEnabledDisplayAccounts()
                            .flatMapLatest { displayAccounts ->
                                // One more than displayed, to tell whether more similar transactions exist
                                transactionLocalDataSource.observeSimilarTransactions(
                                    displayAccounts.map { account -> account.id },
                                    transaction.filteredMemo.orNull(),
                                    transactionId,
                                    SIMILAR_TRANSACTION_DISPLAY_COUNT + 1,
                                ).map { displayAccounts to it }
                            },
                        observePrimaryInstitutionUseCase.observe(),
                        conversationAbilitiesLocalDataSource.observeConversationsAbilities(),
                        tagLocalDataSource.observeTags(transactionId),
                        requireCurrentUserUseCase.observe().map { it.welnemexId }.distinctUntilChanged(),
                    ) { (
                            displayAccounts,
                            similarTransactions
                        ),
                        primaryInstitution,
                        conversationsAbilities,
                        tags,
                        currentUserId ->
                        val accountMappings = displayAccounts.associateBy { it.id }
                        // Similar transactions whose account id is not among the enabled accounts
                        // are dropped here, before the display limit and the has-more count are
                        // applied.
                        val transformedDisplayTransactions = similarTransactions.mapNotNull { transaction ->
                            accountMappings[transaction.accountId]?.let {
                                SimilarDisplayTransaction(
                                    transactionId = transaction.id,
                                    date = transaction.date,
                                    amount = transaction.amount,
                                    accountType = it.type,
                                    pendingStatus = transaction.pendingStatus,
                                )
                            }
                        }

                        // Inside nullable, any bind on a null value ends the block early and the
                        // whole state becomes null.
                        nullable {
                            // A transaction on an account that is not enabled produces a null
                            // state, not a partial one.
                            val account = accountMappings[transaction.accountId].bind()
                            // The institution lookup runs again on every combined emission, not
                            // just once per transaction.
                            val institution = getInstitutionUseCase.run(account.institutionId).bind()
                            val displayTransaction = DisplayTransaction(account, transaction, tags)
                            val institutionName = institution.name
                            // Image references are rebuilt with the current user's id; the user
                            // flow was narrowed to that id with distinctUntilChanged, so other
                            // user changes do not trigger recomputation.
                            val displayUserImages = transaction.userImageIds.map {
                                it.toDisplayUserImage(
                                    baseUrl = baseUrl,
                                    userId = UserId(currentUserId),
                                    accountId = transaction.accountId,
                                    transactionId = transactionId
                                )
                            }
                            // Conversations are enabled only when both the stored abilities and
                            // the primary institution allow them. With five similar transactions
                            // fetched, four are shown and hasMoreSimilarTransactions is true; with
                            // four or fewer, all are shown and it is false.
                            TransactionDetailsState(
                                displayTransaction = displayTransaction,
                                institutionName = institutionName,
                                userImages = displayUserImages,
                                isTransactionConversationsEnabled = conversationsAbilities.transactionNounsEnabled &&
                                    primaryInstitution.abilities.conversationsEnabled,
                                similarDisplayTransactions = transformedDisplayTransactions.take(SIMILAR_TRANSACTION_DISPLAY_COUNT),
                                hasMoreSimilarTransactions = transformedDisplayTransactions.size > SIMILAR_TRANSACTION_DISPLAY_COUNT,
                                checkImagesEnabled = primaryInstitution.abilities.checkImagesEnabled
                            )
                        }
                    }
                }
            }
            .distinctUntilChanged()
    }

    companion object {
        /**
         * Drives both the query limit, which is this plus one, and the number of similar
         * transactions shown.
         */
        private const val SIMILAR_TRANSACTION_DISPLAY_COUNT = 4
    }
}
