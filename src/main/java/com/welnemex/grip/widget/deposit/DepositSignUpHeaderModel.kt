package com.welnemex.grip.widget.deposit

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/**
 * The institution's sign-up message above the accounts; without one the row stays empty.
 */
data class DepositSignUpHeaderModel(
    private val message: String?,
) : RecyclerModel<DepositSignUpHeaderHolder>() {

    override fun createNewHolder() = DepositSignUpHeaderHolder()

    override fun bind(holder: DepositSignUpHeaderHolder) {
        holder.message.text = message
        holder.message.isVisible = message != null
    }

    @LayoutRes
    override fun getDefaultLayout() = R.layout.view_deposit_sign_up_header
}
