/*
 * Holds the row views of one pay-from account, looked up by id in bindView; reading a lateinit
 * field before bindView runs throws.
 */
package com.welnemex.android.payee.presentation.recycler

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.payee.R

internal class PayFromAccountHolder : RecyclerHolder() {
    lateinit var itemView: View
    lateinit var name: TextView
    lateinit var number: TextView
    lateinit var checkMark: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
        name = itemView.findViewById(R.id.name)
        number = itemView.findViewById(R.id.number)
        checkMark = itemView.findViewById(R.id.check_mark)
    }
}
