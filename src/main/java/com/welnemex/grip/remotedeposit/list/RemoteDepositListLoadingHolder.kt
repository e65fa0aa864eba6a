/*
 * Caches the deposit list's loading-row views, the root card section and its progress view, when
 * the row view is bound.
 */
package com.welnemex.grip.remotedeposit.list

import android.view.View
import com.welnemex.android.common.ui.welnemex.widget.ProgressView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.CardSectionView
import com.welnemex.grip.R

class RemoteDepositListLoadingHolder : RecyclerHolder() {

    lateinit var progressView: ProgressView
    lateinit var itemView: CardSectionView

    override fun bindView(itemView: View) {
        // The cast needs the row layout's root to be a CardSectionView; any other root throws
        // ClassCastException here.
        this.itemView = itemView as CardSectionView
        progressView = itemView.findViewById(R.id.deposit_list_loading_progress)
    }
}
