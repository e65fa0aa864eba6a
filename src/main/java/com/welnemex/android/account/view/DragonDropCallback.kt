package com.welnemex.android.account.view

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Moves rows up and down as they are dragged and hands each move, or a swipe-removal, to the
 * data modifier. Drags start from a row's handle, not from a long press.
 */
class DragonDropCallback(
    private val dataModifier: DataModifier
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    interface DataModifier {
        fun removeItem(position: Int)

        fun moveItem(fromPosition: Int, toPosition: Int)
    }

    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        dataModifier.moveItem(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        dataModifier.removeItem(viewHolder.bindingAdapterPosition)
    }
}
