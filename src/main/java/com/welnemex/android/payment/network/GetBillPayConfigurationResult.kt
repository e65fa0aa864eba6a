package com.welnemex.android.payment.network

sealed class GetBillPayConfigurationResult {
    /** ssoRequiredPostEnrollment: after enrolling, the user finishes on the provider's site. */
    data class Success(val enrolled: Boolean, val ssoRequiredPostEnrollment: Boolean?) : GetBillPayConfigurationResult()

    object UserNotFound : GetBillPayConfigurationResult()

    object Error : GetBillPayConfigurationResult()
}
