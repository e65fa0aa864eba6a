/*
 * A header row whose action view starts a deposit through the given listener.
 */
package com.welnemex.grip.remotedeposit.list

import androidx.annotation.LayoutRes
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class StartDepositProcessHeaderModel(
    private val startProcessListener: () -> Unit,
) : RecyclerModel<StartDepositProcessHeaderHolder>() {

    override fun createNewHolder() = StartDepositProcessHeaderHolder()

    override fun bind(holder: StartDepositProcessHeaderHolder) {
        // Only the action view takes taps here, not the whole row as in the enroll footer.
        holder.action.setOnClickListener { startProcessListener() }
    }

    @LayoutRes
    override fun getDefaultLayout() = R.layout.view_start_deposit_process_header
}
