/*
 * Declares the suspending network calls for two-factor authentication: enrolling a second factor
 * (Authy, an external authenticator app, email, phone, FIDO or Symantec), listing enrollments,
 * sending and verifying codes, changing the default method and deleting enrollments. Each call
 * returns its own sealed or model result type that callers branch on. FIDO uses separate calls to
 * fetch a challenge and to submit a request object. Verifying by code and verifying by FIDO share
 * one outcome type.
 */
package com.welnemex.android.multiauth.twofactor

import com.welnemex.android.fido.model.FidoEnrollmentRequest
import com.welnemex.android.fido.model.FidoVerifyRequest
import com.welnemex.android.fido.model.result.FidoAuthenticationChallengeResult
import com.welnemex.android.fido.model.result.FidoEnrollmentChallengeResult
import com.welnemex.android.fido.model.result.FidoEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.AuthyEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.DeleteAuthMethodResult
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.EmailEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.ExternalAuthAppEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.GetTwoFactorEnrollmentsResult
import com.welnemex.android.multiauth.twofactor.model.PhoneEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.SendAuthMethod
import com.welnemex.android.multiauth.twofactor.model.SendAuthMethodResult
import com.welnemex.android.multiauth.twofactor.model.SymantecAddTokenResult
import com.welnemex.android.multiauth.twofactor.model.SymantecCredentialId
import com.welnemex.android.multiauth.twofactor.model.SymantecEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.UpdateDefaultEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethodResult

/**
 * Network operations for two-factor enrollment, code delivery and verification.
 */
public interface TwoFactorNetworkService {

    /**
     * Enroll the user in 2FA via Authy with the given contact details.
     */
    public suspend fun enrollViaAuthy(
        email: String,
        phone: String,
        countryCode: String,
        deliveryMethod: DeliveryMethod,
    ): AuthyEnrollmentResult

    /**
     * Enrolls an authenticator app under a user-chosen nickname; unlike the other enroll calls it
     * takes no email or phone.
     */
    public suspend fun enrollViaExternalAuthApp(
        nickname: String,
    ): ExternalAuthAppEnrollmentResult

    /**
     * Enroll the user in 2FA with the given email address.
     */
    public suspend fun enrollViaEmail(
        email: String,
    ): EmailEnrollmentResult

    /**
     * Enroll the user in 2FA with the given phone number and [countryCode].
     */
    public suspend fun enrollViaPhone(
        phoneNumber: String,
        countryCode: String,
    ): PhoneEnrollmentResult

    /**
     * Fetch the user's existing 2FA enrollments.
     */
    public suspend fun retrieveEnrollments(): GetTwoFactorEnrollmentsResult

    /**
     * Takes and returns FIDO package models rather than the two-factor model types used by the
     * other enroll calls.
     */
    public suspend fun enrollFido(
        fidoEnrollmentRequest: FidoEnrollmentRequest,
    ): FidoEnrollmentResult

    /**
     * Takes no arguments; the challenge is fetched for the current session as the implementation
     * defines it.
     */
    public suspend fun retrieveFidoEnrollmentChallenge(): FidoEnrollmentChallengeResult

    /**
     * The authentication challenge has its own result type, distinct from the enrollment challenge
     * above.
     */
    public suspend fun retrieveFidoAuthenticationChallenge(): FidoAuthenticationChallengeResult

    /**
     * Returns the same VerifyAuthMethodResult as verifyViaAuthMethod, so one when over its cases
     * handles both code and FIDO verification.
     */
    public suspend fun verifyFido(
        fidoVerifyRequest: FidoVerifyRequest,
    ): VerifyAuthMethodResult

    /**
     * Submits the user's answer for the chosen method; rememberDevice and defaultDeliveryMethod
     * are nullable and may be left unset, while setAsDefaultAuthMethod must always be given.
     */
    public suspend fun verifyViaAuthMethod(
        verifyAuthMethod: VerifyAuthMethod,
        answer: String,
        rememberDevice: Boolean?,
        setAsDefaultAuthMethod: Boolean,
        defaultDeliveryMethod: DeliveryMethod?,
        nuDetectPayload: String,
    ): VerifyAuthMethodResult

    /**
     * The enrollment id here is a plain String, whereas the update and delete calls take a
     * nullable EnrollmentId.
     */
    public suspend fun sendViaAuthMethod(
        sendAuthMethod: SendAuthMethod,
        enrollmentId: String,
        deliveryMethod: DeliveryMethod?,
    ): SendAuthMethodResult

    /**
     * AuthMethod.toNetwork throws IllegalStateException for NOT_RECOGNIZED_BY_CLIENT, so that
     * value has no network form to send as the default.
     */
    public suspend fun updateDefaultEnrollment(
        enrollmentId: EnrollmentId?,
        defaultAuthMethod: AuthMethod,
        defaultDeliveryMethod: DeliveryMethod?,
    ): UpdateDefaultEnrollmentResult

    /**
     * The enrollment id is nullable, so a method can be named without a specific enrollment.
     */
    public suspend fun deleteEnrollment(
        authMethod: AuthMethod,
        enrollmentId: EnrollmentId?,
    ): DeleteAuthMethodResult

    /**
     * Enroll in Symantec VIP with the given [credentialId].
     */
    public suspend fun enrollViaSymantec(
        credentialId: String,
    ): SymantecEnrollmentResult

    /**
     * Deletes the given Symantec credential.
     */
    public suspend fun deleteSymantecCredential(symantecCredentialId: SymantecCredentialId): DeleteSymantecTokenResult

    /**
     * Adds a Symantec token given [credentialId].
     */
    public suspend fun addSymantecToken(
        credentialId: String,
    ): SymantecAddTokenResult

}
