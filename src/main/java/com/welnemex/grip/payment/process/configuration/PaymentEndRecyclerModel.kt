/*
 * Maps the end date into the shared row under R.string.ends, with no detail line and never
 * disabled.
 */
package com.welnemex.grip.payment.process.configuration

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R

data class PaymentEndRecyclerModel(
    val paymentEndsOn: StringProvider?,
    val clickListener: () -> Unit,
) : PaymentRowRecyclerModel(R.string.ends, paymentEndsOn, null, false, clickListener)
