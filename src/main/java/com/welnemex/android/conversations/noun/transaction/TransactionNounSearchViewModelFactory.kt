package com.welnemex.android.conversations.noun.transaction

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.transaction.usecase.ObserveDoAccountsHaveTransactionsUseCase
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase
import com.welnemex.android.transaction.usecase.search.ObservePagedTransactionQueryUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.conversation.model.ConversationId

/**
 * Holds the dependencies shared by every transaction picker; only the conversation id differs.
 */
class TransactionNounSearchViewModelFactory(
    private val getAttachablesUseCase: GetAttachablesUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
    private val removeAttachableUseCase: RemoveAttachableUseCase,
    private val observePagedTransactionQueryUseCase: ObservePagedTransactionQueryUseCase,
    private val isUserOverAccountThresholdUseCase: IsUserOverAccountThresholdUseCase,
    private val observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val syncAccountsTransactionsUseCase: SyncAccountsTransactionsUseCase,
    private val observeDoAccountsHaveTransactionsUseCase: ObserveDoAccountsHaveTransactionsUseCase,
    private val dispatchers: DispatcherProvider,
) {
    fun create(conversationId: ConversationId): ViewModelProvider.Factory = viewModelFactory {
        TransactionNounSearchViewModel(
            conversationId,
            getAttachablesUseCase,
            addAttachableUseCase,
            removeAttachableUseCase,
            observePagedTransactionQueryUseCase,
            isUserOverAccountThresholdUseCase,
            observeEnabledDisplayAccountsUseCase,
            observePrimaryInstitutionUseCase,
            syncAccountsTransactionsUseCase,
            observeDoAccountsHaveTransactionsUseCase,
            dispatchers,
        )
    }
}
