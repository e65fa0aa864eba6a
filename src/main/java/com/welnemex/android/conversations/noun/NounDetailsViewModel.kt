/*
 * Loads one noun by id and works out where a tap on it should lead, publishing both through one
 * view state alongside the conversation abilities. On construction it starts observing abilities
 * and launches a coroutine that reads the noun on the io dispatcher. A missing noun fires the exit
 * event instead of updating the state. For a found noun, its reference id is resolved off the main
 * thread to a transaction, account or payment target, which is stored with the noun.
 * navigateToLocal later hands that stored target to a caller-supplied lambda.
 */
package com.welnemex.android.conversations.noun

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import arrow.core.None
import arrow.core.some

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.database.conversation.NounDao
import com.welnemex.android.institution.model.AllConversationsAbilities
import com.welnemex.android.institution.usecase.ObserveAllConversationsAbilitiesUseCase
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.usecase.GetTransactionUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.noun.model.Noun

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NounDetailsViewModel(
    nounId: String,
    private val abilitiesUseCase: ObserveAllConversationsAbilitiesUseCase,
    private val nounDao: NounDao,
    private val getTransactionUseCase: GetTransactionUseCase,
    private val getAccountUseCase: GetAccountUseCase,
    private val getPartialPaymentUseCase: GetPartialPaymentUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {
    val exit = SingleLiveEvent<Unit>()
    /**
     * Starts with no noun, all three abilities false and a Unit navigation target, so observers
     * get a complete state before any load finishes.
     */
    val viewState = NonNullMutableLiveData(
        NounDetailsViewState(
            noun = None,
            abilities = AllConversationsAbilities(false, false, false),
            localNavigation = LocalNavigationData(Unit)
        )
    )

    init {
        checkForAbilities()
        loadNoun(nounId)
    }

    /**
     * Each abilities emission replaces only the abilities field, leaving the noun and navigation
     * target untouched.
     */
    private fun checkForAbilities(): Job =
        abilitiesUseCase.observe().observeWithViewModel(this, dispatchers) { abilities ->
            viewState.applyUpdate { copy(abilities = abilities) }
        }

    private fun loadNoun(nounId: String) {
        viewModelScope.launch {
            val nounInfo = withContext(dispatchers.io) {
                readNoun(nounId)
            }
            // A null from the DAO means no stored noun; the screen is told to exit and the view
            // state keeps its empty noun.
            if (nounInfo == null) {
                exit.call()
            } else {
                val localNavigationData = loadLocalData(nounInfo)
                viewState.applyUpdate {
                    copy(
                        noun = nounInfo.some(),
                        localNavigation = localNavigationData
                    )
                }
            }
        }
    }

    /**
     * Checks run in the order transaction, account, payment, so a noun matching several uses the
     * first; any other noun gets Unit, meaning no local target.
     */
    private suspend fun loadLocalData(nounInfo: Noun): LocalNavigationData {
        return if (NounInfoCreator.isWelnemexTransaction(nounInfo)) {
            loadTransaction(nounInfo.referenceId)
        } else if (NounInfoCreator.isWelnemexAccount(nounInfo)) {
            loadAccount(nounInfo.referenceId)
        } else if (NounInfoCreator.isWelnemexPayment(nounInfo)) {
            loadPayment(nounInfo.referenceId)
        } else {
            LocalNavigationData(Unit)
        }
    }

    private suspend fun loadPayment(referenceId: String): LocalNavigationData {
        val partialPayment = withContext(dispatchers.io) {
            getPartialPaymentUseCase.run(PaymentId(referenceId))
        }
        // A missing payment falls back to Unit, the same as an unmatched noun.
        return partialPayment?.let {
            LocalNavigationData(it)
        } ?: LocalNavigationData(Unit)
    }

    private suspend fun loadAccount(referenceId: String): LocalNavigationData {
        val accountId = withContext(dispatchers.io) {
            getAccountUseCase.run(AccountId(referenceId))
        }?.id
        return accountId?.let {
            LocalNavigationData(it)
        } ?: LocalNavigationData(Unit)
    }

    /**
     * The target pairs the owning account id with the transaction id; if the transaction or its
     * account id is not found, Unit is used instead.
     */
    private suspend fun loadTransaction(referenceId: String): LocalNavigationData {
        val transactionId = TransactionId(referenceId)
        val accountId = withContext(dispatchers.io) {
            readTransactionAccountId(transactionId)
        }
        return if (accountId == null) {
            LocalNavigationData(Unit)
        } else {
            LocalNavigationData(accountId to transactionId)
        }
    }

    private suspend fun readTransactionAccountId(transactionId: TransactionId): AccountId? {
        return getTransactionUseCase.run(transactionId)?.accountId
    }

    /**
     * Blocking read; within this class it is only called on the io dispatcher.
     */
    fun readNoun(nounId: String) = nounDao.getNounSync(nounId)

    /**
     * Reads the current state at call time, so before loading finishes the lambda receives the
     * Unit target.
     */
    fun navigateToLocal(navigate: (LocalNavigationData) -> Unit) {
        navigate(viewState.value.localNavigation)
    }
}
