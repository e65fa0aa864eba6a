/*
 * Turns the nullable list of card rule descriptions into recycler models. Each call to
 * createModels sorts the list so that any item labelled exactly "Other" goes last, then maps each
 * item to a CardTypeDescriptionRecyclerModel.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import java.util.Locale

class CardTypeDescriptionsController : RecyclerController() {
    /**
     * While this is null, createModels returns an empty list.
     */
    var data: List<CardRuleItemDescription>? by RebuildProperty(null)

    /**
     * For example, the labels "Other", "atm" and "Bank" give the sort keys (1, "other"), (0,
     * "atm") and (0, "bank"), which sort to atm, Bank, Other.
     */
    override fun createModels(): List<RecyclerModel<*>> {
        return data?.let {
            // "Other" goes last, the rest alphabetically ignoring case
            it.sortedWith(
                compareBy(
                    { description -> if (description.label == "Other") 1 else 0 },
                    { description -> description.label.lowercase(Locale.getDefault()) }
                )
            )
                .map(::createInfoItemModel)
        }.orEmpty()
    }

    private fun createInfoItemModel(item: CardRuleItemDescription): RecyclerModel<CardTypeDescriptionRecyclerHolder> {
        // The model id pairs the fixed DOMAIN_ITEM string with the item's id value.
        return CardTypeDescriptionRecyclerModel(
            label = item.label,
            description = item.description
        ).id(DOMAIN_ITEM, item.id.id)
    }

    companion object {
        private const val DOMAIN_ITEM = "domainItem"
    }
}
