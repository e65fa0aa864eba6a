/*
 * Caches the views of one transfer-account selection row so the model can fill them in on each
 * bind. bindView must run before any field is read, because every field is lateinit and is only
 * assigned there.
 */
package com.welnemex.grip.transfer.scheduled

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.welnemex.android.common.ui.welnemex.widget.ThemableImageView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class TransferAccountSelectionHolder : RecyclerHolder() {
    /**
     * The whole item view, kept so the model can attach the row's click listener to it.
     */
    lateinit var row: View
    lateinit var name: AppCompatTextView
    lateinit var numbers: AppCompatTextView
    lateinit var secondaryText: AppCompatTextView
    lateinit var balanceLabel: AppCompatTextView
    lateinit var checkMark: ThemableImageView
    lateinit var limitContainer : View
    lateinit var limitInfoText: TextView
    lateinit var limitInfoIcon : ThemableImageView

    /**
     * Each field is looked up by id inside the given row view, so the ids must belong to that
     * row's layout.
     */
    override fun bindView(itemView: View) {
        row = itemView
        name = itemView.findViewById(R.id.name)
        numbers = itemView.findViewById(R.id.numbers)
        secondaryText = itemView.findViewById(R.id.secondary_text)
        balanceLabel = itemView.findViewById(R.id.balance_label)
        checkMark = itemView.findViewById(R.id.check_mark)
        limitContainer = itemView.findViewById(R.id.limit_container)
        limitInfoText = itemView.findViewById(R.id.limits_warning_text)
        limitInfoIcon = itemView.findViewById(R.id.info_icon)
    }
}
