/*
 * Builds the rows for the account's alert-category screen: one fixed legacy-alerts row always
 * comes first, then one row per category in `data`, sorted by category name. Each category row
 * gets its count of active alerts, the shared icon resolver, the account id and the category click
 * callback. Row ids are "legacyAlerts" for the fixed row and the category name for each category
 * row.
 */
package com.welnemex.android.alertconfig.presentation

import com.welnemex.android.alertconfig.model.AlertCategory
import com.welnemex.android.common.ui.welnemex.icons.IconResolver
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

internal class AccountAlertCategoriesListController(
    private val accountId: String,
    private val iconResolver: IconResolver,
    private val onLegacyAlertsItemClicked: () -> Unit,
    private val onCategoryItemClicked: (AlertCategory) -> Unit,
) : RecyclerController() {
    /**
     * Assigned from outside. Reading it inside `createModels` gives the current list, and it
     * starts empty, so only the legacy row appears at first.
     */
    var data: List<AlertCategoryWithActiveAlertCount> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<*>> =
        listOf(LegacyAlertCategoryModel(onLegacyAlertsItemClicked).id("legacyAlerts")) +
            data
                .sortedBy { it.category.name }
                .map { item ->
                    val category = item.category
                    AlertCategoryModel(category, item.activeAlertCount, iconResolver, accountId, onCategoryItemClicked).id(
                        category.name,
                    )
                }
}
