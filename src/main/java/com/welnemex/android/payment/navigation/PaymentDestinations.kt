package com.welnemex.android.payment.navigation

import android.os.Parcelable
import androidx.annotation.StringRes
import com.welnemex.android.common.navigation.newActionId
import com.welnemex.android.payment.R
import kotlinx.parcelize.Parcelize

object PaymentDestinations {
    /** Args.startDestination names the page the payments flow opens on. */
    object Payments {
        val id = R.id.payment_destinations_payments

        @Parcelize
        data class Args(val startDestination: PaymentsStartDestination) : Parcelable

        /** Reads Args.startDestination and the enrollment state, then leaves for the page they pick. */
        object Routing {
            val id = R.id.payment_destinations_payments_routing
            val toPaymentsLanding = newActionId()
            val toPayeeCreation = newActionId()
            val toPaymentDetails = newActionId()
            val toPaymentProcess = newActionId()
            val toEnrollment = newActionId()
            val toEnrollOnline = newActionId()
            val toConfigurationError = newActionId()
            val toPaymentsUnavailable = newActionId()
            val toBillPayLogin = newActionId()
        }

        object PaymentsLanding {
            val id = R.id.payment_destinations_payments_landing
            val toPayeeDetails = newActionId()
            val toPaymentDetails = newActionId()
            val toPaymentProcess = newActionId()
            val toPayeeCreation = newActionId()

            @Parcelize
            object Args : Parcelable
        }

        /** Enrollment that the user finishes on the bill pay provider's site. */
        object EnrollOnline {
            val id = R.id.payment_destinations_payments_enroll_online
        }

        /** Bill pay's own sign-in; once it is given, the payments flow opens again with the same Args. */
        object BillPayLogin {
            val id = R.id.payment_destinations_payments_bill_pay_login
            val toPayments = newActionId()
        }

        /** Bill pay can't be used: the user isn't enrolled and the institution enrolls no one here. */
        object PaymentsUnavailable {
            val id = R.id.payment_destinations_payments_unavailable
        }

        /** The enrollment state couldn't be read; Retry is offered when canRetry. */
        object ConfigurationError {
            val id = R.id.payment_destinations_payments_configuration_error

            @Parcelize
            data class Args(val canRetry: Boolean, val requestKey: String) : Parcelable
        }

        object PayeeDetails {
            val id = R.id.payment_destinations_payments_payee_details
            val toPaymentDetails = newActionId()
            val toPaymentProcess = newActionId()
            val toEditPayee = newActionId()
            val toSuccess = newActionId()

            @Parcelize
            data class Args(val payeeId: String) : Parcelable
        }

        object PaymentDetails {
            val id = R.id.payment_destinations_payments_payment_details
            val toPaymentProcess = newActionId()
            val toAskUsAboutThisPayment = newActionId()

            @Parcelize
            data class Args(val paymentId: String) : Parcelable
        }

        /** A new payment when both ids are null, else one to a payee or an edit of a payment. */
        object PaymentProcess {
            val id = R.id.payment_destinations_payments_payment_process
            val toPayeeCreation = newActionId()

            @Parcelize
            data class Args(val payeeId: String? = null, val paymentId: String? = null) : Parcelable
        }

        /** The success page of a deleted payee. */
        object Success {
            val id = R.id.payment_destinations_payments_success
        }

        object EditPayee {
            val id = R.id.payment_destinations_payments_edit_payee

            @Parcelize
            data class Args(val payeeId: String) : Parcelable
        }

        object EnrollmentProcess {
            val id = R.id.payment_destinations_payments_enrollment_process

            object Enrollment {
                val id = R.id.payment_destinations_payments_enrollment_process_enrollment
                val toSuccess = newActionId()
                val toUnableToEnrollError = newActionId()
            }

            object Success {
                val id = R.id.payment_destinations_payments_enrollment_process_success
                val toPayments = newActionId()
            }

            object UnableToEnrollError {
                val id = R.id.payment_destinations_payments_enrollment_process_unable_to_enroll_error
                val toConversationDetails = newActionId()

                @Parcelize
                data class Args(@StringRes val title: Int, @StringRes val message: Int) : Parcelable
            }
        }
    }
}
