package com.welnemex.android.paymentcard.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.common.maskAccountNumber
import com.welnemex.android.account.common.truncateForCardNumberContentDescription
import com.welnemex.android.account.common.truncateWithCreditCardMasking
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.R
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.android.paymentcard.usecase.ObserveAccountCardsUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.combine

class CardManagementListViewModel(
    private val accountId: AccountId,
    observeAccountUseCase: ObserveAccountUseCase,
    observeAccountCardsUseCase: ObserveAccountCardsUseCase,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    dispatchers: DispatcherProvider
) : ViewModel() {

    val navigation = NavigationLiveEvent()
    /**
     * Starts with no items and no subtext, so observers get a value before the first combined
     * emission.
     */
    val viewState = NonNullMutableLiveData(
        CardListViewState(
            renderableItems = emptyList(),
            toolBarSubtext = null,
        )
    )

    init {
        // combine emits nothing until all three flows have emitted. After that, any change in any
        // of them rebuilds the whole list.
        combine(
            observeAccountUseCase.observe(accountId),
            observeAccountCardsUseCase.observe(accountId),
            observePrimaryInstitutionUseCase.observe()
        ) { account, cards, institution ->
            Triple(account, cards, institution)
        }.observeWithViewModel(this, dispatchers) { (account, cards, institution) ->
            val orderedCards = cards.sortedByDescending { it.isPrimary }
            // The sort is stable: primary cards (true) come first and the others keep their source
            // order. A null account leaves the toolbar subtext null.
            val accountNameAndNumbers = account?.let {
                "${it.name} (${maskAccountNumber(it.numbers)})"
            }
            viewState.update {
                it.copy(
                    renderableItems = orderedCards.map {
                        // Status falls back to the "unknown" string when there is no friendly
                        // status. Both status and cardState are dropped under advanced card
                        // controls.
                        CardListRenderableItem(
                            name = it.name,
                            number = truncateWithCreditCardMasking(it.number),
                            isPrimary = it.isPrimary,
                            cardId = it.id,
                            cardNumberContentDescription = truncateForCardNumberContentDescription(it.number),
                            status = (it.display?.displayFriendlyStatus?.asStringProvider()
                                ?: R.string.unknown.asStringProvider())
                                .takeUnless { institution.abilities.advancedCardControls },
                            cardState = it.display?.cardState.takeUnless { institution.abilities.advancedCardControls }
                        )
                    },
                    toolBarSubtext = accountNameAndNumbers,
                )
            }
        }
    }

    /**
     * Passes the raw string ids of this view model's account and the clicked card as navigation
     * arguments.
     */
    fun onCardClicked(item: CardListRenderableItem) =
        navigation.navigate(
            PaymentCardDestinations.CardManagement.CardList.toCardDetails,
            PaymentCardDestinations.CardManagement.CardDetails.Args(
                accountId.id,
                item.cardId.id,
            )
        )

    class Factory(
        val observeAccountUseCase: ObserveAccountUseCase,
        val observeAccountCardsUseCase: ObserveAccountCardsUseCase,
        val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        val dispatchers: DispatcherProvider
    ) {
        // Wraps the plain string id in AccountId and builds a new view model with the shared use
        // cases.
        fun create(
            accountId: String,
        ): ViewModelProvider.Factory = viewModelFactory {
            CardManagementListViewModel(
                AccountId(accountId),
                observeAccountUseCase,
                observeAccountCardsUseCase,
                observePrimaryInstitutionUseCase,
                dispatchers,
            )
        }
    }
}
