/*
 * Shows the failure-message row, where a tap anywhere on the row calls the retry lambda; as a data
 * class, equality compares that lambda.
 */
package com.welnemex.grip.account.alertsandprotection

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class FailureMessageRecyclerModel(
    val clickListener: () -> Unit
) : RecyclerModel<FailureMessageRecyclerHolder>() {
    override fun createNewHolder() = FailureMessageRecyclerHolder()

    override fun bind(holder: FailureMessageRecyclerHolder) {
        super.bind(holder)
        holder.apply {
            // Setting the listener on every bind replaces any listener left from earlier use of
            // the view.
            itemView.setOnClickListener {
                clickListener()
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.view_account_alerts_failure_message_recycler_model
}
