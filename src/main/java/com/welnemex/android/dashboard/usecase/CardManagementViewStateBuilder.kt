/*
 * Builds the card management dashboard state by joining payment cards with the accounts they draw
 * on. Each card becomes a display card holding its known accounts plus travel-notice and updating
 * flags. Every account that any card references is then paired with the display cards using it,
 * and those groups are ordered by the institution's account comparator before being paged.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.account.AccountComparator
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.dashboard.presentation.cardmanagement.DisplayCard
import com.welnemex.android.dashboard.presentation.cardmanagement.DisplayCardAccount
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardId

internal fun buildCardManagementViewState(
    cards: List<Card>,
    accounts: List<Account>,
    travelNotifications: Set<CardId>,
    cardsBeingUpdated: Set<CardId>,
    institution: PrimaryInstitution,
    configuration: UserDashboardCardConfiguration
): DashboardCardViewState.CardManagement {
    // Ids with no matching account resolve to null here and are skipped when building each card's
    // account list.
    val accountsById: Map<AccountId, Account> = accounts.associateBy { it.id }
    val displayCards =
        cards.mapNotNull { card: Card ->
            val cardAccounts =
                card.accountIdsList.mapNotNull {
                    accountsById[it]
                }
            // A card whose account ids match none of the given accounts is left out of the display
            // list entirely.
            if (cardAccounts.isEmpty()) {
                null
            } else {
                DisplayCard(
                    card = card,
                    accounts =
                        cardAccounts.map {
                            DisplayCardAccount(
                                accountId = it.id,
                                nickname = it.name
                            )
                        },
                    isTravelNoticeAllowed = travelNotifications.contains(card.id),
                    isTravelNoticeAccessible = institution.abilities.advancedCardControls,
                    isUpdating = cardsBeingUpdated.contains(card.id),
                )
            }
        }
    // Gathers every card's account ids, drops repeats, then keeps the given accounts found among
    // them, in the order of the accounts list.
    val accountsForDisplay: List<Account> =
        cards.fold(mutableListOf<AccountId>()) { accumulator, card ->
            accumulator.addAll(card.accountIdsList); accumulator
        }.distinctBy { it.id }.let {
            accounts.filter { account ->
                it.contains(account.id)
            }
        }
    // A card linked to two accounts is listed under both; for example card A on accounts 1 and 2
    // yields 1 to [A] and 2 to [A].
    val sortedAccounts: Map<Account, List<DisplayCard>> =
        accountsForDisplay.associateWith { account ->
            displayCards.filter {
                it.card.accountIdsList.contains(account.id)
            }
        }.toSortedMap(AccountComparator(institution.id))
    return DashboardCardViewState.CardManagement(
        configuration = configuration,
        cards = displayCards,
        travelNoticeHelpAvailable = institution.abilities.travelNotices,
        accounts = sortedAccounts.toPages()
    )
}
