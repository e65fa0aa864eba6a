/*
 * Caches the views of one deposit-account row so a model can fill them: bindView casts the root to
 * CardSectionView and finds the account text, status text, status icon and divider by id.
 */
package com.welnemex.grip.remotedeposit.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.CardSectionView
import com.welnemex.grip.R

class DepositAccountListItemHolder : RecyclerHolder() {
    lateinit var itemView: CardSectionView
    lateinit var account: TextView
    lateinit var statusText: TextView
    lateinit var statusIcon: ImageView
    lateinit var divider: View

    override fun bindView(itemView: View) {
        // This cast throws ClassCastException if the row layout's root is not a CardSectionView.
        this.itemView = itemView as CardSectionView
        account = this.itemView.findViewById(R.id.deposit_account)
        statusText = this.itemView.findViewById(R.id.deposit_status_text)
        statusIcon = this.itemView.findViewById(R.id.deposit_status_icon)
        divider = this.itemView.findViewById(R.id.divider)
    }
}
