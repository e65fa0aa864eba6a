package com.welnemex.grip.widget.deposit

import androidx.annotation.LayoutRes
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/**
 * The enroll button below the accounts, enabled once an account is selected.
 */
data class DepositSignUpFooterModel(
    private val enabled: Boolean,
    private val submitClickListener: () -> Unit,
) : RecyclerModel<DepositSignUpFooterHolder>() {

    override fun createNewHolder() = DepositSignUpFooterHolder()

    override fun bind(holder: DepositSignUpFooterHolder) {
        holder.button.isEnabled = enabled
        holder.button.setOnClickListener { submitClickListener() }
    }

    @LayoutRes
    override fun getDefaultLayout() = R.layout.view_deposit_sign_up_footer
}
