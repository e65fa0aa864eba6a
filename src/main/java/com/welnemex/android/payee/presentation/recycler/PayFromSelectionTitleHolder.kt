/*
 * Holds the label view of a section title row in the pay-from selection list, looked up in
 * bindView.
 */
package com.welnemex.android.payee.presentation.recycler

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.payee.R

internal class PayFromSelectionTitleHolder : RecyclerHolder() {
    lateinit var headerText: TextView

    override fun bindView(itemView: View) {
        headerText = itemView.findViewById(R.id.label)
    }
}
