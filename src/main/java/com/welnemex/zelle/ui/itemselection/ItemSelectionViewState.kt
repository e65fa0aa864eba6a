package com.welnemex.zelle.ui.itemselection

/** A pending choice among items, shown as a selection dialog. */
sealed class ItemSelectionViewState {
    data class Items(val items: List<ItemViewState>) : ItemSelectionViewState()
}
