package com.welnemex.android.externaltransferaccount.ui.viewmodel

/**
 * What the external transfer account list shows: its rows, and whether there are none.
 */
interface ExternalTransferAccountListViewState {
    val renderableListItems: List<RenderableExternalTransferAccountListItem>
    val isEmpty: Boolean
}
