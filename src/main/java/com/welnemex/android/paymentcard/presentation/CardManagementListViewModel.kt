/*
 * Keeps the card list screen up to date for one account by combining three observed sources: the
 * account, its cards, and the primary institution. Each time the combined flow emits, the cards
 * are reordered, turned into masked rows, and written into viewState along with the account's
 * toolbar label. A tap on a row sends a navigation event to the card-details destination with the
 * account and card ids. The nested Factory creates one instance per account id. The companion
 * builds preview instances over silent sources, so their state comes only from what is set by
 * hand.
 */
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
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardState
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import java.lang.reflect.Proxy

class CardManagementListViewModel(
    private val accountId: AccountId,
    observeAccountUseCase: ObserveAccountUseCase,
    observeAccountCardsUseCase: ObserveAccountCardsUseCase,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * One-off navigation events for the screen; onCardClicked is the only writer shown here.
     */
    val navigation = NavigationLiveEvent()
    /**
     * The screen gets an empty list with no subtext until the combined flow first emits, so
     * viewState is never null before data arrives.
     */
    val viewState = NonNullMutableLiveData(
        CardListViewState(
            renderableItems = emptyList(),
            toolBarSubtext = null,
        )
    )

    init {
        // combine waits until each of the three flows has emitted once, then re-emits with the
        // latest values of all three whenever any one changes. A card update with an unchanged
        // account still rebuilds the whole state.
        combine(
            observeAccountUseCase.observe(accountId),
            observeAccountCardsUseCase.observe(accountId),
            observePrimaryInstitutionUseCase.observe()
        ) { account, cards, institution ->
            Triple(account, cards, institution)
        }.observeWithViewModel(this, dispatchers) { (account, cards, institution) ->
            val orderedCards = cards.sortedByDescending { it.isPrimary }
            // The account can be null, which leaves the toolbar subtext null. Otherwise the
            // subtext is the name followed by the masked numbers in brackets. The stable
            // descending sort just above puts primary cards (true) first and keeps the source
            // order within each group.
            val accountNameAndNumbers = account?.let {
                "${it.name} (${maskAccountNumber(it.numbers)})"
            }
            // Both fields are replaced on every emission, so no row from an earlier emission
            // survives.
            viewState.update {
                it.copy(
                    renderableItems = orderedCards.map {
                        // status falls back to the "unknown" string when the card has no display
                        // or no friendly status. If the institution supports advanced card
                        // controls, both status and cardState are dropped to null. Example:
                        // advancedCardControls false and display null gives status "unknown" and
                        // cardState null. Advanced controls true gives null for both, whatever the
                        // card holds.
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
     * Only the raw string ids are passed on; the details screen has to look the card up again.
     */
    fun onCardClicked(item: CardListRenderableItem) =
        navigation.navigate(
            PaymentCardDestinations.CardManagement.CardList.toCardDetails,
            PaymentCardDestinations.CardManagement.CardDetails.Args(
                accountId.id,
                item.cardId.id,
            )
        )

    companion object {
        /** A source whose every observation stays silent, so a preview's combine never emits. */
        private inline fun <reified T> silentSource(): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> emptyFlow<Nothing>() } as T

        // None of the sources ever emits, so the init combine never fires and viewState keeps
        // whatever value it holds.
        private fun previewViewModel() = CardManagementListViewModel(
            AccountId("preview"),
            ObserveAccountUseCase(silentSource<AccountLocalDataSource>()),
            ObserveAccountCardsUseCase(silentSource<PaymentCardLocalDataSource>()),
            ObservePrimaryInstitutionUseCase(silentSource<InstitutionLocalDataSource>()),
            object : DispatcherProvider {},
        )

        /** Shows the empty-list branch. */
        val EmptyPreviewViewModel by lazy { previewViewModel() }

        /** Shows the list branch with a primary and a second card. */
        val PreviewViewModel by lazy {
            // Setting viewState by hand works here only because the silent sources keep the
            // combine from overwriting it.
            previewViewModel().apply {
                viewState.value = CardListViewState(
                    renderableItems = listOf(
                        CardListRenderableItem(
                            name = "Debit Card", number = "****1234", isPrimary = true, cardId = CardId("1"),
                            status = R.string.unknown.asStringProvider(), cardState = CardState.INFO,
                            cardNumberContentDescription = "1 2 3 4",
                        ),
                        CardListRenderableItem(
                            name = "Travel Card", number = "****5678", isPrimary = false, cardId = CardId("2"),
                            cardState = null, cardNumberContentDescription = "5 6 7 8",
                        ),
                    ),
                    toolBarSubtext = "Checking (****0001)",
                )
            }
        }
    }

    /**
     * Holds the dependencies shared by every screen; create binds the per-screen account id.
     */
    class Factory(
        val observeAccountUseCase: ObserveAccountUseCase,
        val observeAccountCardsUseCase: ObserveAccountCardsUseCase,
        val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        val dispatchers: DispatcherProvider
    ) {
        fun create(
            accountId: String,
        ): ViewModelProvider.Factory = viewModelFactory {
            // The raw string id is wrapped in AccountId here, at the only place the view model
            // gets built from outside.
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
