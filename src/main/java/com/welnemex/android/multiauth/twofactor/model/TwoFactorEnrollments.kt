/*
 * The user's whole two-factor setup: a default method, delivery method and enrollment, each
 * possibly null, plus the enrolled and supported lists.
 */
package com.welnemex.android.multiauth.twofactor.model

data class TwoFactorEnrollments(
    val defaultAuthMethod: AuthMethod?,
    val defaultDeliveryMethod: DeliveryMethod?,
    val defaultEnrollmentId: EnrollmentId?,
    val enrolledAuthMethods: List<TwoFactorEnrolledMethod>,
    val supportedAuthMethods: List<SupportedAuthMethod>,
)
