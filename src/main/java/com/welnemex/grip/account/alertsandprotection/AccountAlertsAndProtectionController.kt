/*
 * Builds the rows for the account alerts and protection list from two optional view states:
 * balance alert settings and a card list. While the balance state is null or showing progress, the
 * list is a single progress row and the card state is ignored. Otherwise balance alert rows come
 * first, then a divider if there are any, then an optional retry failure row, a header when cards
 * exist, and one row per card.
 */
package com.welnemex.grip.account.alertsandprotection

import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.grip.R
import com.welnemex.grip.alert.AlertSection
import com.welnemex.grip.alert.AlertsConfigurationViewState
import com.welnemex.grip.alert.asAlertDetailsEpoxyModels
import com.welnemex.grip.cardmanagement.CardManagementRowViewState
import com.welnemex.grip.cardmanagement.CardRowRecyclerModel
import com.welnemex.grip.cardmanagement.cardlist.CardListViewState

class AccountAlertsAndProtectionController(
        private val onRetryClicked: () -> Unit,
        private val onCardSelected: (CardId) -> Unit,
        internal val editAlertClickListener: (AlertId) -> Unit,
        internal val addAlertClickListener: (AlertSection) -> Unit
) : RecyclerController() {

    var balanceAlertsState: AlertsConfigurationViewState? by RebuildProperty(null)
    var alertAndProtectionState: CardListViewState? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> = buildList {
        // A null balance state gives no rows here; the progress branch below handles that case.
        val balanceAlertModels = balanceAlertsState?.asAlertDetailsEpoxyModels(
            editAlertClickListener,
            addAlertClickListener
        ).orEmpty()

        // A missing card state counts as no failure and no cards.
        val showFailureMessage = alertAndProtectionState?.showFailureMessage ?: false
        // createCardRowModel never returns null, so each row maps to exactly one model, in the
        // rows' order.
        val cardModels: List<RecyclerModel<*>> = alertAndProtectionState?.rows?.flatMap { view ->
            listOfNotNull(createCardRowModel(view)).toList()
        } ?: emptyList()
        // The header appears only above at least one card row, so a failure with no cards shows
        // the failure row alone.
        val shouldShowHeader = cardModels.any()
        val alertModels = listOfNotNull(
            createFailureMessageModel().takeIf { showFailureMessage },
            createCardAlertsHeaderModel().takeIf { shouldShowHeader },
        ).toList() + cardModels

        val dividerModels = createDividerModel(balanceAlertModels)
        when {
            // The `!!` is needed because a delegated var cannot be smart-cast after the null
            // check.
            balanceAlertsState == null || balanceAlertsState!!.isShowingProgress -> {
                addAll(
                    createProgressModel()
                )
            }
            else -> {
                // For example, 2 balance rows, a failure and 3 cards give 2 + 1 divider + 1
                // failure + 1 header + 3 cards = 8 rows; with no balance rows the divider is
                // dropped, giving 5.
                addAll(
                    balanceAlertModels + dividerModels + alertModels
                )
            }
        }
    }

    private fun createDividerModel(balanceAlertModels: List<RecyclerModel<*>>) =
            listOfNotNull(
                    SingleViewEpoxyModel(R.layout.view_divider)
                            .id(DIVIDER_DOMAIN, SECTION_DIVIDER)
                            .takeIf { balanceAlertModels.isNotEmpty() }
            )

    private fun createProgressModel() = listOf(SingleViewEpoxyModel(R.layout.view_alert_progress).id(PROGRESS_DOMAIN))

    private fun createFailureMessageModel(): RecyclerModel<*> =
        FailureMessageRecyclerModel(
            onRetryClicked
        ).id(DOMAIN_FAILURE_MESSAGE_ITEM)

    private fun createCardAlertsHeaderModel(): RecyclerModel<*> =
        CardAlertsHeaderRecyclerModel(StringProvider.stringProviderForResource(R.string.card_alerts_and_protections))
            .id(DOMAIN_CARD_ALERTS_HEADER_ITEM)

    /**
     * The row id pairs the card domain with the card's id, so each card gets its own id.
     */
    private fun createCardRowModel(placement: CardManagementRowViewState): RecyclerModel<*> {
        return CardRowRecyclerModel(
            placement,
            onCardSelected
        ).id(DOMAIN_CARD_ITEM, placement.cardId.id)
    }

    companion object {
        private const val PROGRESS_DOMAIN = "progress"
        private const val DOMAIN_CARD_ITEM = "domainCardItem"
        private const val DIVIDER_DOMAIN = "divider"
        private const val SECTION_DIVIDER = "sectionDivider"
        private const val DOMAIN_FAILURE_MESSAGE_ITEM = "domainFailureMessage"
        private const val DOMAIN_CARD_ALERTS_HEADER_ITEM = "cardAlertsHeaderItem"
    }

    interface Callbacks {
        fun onCardSelected(cardId: CardId)

        fun onRetryClicked()
    }
}
