package com.welnemex.grip.payment.process.configuration

import com.welnemex.android.common.ui.StringProvider

/** Shows or hides the optional rows (frequency, date, end, notes). */
data class PaymentOptionsRecyclerModel(
    val label: StringProvider,
    val clickListener: () -> Unit,
) : PaymentButtonRecyclerModel(label, true, clickListener)
