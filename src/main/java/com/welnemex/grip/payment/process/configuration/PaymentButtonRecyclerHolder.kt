/*
 * Holds the button of a configuration button row, looked up by R.id.button when the holder binds
 * its item view.
 */
package com.welnemex.grip.payment.process.configuration

import android.view.View
import android.widget.Button
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class PaymentButtonRecyclerHolder : RecyclerHolder() {
    lateinit var button: Button

    override fun bindView(itemView: View) {
        button = itemView.findViewById(R.id.button)
    }
}
