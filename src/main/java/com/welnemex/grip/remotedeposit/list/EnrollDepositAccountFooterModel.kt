/*
 * A footer row that shows no data of its own; tapping anywhere on it runs the enroll-account
 * listener.
 */
package com.welnemex.grip.remotedeposit.list

import androidx.annotation.LayoutRes
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class EnrollDepositAccountFooterModel(
    private val addDepositAccountListener: () -> Unit,
) : RecyclerModel<EnrollDepositAccountFooterHolder>() {

    override fun createNewHolder() = EnrollDepositAccountFooterHolder()

    override fun bind(holder: EnrollDepositAccountFooterHolder) {
        // The whole row is the tap target, and the listener is set again on each bind.
        holder.itemView.setOnClickListener { addDepositAccountListener() }
    }

    @LayoutRes
    override fun getDefaultLayout() = R.layout.view_enroll_deposit_account_footer
}
