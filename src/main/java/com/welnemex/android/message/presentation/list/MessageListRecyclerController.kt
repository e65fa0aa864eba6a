/*
 * Builds one row model per list row from the latest rows, the dual pane's shown row and the
 * multi-selection, and hands row clicks and long clicks to the listeners passed in by the owner.
 */
package com.welnemex.android.message.presentation.list

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class MessageListRecyclerController(
    private val clickListener: (MessageListItem) -> Unit,
    private val longClickListener: (MessageListItem) -> Unit,
) : RecyclerController() {

    /**
     * Null until the first view state arrives.
     */
    var listItems: List<MessageListItem>? by RebuildProperty(null)
    /**
     * Kept apart from selectedId, so a row can be shown as selected for either reason.
     */
    private var multiSelectedIds: Set<MessageListItemId> by RebuildProperty(emptySet())
    private var selectedId: MessageListItemId? by RebuildProperty(null)

    fun setMultiSelectedItems(items: Set<MessageListItemId>) {
        multiSelectedIds = items
    }

    /**
     * The row shown in the details pane of the dual pane, or null for none.
     */
    fun setSelectedItem(item: MessageListItemId?) {
        selectedId = item
    }

    /**
     * Null rows give no models; each model id is the row id's data-class string, which begins with
     * its case name, so a message id and an alert id with the same raw value still differ.
     */
    override fun createModels(): List<RecyclerModel<*>> =
        listItems.orEmpty().map { item ->
            MessageListRowModel(
                item = item,
                selected = item.id == selectedId || item.id in multiSelectedIds,
                clickListener = clickListener,
                longClickListener = longClickListener,
            ).id(item.id.toString())
        }
}
