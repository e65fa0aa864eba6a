package com.welnemex.android.ach.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.ach.R

/**
 * One batch of the active or the history list (row_ach_batch). The row shows activated when it is
 * the dual pane's selection, and opens its batch only while [clickable].
 */
class AchBatchRowViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_ach_batch, parent, false)) {
    val name: TextView = itemView.findViewById(R.id.name)
    val label: TextView = itemView.findViewById(R.id.label)
    private val amount: TextView = itemView.findViewById(R.id.amount)
    private val code: TextView = itemView.findViewById(R.id.code)
    private val companyName: TextView = itemView.findViewById(R.id.company_name)
    private val divider: View = itemView.findViewById(R.id.divider)

    fun bind(
        amount: String,
        type: String,
        companyName: String,
        showDivider: Boolean,
        selected: Boolean,
        clickable: Boolean,
        onClick: () -> Unit,
    ) {
        this.amount.text = amount
        code.text = type
        this.companyName.text = companyName
        divider.isVisible = showDivider
        itemView.isActivated = selected
        itemView.isClickable = clickable
        itemView.setOnClickListener { if (clickable) onClick() }
    }
}
