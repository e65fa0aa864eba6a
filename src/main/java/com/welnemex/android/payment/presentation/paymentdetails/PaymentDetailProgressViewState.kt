/*
 * Exposes the one message a progress view shows, resolved later against a Context.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import com.welnemex.android.common.ui.StringProvider

interface PaymentDetailProgressViewState {
  val message: StringProvider
}
