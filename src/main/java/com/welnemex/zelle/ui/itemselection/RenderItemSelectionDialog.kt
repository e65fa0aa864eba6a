package com.welnemex.zelle.ui.itemselection

import androidx.fragment.app.Fragment

/**
 * Shows the selection dialog tagged [tag] with [viewState], shows it anew when the choices
 * changed, or dismisses it when [viewState] is null.
 */
fun Fragment.renderItemSelectionDialog(viewState: ItemSelectionDialogViewState?, tag: String) {
    val manager = childFragmentManager
    if (manager.isStateSaved) return
    val shown = manager.findFragmentByTag(tag) as? ItemSelectionDialogFragment
    if (shown != null && shown.viewState == viewState) return
    shown?.dismissNow()
    viewState?.let { ItemSelectionDialogFragment.newInstance(it).showNow(manager, tag) }
}
