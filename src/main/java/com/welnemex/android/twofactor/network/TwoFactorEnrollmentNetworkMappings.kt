/*
 * Converts network two-factor enrollment objects into domain models, and converts a successful
 * enrollment response into a sign-in result. Backend string codes are turned into enums by
 * toAuthMethod and toDeliveryMethod. A recognized auth method picks a per-method builder, while an
 * unrecognized one maps to null and is dropped by mapNotNull in the top-level enrollments mapping.
 * Builders that wrap enrollmentId, along with the sign-in and address mappings, assert required
 * fields with !!, so a missing value throws instead of yielding a partial model. All functions are
 * stateless extensions with no ordering requirements.
 */
package com.welnemex.android.twofactor.network

import com.welnemex.android.enrollment.network.SuccessfulEnrollmentResponse
import com.welnemex.android.enrollment.network.UserAddressBody
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.SupportedAuthMethod
import com.welnemex.android.multiauth.twofactor.model.SymantecCredential
import com.welnemex.android.multiauth.twofactor.model.SymantecCredentialId
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorFidoEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrollments
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.signin.model.SuccessfulSignInResult
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.utils.datetime.toInstant

/**
 * Default fields stay null when absent, but list entries with unrecognized methods are removed.
 * For example, supported methods ["fido", "sms-x"] yield one SupportedAuthMethod(FIDO).
 */
fun NetworkTwoFactorEnrollments.toDomain() = TwoFactorEnrollments(
    defaultAuthMethod = defaultAuthMethod?.toAuthMethod(),
    defaultDeliveryMethod = defaultDeliveryMethod?.toDeliveryMethod(),
    defaultEnrollmentId = defaultEnrollmentId?.toEnrollmentId(),
    enrolledAuthMethods = enrolledAuthMethods.mapNotNull { networkEnrolledMethod ->
        networkEnrolledMethod.toDomainEnrolledMethod()
    },
    supportedAuthMethods = supportedMethods.mapNotNull { it.toDomain() }
)

/**
 * The when is exhaustive over AuthMethod, so adding an enum value forces a decision here.
 * Returning null lets the caller's mapNotNull discard methods this client cannot handle.
 */
fun NetworkSupportedAuthMethod.toDomain(): SupportedAuthMethod? =
    when (val type = authMethod.toAuthMethod()) {
        AuthMethod.AUTHY,
        AuthMethod.WELNEMEX_OTP,
        AuthMethod.EMAIL,
        AuthMethod.FIDO,
        AuthMethod.SYMANTEC_VIP,
        AuthMethod.TOTP -> SupportedAuthMethod(type)
        AuthMethod.NOT_RECOGNIZED_BY_CLIENT -> null
    }

fun String.toEnrollmentId(): EnrollmentId = EnrollmentId(this)

/**
 * The backend can return authMethod types that the current version of the app doesn't recognize.
 * When this occurs we return [AuthMethod.NOT_RECOGNIZED_BY_CLIENT].
 */
fun String.toAuthMethod(): AuthMethod = when (this) {
    "welnemex-otp" -> AuthMethod.WELNEMEX_OTP
    "fido" -> AuthMethod.FIDO
    "totp" -> AuthMethod.TOTP
    "authy" -> AuthMethod.AUTHY
    "email" -> AuthMethod.EMAIL
    "symantec-vip" -> AuthMethod.SYMANTEC_VIP
    else -> AuthMethod.NOT_RECOGNIZED_BY_CLIENT
}

/**
 * The backend can return Delivery Methods that the current version of the app doesn't recognize.
 * When this occurs we return [DeliveryMethod.NOT_RECOGNIZED_BY_CLIENT].
 */
fun String.toDeliveryMethod(): DeliveryMethod = when (this) {
    "sms" -> DeliveryMethod.SMS
    "call" -> DeliveryMethod.VOICE
    "authy" -> DeliveryMethod.AUTHY
    else -> DeliveryMethod.NOT_RECOGNIZED_BY_CLIENT
}

