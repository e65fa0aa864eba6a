package com.welnemex.grip.payment.process.configuration

import com.welnemex.android.common.ui.StringProvider

/** The submit button; it takes clicks only while the payment can be submitted. */
data class PaymentSubmissionRecyclerModel(
    val buttonText: StringProvider,
    val enabled: Boolean,
    val clickListener: () -> Unit,
) : PaymentButtonRecyclerModel(buttonText, enabled, clickListener)
