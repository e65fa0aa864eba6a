package com.welnemex.android.payment.presentation.paymentdetails

/** What the host of a PaymentDetailProgressView answers; the progress view raises no events. */
interface PaymentDetailProgressViewCallbacks
