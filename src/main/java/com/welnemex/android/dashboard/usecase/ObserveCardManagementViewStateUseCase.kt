/*
 * Builds the card management card's view state from four inputs: the user's accounts, their
 * payment cards, the primary institution and the cards whose status is changing. The accounts flow
 * drives everything. Each new accounts list replaces the previous per-account card subscriptions
 * through flatMapLatest. The merged card list is then combined with the institution and
 * updating-cards flows, so a change in any of them emits a new state.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.paymentcard.usecase.ObserveCardsBeingUpdatedUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * The card management card: the user's payment cards grouped under their accounts. It is built
 * again when a card's status change starts or ends.
 */
class ObserveCardManagementViewStateUseCase(
    private val paymentCardLocalDataSource: PaymentCardLocalDataSource,
    private val observeAccountsUseCase: ObserveAccountsUseCase,
    private val observeCardsBeingUpdatedUseCase: ObserveCardsBeingUpdatedUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observe(configuration: UserDashboardCardConfiguration): Flow<DashboardCardViewState.CardManagement> =
        observeAccountsUseCase.observe().flatMapLatest { accounts ->
            val cards: Flow<List<Card>> = if (accounts.isEmpty()) {
                // Combining an empty list of flows emits nothing. With no accounts, a single empty
                // list is emitted instead, so the card still renders.
                flowOf(emptyList())
            } else {
                // A card returned for two accounts appears in both lists. distinctBy keeps the
                // first occurrence by id, so it shows once.
                combine(accounts.map { paymentCardLocalDataSource.observeCards(it.id) }) { cardLists ->
                    cardLists.flatMap { it.toList() }.distinctBy { it.id }
                }
            }
            // The travel notification ids are the ids of every card whose canManageTravelNotices
            // is true.
            combine(
                cards,
                observePrimaryInstitutionUseCase.observe(),
                observeCardsBeingUpdatedUseCase.observe(),
            ) { allCards, institution, cardsBeingUpdated ->
                buildCardManagementViewState(
                    cards = allCards,
                    accounts = accounts,
                    travelNotifications = allCards.filter { it.canManageTravelNotices }.map { it.id }.toSet(),
                    cardsBeingUpdated = cardsBeingUpdated,
                    institution = institution,
                    configuration = configuration,
                )
            }
        }
}
