/*
 * One choice in a selection list: its title, an optional second line, and whether it is checked.
 */
package com.welnemex.zelle.ui.itemselection

data class ItemViewState(
    val title: String,
    val subtitle: String?,
    val isSelected: Boolean,
)
