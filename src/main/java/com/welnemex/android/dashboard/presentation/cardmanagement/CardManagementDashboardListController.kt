/*
 * Turns the card-management view state into list models. Each page of the state becomes one
 * EpoxyModelGroup inflated from the carousel page layout. In page order, that group holds a header
 * model for every Left entry and a card row model for every Right entry. Both click callbacks and
 * the Android context are passed through to every card row.
 */
package com.welnemex.android.dashboard.presentation.cardmanagement

import android.content.Context
import arrow.core.Either
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType

fun cardModels(
    context: Context,
    paymentCardClickListener: (accountId: AccountId, cardId: CardId) -> Unit,
    togglePaymentCardClickListener: (CardId, CardType, Boolean) -> Unit,
    cardData: DashboardCardViewState.CardManagement,
): List<EpoxyModel<*>> {

    val groupedCardsPages: MutableList<List<EpoxyModel<*>>> = mutableListOf()

    cardData.cardPages.forEach { cardPage ->
        val groupedCardsModels: MutableList<EpoxyModel<*>> = mutableListOf()

        // At index 0, getOrNull returns null, which is not a Left, so a card that opens a page
        // gets a divider. For a page of header, card A and card B, A has no divider and B has one.
        cardPage.forEachIndexed { index, item ->
            val it =
                when (item) {
                    is Either.Left -> CardManagementDashboardCardHeader(
                        item.value.headerText(),
                    )
                    is Either.Right ->
                        CardManagementDashboardListItemModel(
                          cardId = item.value.card.id,
                          accountId = item.value.card.accountIdsList.firstOrNull(),
                          title = item.value.titleV2(),
                          subText = item.value.subtextV2(
                              context = context,
                          ),
                          isPrimaryCard = item.value.card.isPrimary,
                          // true unless the previous entry on this page is an account header
                          showCardDivider = cardPage.getOrNull(index - 1) !is Either.Left,
                          cardNumberContentDescription = item.value.cardNumberContentDescription(),
                          paymentCardClickListener = paymentCardClickListener,
                          togglePaymentCardClickListener = togglePaymentCardClickListener,
                      ).id(item.value.card.id.id)
                }
            // A card with no linked account ids gets a null accountId from firstOrNull. Each row's
            // Epoxy id is taken from its card id, so rows can be matched across rebinds.
            groupedCardsModels.add(it)
        }
        groupedCardsPages.add(groupedCardsModels)
    }

    // An empty cardPages yields an empty list. Otherwise there is exactly one group per page, in
    // the same order.
    return groupedCardsPages.map {
        EpoxyModelGroup(
            R.layout.row_carousel_page,
            it,
        )
    }
}
