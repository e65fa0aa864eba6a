package com.welnemex.grip.widget.deposit

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder

class DepositSignUpHeaderHolder : RecyclerHolder() {
    lateinit var message: TextView

    override fun bindView(itemView: View) {
        message = itemView as TextView
    }
}
