package com.welnemex.android.common.ui

import androidx.annotation.DrawableRes

/**
 * A drawer row that leads somewhere. [clickListener] navigates through the host's navigation of
 * type [T], which the host hands to [navigator].
 */
data class SelectableNavigationDrawerListObject<T>(
    val navigationItem: SelectableNavigationItem,
    @DrawableRes val icon: Int?,
    val nameStringRes: StringProvider,
    val clickListener: (T) -> Unit,
    val notificationBadgeCount: Int = 0,
    /** Whether choosing the row highlights it as the current item. */
    val isSelectable: Boolean = true,
    /** Whether the row leads out of the app (an institution link opened outside it). */
    val isExternal: Boolean = false,
    /** Whether the row shows a chevron on its right. */
    val useRightNavChevrons: Boolean = false,
) : NavigationDrawerListObject {

    val selectableNavigationItem: SelectableNavigationItem
        get() = navigationItem

    @get:DrawableRes
    val imageResId: Int?
        get() = icon

    val text: StringProvider
        get() = nameStringRes

    val indicatorCount: Int
        get() = notificationBadgeCount

    val selectItemOnNavigate: Boolean
        get() = isSelectable

    /**
     * Navigates with [host], which must implement [T].
     */
    @Suppress("UNCHECKED_CAST")
    val navigator: (Any) -> Unit
        get() = { host -> clickListener(host as T) }
}
