/*
 * Maps the current drawer state to a copy with the given item selected, and is used as a function
 * from one NavigationDrawerModelState to the next.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationItem

internal class BaseNavigationDrawerViewModelSetSelectedItem1(val selectedItem: SelectableNavigationItem, val viewModel: BaseNavigationDrawerViewModel) : 
            kotlin.jvm.internal.Lambda<NavigationDrawerModelState>(1), 
            Function1<NavigationDrawerModelState, NavigationDrawerModelState> {

    override fun invoke(viewState: NavigationDrawerModelState): NavigationDrawerModelState {
        // When the item is already selected, the footer flag and the expanded group stay as they
        // were.
        return if (viewState.selectedItem == selectedItem) {
            viewState.copy(
                selectedItem = selectedItem
            )
        } else {
            // The state must be a NavigationDrawerViewState or the cast throws. An item with no
            // collapsible parent yields null, which collapses any open group.
            val item = viewModel.collapsibleParentOf(viewState as NavigationDrawerViewState, selectedItem)?.collapsibleNavigationItem
            viewState.copy(
                userFooterSelected = viewState.userFooterNavigationItems.any { it.selectableNavigationItem == selectedItem },
                selectedItem = selectedItem,
                expandedItem = item
            )
        }
    }
}
