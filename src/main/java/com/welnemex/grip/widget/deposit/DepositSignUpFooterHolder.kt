/*
 * A recycler holder for the deposit sign-up footer; it keeps the enroll button once bindView runs.
 */
package com.welnemex.grip.widget.deposit

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class DepositSignUpFooterHolder : RecyclerHolder() {
    lateinit var button: View

    override fun bindView(itemView: View) {
        button = itemView.findViewById(R.id.enroll)
    }
}