/**
 * The string authMethod selects which builder reads the shared network fields. Each builder uses a
 * different subset of those fields, and an unrecognized method returns null so the enrollment is
 * skipped.
 */
fun NetworkTwoFactorEnrolledMethod.toDomainEnrolledMethod(): TwoFactorEnrolledMethod? =
    when (authMethod.toAuthMethod()) {
        AuthMethod.AUTHY -> toAuthyDomain()
        AuthMethod.WELNEMEX_OTP -> toWelnemexTotpDomain()
        AuthMethod.EMAIL -> toEmailDomain()
        AuthMethod.TOTP -> toTotp()
        AuthMethod.SYMANTEC_VIP -> toSymantecVIP()
        AuthMethod.FIDO -> toFidoDomain()
        AuthMethod.NOT_RECOGNIZED_BY_CLIENT -> null
    }

/**
 * Authy enrollments carry no EnrollmentId. A null validDeliveryMethods becomes an empty list, so
 * the domain value never holds null there.
 */
fun NetworkTwoFactorEnrolledMethod.toAuthyDomain(): TwoFactorAuthyEnrollment =
    TwoFactorAuthyEnrollment(createdOn, email, countryCode, confirmed, phone, validDeliveryMethods ?: emptyList())

/**
 * Requires enrollmentId to be present; a null value throws NullPointerException and aborts the
 * whole enrollments mapping. The same holds for the email, TOTP and FIDO builders.
 */
fun NetworkTwoFactorEnrolledMethod.toWelnemexTotpDomain(): TwoFactorAuthPhoneEnrollment =
    TwoFactorAuthPhoneEnrollment(EnrollmentId(enrollmentId!!), registered, createdOn, email, confirmed, userId, institutionId, devices, countryCode, phoneNumber)

fun NetworkTwoFactorEnrolledMethod.toEmailDomain(): TwoFactorAuthEmailEnrollment =
    TwoFactorAuthEmailEnrollment(EnrollmentId(enrollmentId!!), createdOn, email, confirmed)

fun NetworkTwoFactorEnrolledMethod.toTotp(): TwoFactorExternalAuthenticatorEnrollment =
    TwoFactorExternalAuthenticatorEnrollment(EnrollmentId(enrollmentId!!), createdOn, confirmed, nickname)

/**
 * Unlike the Authy builder, a null credentials list stays null here instead of becoming empty.
 */
fun NetworkTwoFactorEnrolledMethod.toSymantecVIP(): TwoFactorAuthSymantecEnrollment =
    TwoFactorAuthSymantecEnrollment(createdOn, confirmed, credentials?.map { SymantecCredential(SymantecCredentialId(it.credentialId)) })

fun NetworkTwoFactorEnrolledMethod.toFidoDomain(): TwoFactorFidoEnrollment =
    TwoFactorFidoEnrollment(EnrollmentId(enrollmentId!!), confirmed, registered, userId, institutionId, nickname)

/**
 * The jwt comes from the caller, not from the response. Only the exact string "Business" gives
 * UserType.BUSINESS; every other userType gives INDIVIDUAL. userAddedDateTime is parsed with
 * toInstant and stored as epoch milliseconds. A null institutionId throws.
 */
fun SuccessfulEnrollmentResponse.toDomain(jwt: String) = SuccessfulSignInResult(
    UserVo(
        id, null, firstName, middleName, lastName, preferredName, email, phoneNumber, businessName, username,
        address?.toDomain(),
        if (userType == "Business") UserType.BUSINESS else UserType.INDIVIDUAL,
        userAddedDateTime.toInstant().toEpochMilli(),
        lastEulaAcceptance.eulaId,
        false,
        null
    ),
    TimeBasedPasscodeConfiguration(totpSecret, totpInterval),
    InstitutionId(institutionId!!),
    jwt,
    null
)

/**
 * streetAddress1, city, state and zip must be non-null or the mapping throws; the other three
 * street lines may be null.
 */
fun UserAddressBody.toDomain() =
    Address(streetAddress1!!, streetAddress2, streetAddress3, streetAddress4, city!!, state!!, zip!!)
