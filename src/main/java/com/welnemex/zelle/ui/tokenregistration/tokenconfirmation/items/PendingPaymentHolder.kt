/*
 * Holds the views of one pending-payment row, looked up by id once in bindView and kept for later
 * binding. Every field is lateinit, so reading one before bindView has run throws
 * UninitializedPropertyAccessException.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.items

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.zelle.ui.R
import com.google.android.material.button.MaterialButton

class PendingPaymentHolder : RecyclerHolder() {
    lateinit var name: TextView
    lateinit var text: TextView
    lateinit var note: TextView
    lateinit var date: TextView
    lateinit var actionButtons: ConstraintLayout
    lateinit var sendButton: MaterialButton
    lateinit var declineButton: Button

    /**
     * Must run before any field is read. Each lookup's result type is taken from the field it is
     * assigned to.
     */
    override fun bindView(itemView: View) {
        name = itemView.findViewById(R.id.name)
        text = itemView.findViewById(R.id.text)
        note = itemView.findViewById(R.id.note)
        date = itemView.findViewById(R.id.date)
        actionButtons = itemView.findViewById(R.id.actionButtons)
        sendButton = itemView.findViewById(R.id.sendButton)
        declineButton = itemView.findViewById(R.id.declineButton)
    }
}
