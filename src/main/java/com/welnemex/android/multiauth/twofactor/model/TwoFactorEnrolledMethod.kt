/*
 * Models each kind of enrolled two-factor method as a data class under one sealed type, so a when
 * over them covers all six: Authy, phone, email, authenticator app, Symantec and FIDO. Most fields
 * may be null, since the server may leave them out.
 */
package com.welnemex.android.multiauth.twofactor.model

/**
 * One method the user has enrolled in for two-factor authentication, as the server lists it.
 */
sealed class TwoFactorEnrolledMethod {

    /**
     * Unlike phone, email, authenticator and FIDO, Authy has no enrollment id. Its valid delivery
     * methods are raw strings and default to an empty list.
     */
    data class TwoFactorAuthyEnrollment(
        val createdOn: String?,
        val email: String?,
        val countryCode: String?,
        val confirmed: Boolean,
        val phone: String?,
        val validDeliveryMethods: List<String> = emptyList(),
    ) : TwoFactorEnrolledMethod()

    data class TwoFactorAuthPhoneEnrollment(
        val id: EnrollmentId,
        val registered: Boolean,
        val createdOn: String?,
        val email: String?,
        val confirmed: Boolean,
        val userId: String?,
        val institutionId: String?,
        val devices: List<String>?,
        val countryCode: String?,
        val phoneNumber: String?,
    ) : TwoFactorEnrolledMethod()

    data class TwoFactorAuthEmailEnrollment(
        val id: EnrollmentId,
        val createdOn: String?,
        val email: String?,
        val confirmed: Boolean,
    ) : TwoFactorEnrolledMethod()

    data class TwoFactorExternalAuthenticatorEnrollment(
        val id: EnrollmentId,
        val createdOn: String?,
        val confirmed: Boolean,
        val nickname: String?,
    ) : TwoFactorEnrolledMethod()

    /**
     * Symantec has no enrollment id either, so the repository finds it by type. Its credentials
     * list may be null, which the repository treats as empty when adding.
     */
    data class TwoFactorAuthSymantecEnrollment(
        val createdOn: String?,
        val confirmed: Boolean,
        val credentials: List<SymantecCredential>?,
    ) : TwoFactorEnrolledMethod()

    data class TwoFactorFidoEnrollment(
        val id: EnrollmentId,
        val confirmed: Boolean,
        val registered: Boolean,
        val userId: String?,
        val institutionId: String?,
        val nickname: String?,
    ) : TwoFactorEnrolledMethod()
}
