package com.welnemex.grip.widget

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/** A section header in a list of payment options. */
data class PaymentOptionHeaderRecyclerModel(
    @StringRes val headerText: Int,
) : RecyclerModel<PaymentOptionHeaderRecyclerHolder>() {

    override fun getDefaultLayout(): Int = R.layout.model_payment_option_header

    override fun createNewHolder() = PaymentOptionHeaderRecyclerHolder()

    override fun bind(holder: PaymentOptionHeaderRecyclerHolder) {
        super.bind(holder)
        holder.headerText.setText(headerText)
    }
}
