/*
 * Keeps the footer row's root view as given and looks up no child views.
 */
package com.welnemex.grip.remotedeposit.list

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder

class EnrollDepositAccountFooterHolder : RecyclerHolder() {
    lateinit var itemView: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
    }
}
