/*
 * View holder for an account row. bindView caches the row's child views so that a model's bind can
 * fill them without repeated lookups.
 */
package com.welnemex.grip.widget.account

import android.view.View
import com.welnemex.android.account.view.LastUpdatedChronometer
import com.welnemex.android.common.ui.welnemex.widget.AccessibleTextView
import com.welnemex.android.common.ui.welnemex.widget.ThemableImageView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.CardSectionView
import com.welnemex.grip.R

class AccountListAccountHolder : RecyclerHolder() {

    /**
     * This is the row root, narrowed to CardSectionView so models can set its elevated section.
     */
    lateinit var itemView: CardSectionView

    lateinit var accountName: AccessibleTextView
    lateinit var accountIcon: ThemableImageView
    lateinit var balance: AccessibleTextView
    /**
     * The balance label, like the sub-texts, is a LastUpdatedChronometer rather than a plain text
     * view.
     */
    lateinit var balanceLabel: LastUpdatedChronometer
    lateinit var progress: View
    lateinit var subText1: LastUpdatedChronometer
    lateinit var subText2: LastUpdatedChronometer
    lateinit var subText3: LastUpdatedChronometer
    lateinit var divider: View

    override fun bindView(itemView: View) {
        // The cast requires the inflated root to be a CardSectionView, otherwise bindView throws
        // ClassCastException. Every lookup must find its id in that layout.
        this.itemView = itemView as CardSectionView
        this.accountName = itemView.findViewById(R.id.account_name)
        this.accountIcon = itemView.findViewById(R.id.account_type_icon)
        this.balance = itemView.findViewById(R.id.amount)
        this.balanceLabel = itemView.findViewById(R.id.amount_label)
        this.progress = itemView.findViewById(R.id.progress_bar)
        this.subText1 = itemView.findViewById(R.id.subtext_one)
        this.subText2 = itemView.findViewById(R.id.subtext_two)
        this.subText3 = itemView.findViewById(R.id.subtext_three)
        this.divider = itemView.findViewById(R.id.divider)
    }
}
