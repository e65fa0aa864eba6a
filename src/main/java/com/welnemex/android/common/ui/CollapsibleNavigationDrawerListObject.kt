package com.welnemex.android.common.ui

import androidx.annotation.DrawableRes

/**
 * A drawer group: a header row that opens and closes the [children] under it.
 */
data class CollapsibleNavigationDrawerListObject(
    val navigationItem: CollapsibleNavigationItem,
    @DrawableRes val iconId: Int?,
    val title: StringProvider,
    val children: List<SelectableNavigationDrawerListObject<*>>,
) : NavigationDrawerListObject {

    val collapsibleNavigationItem: CollapsibleNavigationItem get() = navigationItem
    val imageResId: Int? @DrawableRes get() = iconId
    val text: StringProvider get() = title

    /** The badges of the rows in the group, added up. */
    val indicatorCount: Int get() = children.sumOf { it.indicatorCount }
}
