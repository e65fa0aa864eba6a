/*
 * Renders the dashboard card for managing payment cards. bind copies the view state's title, sync
 * spinner and travel-notice visibility into the binding, wires the three click callbacks, and
 * passes the card pages to cardModels to build the list content. Only one of the two lists is
 * shown, picked by how many pages the state holds. An empty view replaces the list container when
 * there are no pages.
 */
package com.welnemex.android.dashboard.presentation.cardmanagement

import androidx.core.view.isVisible
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.dashboard.databinding.CardCardManagementBinding
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType
import com.welnemex.android.sync.model.SyncStatus

/**
 * As a data class, two instances are equal only when the sync status, the view state and all four
 * listener lambdas are equal, so a new lambda instance makes the model differ.
 */
data class CardManagementDashboardCardModel(
    val syncStatus: SyncStatus,
    val viewState: DashboardCardViewState.CardManagement,
    val paymentCardClickListener: (accountId: AccountId, cardId: CardId) -> Unit,
    val travelNoticesClickListener: () -> Unit,
    val cardsMenuClickListener: (DashboardCardViewState) -> Unit,
    val togglePaymentCardClickListener: (CardId, CardType, Boolean) -> Unit,
) : CustomViewBindingRecyclerModel<CardCardManagementBinding, CardManagementDashboardCardHolder>(
  CardCardManagementBinding::inflate,
) {

    override fun createNewHolder(): CardManagementDashboardCardHolder =
        CardManagementDashboardCardHolder()

    override fun bind(
        holder: CardManagementDashboardCardHolder
    ) {
        super.bind(holder)
        holder.views.apply {
            cardsCardTitle.text = viewState.config.card.title

            // The spinner shows only while sync is RUNNING; any other status hides it.
            progressBar.isVisible = syncStatus == SyncStatus.RUNNING
            travelNotices.isVisible = viewState.isTravelNoticesEnabled
            travelNotices.setOnClickListener { travelNoticesClickListener() }
            cardsMenu.setOnClickListener { cardsMenuClickListener(viewState) }

            // With zero pages the empty view shows, and the else branch still runs with an empty
            // model list. One page uses singlePageList, while two or more pages, for example
            // three, switch to multiPageList with one group per page.
            val hasCards = viewState.cardPages.isNotEmpty()
            val hasMultiplePages = viewState.cardPages.size > 1
            cardManagementListContainer.isVisible = hasCards
            emptyView.isVisible = !hasCards
            if (hasMultiplePages) {
                singlePageList.isVisible = false
                multiPageList.isVisible = true
                multiPageList.setPaddingDp(0)
                multiPageList.setModels(
                  cardModels(
                      context = multiPageList.context,
                      paymentCardClickListener = paymentCardClickListener,
                      togglePaymentCardClickListener = togglePaymentCardClickListener,
                      cardData = viewState,
                  ),
                )
            } else {
              singlePageList.isVisible = true
              multiPageList.isVisible = false
              singlePageList.setPaddingDp(0)
              singlePageList.setModels(
                cardModels(
                    context = multiPageList.context,
                    paymentCardClickListener = paymentCardClickListener,
                    togglePaymentCardClickListener = togglePaymentCardClickListener,
                    cardData = viewState,
                ),
              )
            }
        }
    }

    /**
     * Returning true asks for the bound view's saved state to be kept when the model is recycled
     * and rebound.
     */
    override fun shouldSaveViewState(): Boolean = true
}
