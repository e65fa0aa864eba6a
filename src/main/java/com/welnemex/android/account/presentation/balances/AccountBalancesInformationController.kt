/*
 * Turns a loaded balances view state into recycler item models. The view state is held through
 * RebuildProperty and starts as null. Rows come out in a fixed order: the secondary balance and
 * its hold items first, then the primary balance, then the additional message.
 */
package com.welnemex.android.account.presentation.balances

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class AccountBalancesInformationController : RecyclerController() {

    var viewState: AccountBalancesViewState.Loaded? by RebuildProperty(null)

    /**
     * A null viewState yields an empty list, because each row below needs a value read from it.
     */
    override fun createModels(): List<RecyclerModel<*>> = buildList {
        viewState?.secondaryLabelAndAmount?.let {
            add(ViewHoldsListItemModel(it).id(SECONDARY_BALANCE))
            // Hold items are added only when a secondary pair exists. Each item's id is the
            // toString of its second StringProvider.
            addAll(viewState?.holdItems.orEmpty().map { ViewHoldsListItemModel(it).id(it.second.toString()) })
        }

        val primaryLabel = viewState?.primaryLabel
        val primaryAmount = viewState?.primaryAmount
        // Both fields are non-null in Loaded, so this check fails only when viewState is null.
        if (primaryLabel != null && primaryAmount != null) {
            add(PrimaryBalanceListItemModel(primaryLabel, primaryAmount).id(PRIMARY_BALANCE))
        }

        val additionalMessage = viewState?.additionalMessage
        if (additionalMessage != null) {
            add(AdditionalMessageListItemModel(additionalMessage).id(ADDITIONAL_MESSAGE))
        }
    }

    companion object {

        private const val SECONDARY_BALANCE = "SECONDARY_BALANCE"

        private const val PRIMARY_BALANCE = "PRIMARY_BALANCE"

        private const val ADDITIONAL_MESSAGE = "ADDITIONAL_MESSAGE"
    }
}
