/*
 * A row that holds the list-type spinner; it is bound with the type now selected and a listener
 * for the user's choice.
 */
package com.welnemex.grip.remotedeposit.list

import androidx.annotation.LayoutRes
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class RemoteDepositListTypeSpinnerModel(
    private val selectedListType: DepositListType,
    private val listTypeSelectedListener: (DepositListType) -> Unit,
) : RecyclerModel<RemoteDepositListTypeSpinnerHolder>() {

    override fun createNewHolder() = RemoteDepositListTypeSpinnerHolder()

    override fun bind(holder: RemoteDepositListTypeSpinnerHolder) {
        // Hands both the type and the listener on to the spinner view's own bind.
        holder.spinner.bind(selectedListType, listTypeSelectedListener)
    }

    @LayoutRes
    override fun getDefaultLayout() = R.layout.view_deposit_list_type_spinner
}
