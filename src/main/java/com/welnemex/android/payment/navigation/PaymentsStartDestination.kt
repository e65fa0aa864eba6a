package com.welnemex.android.payment.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the payments flow opens, or the enrollment or error page shown instead.
 */
sealed class PaymentsStartDestination : Parcelable {
    @Parcelize
    object PaymentsLanding : PaymentsStartDestination()

    @Parcelize
    object AddPayeeProcess : PaymentsStartDestination()

    @Parcelize
    data class PaymentDetails(val paymentId: String) : PaymentsStartDestination()

    /** A new payment, with nothing chosen yet. */
    @Parcelize
    class PaymentProcess : PaymentsStartDestination()

    @Parcelize
    object EnrollInPayments : PaymentsStartDestination()

    /** Enrollment that the user finishes on the bill pay provider's site. */
    @Parcelize
    object EnrollInPaymentsOnline : PaymentsStartDestination()

    /** The enrollment state could not be read; canRetry is false when bill pay doesn't know the user. */
    @Parcelize
    data class EnrollConfigurationFailure(val canRetry: Boolean) : PaymentsStartDestination()

    @Parcelize
    object PaymentsUnavailableError : PaymentsStartDestination()
}
