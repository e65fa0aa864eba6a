/*
 * A recycler holder for one account row in deposit sign-up, holding the row's checkbox and its
 * label.
 */
package com.welnemex.grip.widget.deposit

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class DepositSignUpAccountHolder : RecyclerHolder() {
    lateinit var checkBox: AppCompatCheckBox
    lateinit var textView: TextView

    /**
     * Looks up both views in the row. The fields stay uninitialized until this runs, so read them
     * only after binding.
     */
    override fun bindView(itemView: View) {
        checkBox = itemView.findViewById(R.id.deposit_signup_checkbox)
        textView = itemView.findViewById(R.id.deposit_signup_text)
    }
}
