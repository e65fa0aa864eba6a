package com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes

import com.welnemex.android.common.ui.welnemex.recyclerview.DrawableEpoxyModel
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.paymentcard.model.CardRuleId
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.alertsandprotections.InfoItemRecyclerModel
import com.welnemex.grip.cardmanagement.alertsandprotections.InfoItemRecyclerModelHolder

class CardTransactionTypesController(
    private val notifyUserCheckBoxClickListener: (cardRuleId: CardRuleId, isChecked: Boolean) -> Unit,
    private val blockTransactionCheckBoxClickListener: (cardRuleId: CardRuleId, isChecked: Boolean) -> Unit,
    private val infoClickListener: () -> Unit
) : RecyclerController() {

    var data: List<RenderableTransactionTypeItem>? by RebuildProperty(null)

    companion object {
        // Separate id domains keep item and divider ids distinct even though both use the same
        // index.
        private const val DOMAIN_TRANSACTION_ITEM = "domainTransactionItem"
        private const val DOMAIN_DIVIDER = "domainDivider"
        private const val DOMAIN_INFO_ITEM = "domainInfoItem"
    }

    override fun createModels(): List<RecyclerModel<*>> {
        // Null data yields no rows at all, while an empty list still shows the info item.
        val items = data ?: return emptyList()

        // Only a label exactly equal to "Other" goes last, and the rest compare
        // case-insensitively, so Other, atm, Online becomes atm, Online, Other.
        val models = ArrayList<RecyclerModel<*>>()

        //sort list by alphabet but place "Other" at end
        items.sortedWith(compareBy({ if (it.label == "Other") 1 else 0 },
                { it.label.toLowerCase() })
        ).forEachIndexed { index, item ->
            models.add(
                    createItemModel(
                            index,
                            item.label,
                            item.cardRuleId,
                            item.isAlertSelected,
                            item.isBlockSelected,
                            item.isAlertDisabled,
                            item.alertTintColor,
                            item.blockedTintColor))

            // Every item, the last included, is followed by a divider, so the final divider sits
            // above the info item.
            models.add(createDividerModel(index))
        }

        models += createInfoItemModel()

        return models
    }

    /**
     * Ids and isFirst follow the position after sorting, not cardRuleId, so a rule that moves to a
     * new position gets a different id.
     */
    private fun createItemModel(
        index: Int,
        label: String,
        cardRuleId: CardRuleId,
        isAlertSelected: Boolean,
        isBlockSelected: Boolean,
        isAlertDisabled: Boolean,
        alertTintColor: Int,
        blockedTintColor: Int
    ) =
        CardTransactionItemRuleRecyclerModel(
                isFirst = index == 0,
                label = label,
                cardRuleId = cardRuleId,
                isAlertSelected = isAlertSelected,
                isBlockSelected = isBlockSelected,
                isAlertDisabled = isAlertDisabled,
                alertTintColor = alertTintColor,
                blockedTintColor = blockedTintColor,
                notifyUserCheckBoxClickListener = notifyUserCheckBoxClickListener,
                blockTransactionCheckBoxClickListener = blockTransactionCheckBoxClickListener
        ).id(DOMAIN_TRANSACTION_ITEM, index)

    private fun createDividerModel(index: Int) =
            DrawableEpoxyModel(R.drawable.indented_divider_20dps_with_height)
                    .id(DOMAIN_DIVIDER, index)

    private fun createInfoItemModel() =
        InfoItemRecyclerModel(
            infoIconDescription = R.string.transaction_type_details,
            infoIconClickListener = infoClickListener
        ).id(DOMAIN_INFO_ITEM)
}
