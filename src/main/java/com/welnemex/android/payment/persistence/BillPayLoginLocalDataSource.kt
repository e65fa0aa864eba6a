package com.welnemex.android.payment.persistence

interface BillPayLoginLocalDataSource {
    /** Whether the user has signed in to the separate bill pay service on this device. */
    var hasLoggedIntoBillPay: Boolean
}
