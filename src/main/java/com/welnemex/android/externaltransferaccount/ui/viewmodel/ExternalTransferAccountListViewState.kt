package com.welnemex.android.externaltransferaccount.ui.viewmodel

/**
 * What the external transfer account list shows: its rows, and whether there are none.
 */
interface ExternalTransferAccountListViewState {
    val renderableListItems: List<RenderableExternalTransferAccountListItem>
    val isEmpty: Boolean

    companion object {
        /** A fixed list of rows, as the screen's previews show. */
        operator fun invoke(renderableListItems: List<RenderableExternalTransferAccountListItem>): ExternalTransferAccountListViewState =
            object : ExternalTransferAccountListViewState {
                override val renderableListItems = renderableListItems
                override val isEmpty = renderableListItems.isEmpty()
            }
    }
}
