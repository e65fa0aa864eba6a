package com.welnemex.android.payment.view

/** The choice made in a PaymentConfigurationErrorDialog. */
enum class RESULT {
    Retry,
    Cancel,
}
