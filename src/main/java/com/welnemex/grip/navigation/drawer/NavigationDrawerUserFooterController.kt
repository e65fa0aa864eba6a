/*
 * Builds the rows for the drawer's user footer from the drawer view state. createModels turns each
 * entry of data.userFooterNavigationItems into a list-item model, keeping their order. A row is
 * selected when its item equals the state's selectedItem, and a click passes the row's list object
 * to the constructor callback.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class NavigationDrawerUserFooterController(
    private val clickListener: (SelectableNavigationDrawerListObject<*>) -> Unit
) : RecyclerController() {

    /**
     * Stays null until a state is assigned, and while it is null createModels returns no rows.
     */
    var data: NavigationDrawerViewState? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> =
        data?.let { data ->
            data.userFooterNavigationItems.map { navigationItem(data, it) }.toList()
        } ?: emptyList()

    private fun navigationItem(
        data: NavigationDrawerViewState,
        listItem: SelectableNavigationDrawerListObject<*>
    ): RecyclerModel<*> =
        NavigationDrawerListItemEpoxyModel(
            icon = listItem.imageResId,
            name = listItem.text,
            indicatorCount = listItem.indicatorCount,
            selected = listItem.selectableNavigationItem == data.selectedItem,
            expanded = null,
            clickListener = { clickListener(listItem) }
        ).id(ID_LIST_ITEM_DOMAIN, listItem.selectableNavigationItem.toString())
    companion object {
        private const val ID_LIST_ITEM_DOMAIN = "NavigationDrawerListItem"
    }
}
