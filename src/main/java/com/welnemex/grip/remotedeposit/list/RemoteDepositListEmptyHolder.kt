/*
 * Caches the empty-state view of a list row: bindView casts the root to CardSectionView, which
 * throws if the root is another type, and finds the EmptyView by id.
 */
package com.welnemex.grip.remotedeposit.list

import android.view.View
import com.welnemex.android.common.ui.welnemex.widget.EmptyView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.CardSectionView
import com.welnemex.grip.R

class RemoteDepositListEmptyHolder : RecyclerHolder() {
    lateinit var itemView: CardSectionView
    lateinit var emptyView: EmptyView

    override fun bindView(itemView: View) {
        this.itemView = itemView as CardSectionView
        emptyView = this.itemView.findViewById(R.id.deposit_list_empty)
    }
}
