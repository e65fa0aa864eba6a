/*
 * Holds the views of one account row, looked up by id from the item view given to bindView. Every
 * field is lateinit, so reading one before bindView has run throws
 * UninitializedPropertyAccessException.
 */
package com.welnemex.android.conversations.noun.account

import android.view.View
import android.widget.TextView
import com.welnemex.android.account.view.LastUpdatedChronometer
import com.welnemex.android.common.ui.welnemex.widget.CheckableIconView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.conversations.R

class AccountNounHolder : RecyclerHolder() {

    lateinit var itemView: View
    lateinit var clickableView: View

    lateinit var checkedIcon: CheckableIconView
    lateinit var accountName: TextView
    lateinit var accountBalance: TextView
    lateinit var accountBalanceLabel: TextView
    lateinit var accountNumber: LastUpdatedChronometer


    override fun bindView(itemView: View) {
        this.itemView = itemView
        clickableView = itemView.findViewById(R.id.clickable_view)
        checkedIcon = itemView.findViewById(R.id.checked_icon)
        accountName = itemView.findViewById(R.id.account_name)
        accountBalance = itemView.findViewById(R.id.account_balance)
        accountBalanceLabel = itemView.findViewById(R.id.account_balance_label)
        accountNumber = itemView.findViewById(R.id.account_number)
        // This runs after the lookups because it needs checkedIcon to be assigned already; it
        // turns off animation on the check icon for this row.
        checkedIcon.setShouldAnimate(false)
    }

}
