/*
 * Builds a ViewModelProvider.Factory per noun id, passing the same injected dao, use cases and
 * dispatchers into each NounDetailsViewModel it produces. The factory keeps no state beyond those
 * dependencies, so one instance can serve screens for any number of nouns.
 */
package com.welnemex.android.conversations.noun

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.database.conversation.NounDao
import com.welnemex.android.institution.usecase.ObserveAllConversationsAbilitiesUseCase
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase
import com.welnemex.android.transaction.usecase.GetTransactionUseCase
import com.welnemex.android.utils.DispatcherProvider

/**
 * Holds the dependencies shared by every noun details view model; only the noun id differs.
 */
class NounDetailsViewModelFactory(
    private val nounDao: NounDao,
    private val getTransactionUseCase: GetTransactionUseCase,
    private val getAccountUseCase: GetAccountUseCase,
    private val getPartialPaymentUseCase: GetPartialPaymentUseCase,
    private val observeAllConversationsAbilitiesUseCase: ObserveAllConversationsAbilitiesUseCase,
    private val dispatchers: DispatcherProvider
) {
    /**
     * Each call returns a separate factory that captures nounId; every other constructor argument
     * is taken from this object's fields.
     */
    fun create(nounId: String): ViewModelProvider.Factory = viewModelFactory {
        NounDetailsViewModel(
            nounId = nounId,
            abilitiesUseCase = observeAllConversationsAbilitiesUseCase,
            nounDao = nounDao,
            getTransactionUseCase = getTransactionUseCase,
            getAccountUseCase = getAccountUseCase,
            getPartialPaymentUseCase = getPartialPaymentUseCase,
            dispatchers = dispatchers
        )
    }
}
