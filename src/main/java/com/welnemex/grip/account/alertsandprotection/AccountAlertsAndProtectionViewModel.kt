/*
 * Combines three flows (the account's cards, all accounts and the primary institution) into the
 * card list part of viewState. Separately, it runs a two-step fetch whose outcome sets the loading
 * flag and the failure row. The two paths share cardsAndAccounts and showFailureMessage. The flow
 * path stores the map and reads the flag, while the fetch stores the flag and reads the map, so
 * whichever finishes last builds the list from both. Dialog handlers clear the dialog and raise
 * exitProcess.
 */
package com.welnemex.grip.account.alertsandprotection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.FetchCardsUseCase
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.ObserveAccountCardsUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.cardlist.CardListModelState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The card half of an account's alerts and protection screen: the account's cards (when the
 * institution offers card controls), fetched fresh with their rules; a failed fetch shows the
 * failure row with its retry. When the account goes away, a dialog says so and the screen closes.
 */
class AccountAlertsAndProtectionViewModel(
    private val accountId: AccountId,
    observeAccountCardsUseCase: ObserveAccountCardsUseCase,
    observeAccountsUseCase: ObserveAccountsUseCase,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val fetchAdvancedCardRulesUseCase: FetchAdvancedCardRulesUseCase,
    private val fetchCardsUseCase: FetchCardsUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(
        AccountAlertsAndProtectionViewState(cardListViewState = null, isLoading = true, confirmationDialog = null)
    )
    val navigateToCardAlertsAndProtections = SingleLiveEvent<CardId>()
    val exitProcess = SingleLiveEvent<Unit>()

    /**
     * Last fetch outcome, kept so later flow emissions keep the failure row instead of resetting
     * it.
     */
    private var showFailureMessage = false
    /**
     * Latest card-to-accounts map; it stays empty until the flows first emit, so a fetch that
     * finishes earlier builds an empty list.
     */
    private var cardsAndAccounts: Map<Card, List<Account>> = emptyMap()

    init {
        // combine emits only after all three flows have emitted once, then again whenever any one
        // changes, using the latest value of each.
        combine(
            observeAccountCardsUseCase.observe(accountId),
            observeAccountsUseCase.observe(),
            observePrimaryInstitutionUseCase.observe(),
        ) { cards, accounts, institution ->
            if (accounts.none { it.id == accountId }) {
                // Only the dialog is set and the card list stays as it was; the dialog is set
                // again on each emission while the account is missing.
                viewState.update { it.copy(confirmationDialog = accountGoneDialog()) }
                return@combine
            }
            // Without advanced card controls the list is empty even when the account has cards.
            val shownCards = if (institution.abilities.advancedCardControls) cards else emptyList()
            // Each card maps to the accounts named in its accountIdsList; a card listing A and B,
            // with only A present, maps to [A].
            cardsAndAccounts = shownCards.associateWith { card -> accounts.filter { it.id in card.accountIdsList } }
            viewState.update { it.copy(cardListViewState = CardListModelState(showFailureMessage, cardsAndAccounts)) }
        }.launchIn(viewModelScope)
        // Launched after the collection starts; both run in viewModelScope, so their order of
        // completion isn't fixed.
        fetch()
    }

    private fun fetch() {
        viewState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val failed = withContext(dispatchers.io) {
                // Both fetches always run, one after the other; a failed card fetch doesn't stop
                // the rules fetch.
                val cards = fetchCardsUseCase.run()
                val rules = fetchAdvancedCardRulesUseCase.run()
                // Either failure is enough: cards Left with rules Right gives true.
                cards.isLeft() || rules.isLeft()
            }
            showFailureMessage = failed
            viewState.update {
                it.copy(isLoading = false, cardListViewState = CardListModelState(failed, cardsAndAccounts))
            }
        }
    }

    fun onRetryClicked() = fetch()

    fun onCardSelected(cardId: CardId) {
        navigateToCardAlertsAndProtections.value = cardId
    }

    @Suppress("UNUSED_PARAMETER")
    fun onDialogClicked(type: DialogButton) = closeDialog()

    fun onDialogCancelled() = closeDialog()

    private fun closeDialog() {
        viewState.update { it.copy(confirmationDialog = null) }
        // The only dialog this class sets is the account-gone one, so both the button and cancel
        // end the process.
        exitProcess.call()
    }

    private fun accountGoneDialog() = ConfirmationDialogViewState(
        message = R.string.account_no_longer_available.asStringProvider(),
        positiveButtonText = R.string.ok.asStringProvider(),
    )

    class Factory(
        private val observeAccountCardsUseCase: ObserveAccountCardsUseCase,
        private val observeAccountsUseCase: ObserveAccountsUseCase,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val fetchAdvancedCardRulesUseCase: FetchAdvancedCardRulesUseCase,
        @Suppress("unused") private val getAdvancedCardRulesUseCase: GetAdvancedCardRulesUseCase,
        private val fetchCardsUseCase: FetchCardsUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        // ViewModelProvider returns the instance already stored in owner for this class if there
        // is one, so a later call with another accountId gets the view model built for the first
        // id.
        fun create(owner: ViewModelStoreOwner, accountId: AccountId): AccountAlertsAndProtectionViewModel =
            ViewModelProvider(owner, viewModelFactory {
                AccountAlertsAndProtectionViewModel(
                    accountId,
                    observeAccountCardsUseCase,
                    observeAccountsUseCase,
                    observePrimaryInstitutionUseCase,
                    fetchAdvancedCardRulesUseCase,
                    fetchCardsUseCase,
                    dispatchers,
                )
            })[AccountAlertsAndProtectionViewModel::class.java]
    }
}
