package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.CollapsibleNavigationItem
import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem

/**
 * What the drawer shows: its rows, the user footer and which row is selected or expanded.
 */
interface NavigationDrawerViewState {
    val navigationItems: List<NavigationDrawerListObject>
    val userFooterNavigationItems: List<SelectableNavigationDrawerListObject<*>>
    val userFooterExpanded: Boolean
    val userFooterState: NavigationDrawerUserFooterState?
    val selectedItem: SelectableNavigationItem?
    val expandedItem: CollapsibleNavigationItem?
    val devOptionsEnabled: Boolean
}
