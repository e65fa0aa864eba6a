/*
 * Holds the drawer's full state as an immutable data class and exposes part of it through the
 * NavigationDrawerViewState interface. navigationItems and selectedItem satisfy the interface
 * directly, and the other interface members are getters over differently named fields. isLoading,
 * noCardsInstitutionLink, showErrorDialog and requiresUserProfileUpdate stay outside the
 * interface.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.CollapsibleNavigationItem
import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.institution.model.InstitutionLink

/**
 * The drawer's state as its view model keeps it; [NavigationDrawerViewState] is what the screen
 * reads of it.
 */
data class NavigationDrawerModelState(
    override val navigationItems: List<NavigationDrawerListObject>,
    val footerItems: List<NavigationDrawerListObject>,
    val isUserFooterExpanded: Boolean,
    override val selectedItem: SelectableNavigationItem?,
    val collapsibleItem: CollapsibleNavigationItem?,
    val userAccount: NavigationDrawerUserFooterState?,
    val isLoading: Boolean,
    val noCardsInstitutionLink: InstitutionLink?,
    val showErrorDialog: Boolean,
    val developerOptionsEnabled: Boolean,
    val requiresUserProfileUpdate: Boolean = false,
) : NavigationDrawerViewState {

    /**
     * Recomputed on each read by dropping footer entries that are not
     * SelectableNavigationDrawerListObject. A footer of selectable A, plain entry B and selectable
     * C reads as A and C.
     */
    override val userFooterNavigationItems: List<SelectableNavigationDrawerListObject<*>>
        get() = footerItems.filterIsInstance<SelectableNavigationDrawerListObject<*>>()

    override val userFooterExpanded: Boolean
        get() = isUserFooterExpanded

    override val userFooterState: NavigationDrawerUserFooterState?
        get() = userAccount

    override val expandedItem: CollapsibleNavigationItem?
        get() = collapsibleItem

    override val devOptionsEnabled: Boolean
        get() = developerOptionsEnabled
}
