/*
 * Looks up the header TextView by R.id.header when the item view is bound; reading header before
 * bindView throws.
 */
package com.welnemex.grip.account.alertsandprotection

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardAlertsHeaderRecyclerHolder : RecyclerHolder() {
    lateinit var header: TextView

    override fun bindView(itemView: View) {
        header = itemView.findViewById(R.id.header)
    }
}
