/*
 * Turns a NavigationDrawerViewState into the rows of the drawer list: a logo row, a divider, then
 * rows for each navigation item. An expanded collapsible group is followed by its children.
 * Assigning data goes through RebuildProperty, and createModels reads it back, so a null state
 * yields no rows. Every row's click goes to the one clickListener, together with the list object
 * that built the row.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.CollapsibleNavigationDrawerListObject
import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.grip.R

class NavigationDrawerController(
    private val clickListener: (NavigationDrawerListObject) -> Unit
) : RecyclerController() {

    var data: NavigationDrawerViewState? by RebuildProperty<NavigationDrawerViewState?>(null)

    override fun createModels(): List<RecyclerModel<*>> = data?.let { createModels(it) } ?: emptyList()

    private fun createModels(data: NavigationDrawerViewState): List<RecyclerModel<*>> {
        return buildList {
            add(institutionLogo())
            add(divider())
            // Each selectable item gives one row, and each collapsible item gives a header plus,
            // if expanded, its children. The when has no else branch.
            addAll(
                data.navigationItems.flatMap { item ->
                    when (item) {
                        is SelectableNavigationDrawerListObject<*> -> listOf(navigationItem(data, item))
                        is CollapsibleNavigationDrawerListObject -> collapsibleItems(data, item)
                    }
                }
            )
        }
    }

    /**
     * An id joins a domain prefix with the item's string form, so a selectable item and a group
     * whose string forms match still get distinct ids. Children shown under a group use the plain
     * list item domain.
     */
    private fun navigationItem(
        data: NavigationDrawerViewState,
        listItem: SelectableNavigationDrawerListObject<*>
    ): RecyclerModel<*> =
        NavigationDrawerListItemEpoxyModel(
            icon = listItem.imageResId,
            name = listItem.text,
            indicatorCount = listItem.indicatorCount,
            selected = listItem.selectableNavigationItem == data.selectedItem,
            clickListener = { clickListener(listItem) }
        ).id(ID_LIST_ITEM_DOMAIN, listItem.selectableNavigationItem.toString())

    private fun collapsibleItems(
        data: NavigationDrawerViewState,
        collapsibleItem: CollapsibleNavigationDrawerListObject
    ): List<RecyclerModel<*>> {
        // Only a group equal to expandedItem shows its children. A null expandedItem keeps every
        // group collapsed.
        val expanded = data.expandedItem == collapsibleItem.collapsibleNavigationItem
        // The header is marked selected only while it is collapsed and holds the selected child.
        // For example, with child B selected, a collapsed group marks its header, while an
        // expanded one marks B's own row instead.
        val collapsibleListItem =
            NavigationDrawerListItemEpoxyModel(
                icon = collapsibleItem.imageResId,
                name = collapsibleItem.text,
                indicatorCount = collapsibleItem.indicatorCount,
                selected = !expanded && collapsibleItem.children.any { it.selectableNavigationItem == data.selectedItem },
                expanded = expanded,
                clickListener = { clickListener(collapsibleItem) }
            ).id(ID_COLLAPSIBLE_LIST_ITEM_DOMAIN, collapsibleItem.collapsibleNavigationItem.toString())
        return if (expanded) {
            listOf(collapsibleListItem) + collapsibleItem.children.map { navigationItem(data, it) }
        } else {
            listOf(collapsibleListItem)
        }
    }

    /**
     * The logo and the divider use fixed ids, since each appears once in a build.
     */
    private fun institutionLogo(): SingleViewEpoxyModel =
        SingleViewEpoxyModel(
            rowLayout = R.layout.view_navigation_drawer_institution_logo
        ).apply { id(ID_INSTITUTION_LOGO) }

    private fun divider(): SingleViewEpoxyModel =
        SingleViewEpoxyModel(
            rowLayout = R.layout.row_navigation_list_divider
        ).apply { id(ID_DIVIDER) }

    companion object {
        private const val ID_DIVIDER = "NavigationDrawerDivider"
        private const val ID_INSTITUTION_LOGO = "NavigationDrawerInstitutionLogo"
        private const val ID_COLLAPSIBLE_LIST_ITEM_DOMAIN = "NavigationDrawerCollapsibleListItem"
        private const val ID_LIST_ITEM_DOMAIN = "NavigationDrawerListItem"
    }
}
