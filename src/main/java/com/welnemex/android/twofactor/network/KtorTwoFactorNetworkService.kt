/*
 * Maps each TwoFactorNetworkService call onto one HTTP request and turns the reply into that
 * call's result type. Each method builds a request body and sends it through client with safePost,
 * safePut, safeDelete or the private safeGet. It then matches response.status.value: some codes
 * map straight to a result, while others decode the JSON body with the private body() helper into
 * an Either, and a decode failure becomes the method's generic failure. Any status not listed
 * yields null, which routes the response to defaultApiErrorHandler.handleHttpResponse before the
 * generic failure is returned. verifyViaAuthMethod and verifyFido share handleVerifyAuthResponse,
 * and Endpoints supplies the relative paths.
 */
package com.welnemex.android.twofactor.network

import arrow.core.Either
import com.welnemex.android.enrollment.network.SuccessfulEnrollmentResponse
import com.welnemex.android.fido.model.FidoEnrollmentRequest
import com.welnemex.android.fido.model.FidoVerifyRequest
import com.welnemex.android.fido.model.result.FidoAuthenticationChallengeResult
import com.welnemex.android.fido.model.result.FidoEnrollmentChallengeResult
import com.welnemex.android.fido.model.result.FidoEnrollmentResult
import com.welnemex.android.fido.network.model.NetworkFidoAuthenticationChallengeResponse
import com.welnemex.android.fido.network.model.NetworkFidoEnrollmentChallengeResponse
import com.welnemex.android.fido.network.model.NetworkFidoEnrollmentError
import com.welnemex.android.fido.network.model.NetworkFidoEnrollmentRequest
import com.welnemex.android.fido.network.model.NetworkFidoEnrollmentResponse
import com.welnemex.android.fido.network.model.NetworkFidoVerifyRequest
import com.welnemex.android.fido.network.toDomain
import com.welnemex.android.fido.network.toNetwork
import com.welnemex.android.fido.network.toPublicKeyCredential
import com.welnemex.android.multiauth.twofactor.DeleteSymantecTokenResult
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.AuthyEnrollmentRequest
import com.welnemex.android.multiauth.twofactor.model.AuthyEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.DeleteAuthMethodResult
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.EmailEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.ExternalAuthAppEnrollmentRequest
import com.welnemex.android.multiauth.twofactor.model.ExternalAuthAppEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.GetTwoFactorEnrollmentsResult
import com.welnemex.android.multiauth.twofactor.model.PhoneEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.SendAuthMethod
import com.welnemex.android.multiauth.twofactor.model.SendAuthMethodResult
import com.welnemex.android.multiauth.twofactor.model.SymantecAddTokenRequest
import com.welnemex.android.multiauth.twofactor.model.SymantecAddTokenResult
import com.welnemex.android.multiauth.twofactor.model.SymantecCredentialId
import com.welnemex.android.multiauth.twofactor.model.SymantecEnrollmentRequest
import com.welnemex.android.multiauth.twofactor.model.SymantecEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.UpdateDefaultEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethodResult
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.DeserializationStrategy
import unnamed.NetworkFailureHttpResponse
import unnamed.logDeserializationErrorIfAny
import unnamed.safeDelete
import unnamed.safePost
import unnamed.safePut

/**
 * Keeps no mutable state of its own, so calls do not depend on each other's order. Every public
 * method sends through client and, for any unrecognised status code, passes the response to
 * defaultApiErrorHandler before returning its generic failure.
 */
class KtorTwoFactorNetworkService(
    val client: HttpClient,
    val defaultApiErrorHandler: DefaultApiErrorHandler
) : TwoFactorNetworkService {

    /**
     * Enroll in 2fa via email.
     */
    override suspend fun enrollViaEmail(
        email: String
    ): EmailEnrollmentResult {
        // The serializer is handed over explicitly together with the body, so the request is
        // encoded with EmailEnrollmentRequest's strategy.
        val response: HttpResponse = client.safePost(
            path = Endpoints.postEnrollEmail(),
            body = EmailEnrollmentRequest(email = email),
            serializer = EmailEnrollmentRequest.serializer()
        )

        // result is null only for status codes missing from this when. For a listed code, a body
        // that fails to decode still gives a non-null GenericFailure, so the error handler is not
        // called in that case.
        val result = when (response.status.value) {
            // 202 Accepted: decode the enrollment, convert it with toEmailDomain and keep only its
            // id for Success. A Left from body() becomes GenericFailure.
            202 -> response.body(deserializer = EmailEnrollmentResponse.serializer())
                .map { EmailEnrollmentResponse -> EmailEnrollmentResponse.enrollment.toEmailDomain().id }
                .fold(
                    ifLeft = { EmailEnrollmentResult.GenericFailure },
                    ifRight = { EmailEnrollmentResult.Success(it) }
                )
            // 403, 429 and 401 map to fixed results without the body being read.
            403 -> EmailEnrollmentResult.HighRiskError
            429 -> EmailEnrollmentResult.DoSError
            401 -> EmailEnrollmentResult.UnauthorizedUser
            // The decoded error string picks the result: "InvalidEmail" and "DuplicateEmail" get
            // their own results. Any other string, or a body that cannot be decoded, gives
            // GenericFailure. For example, an error value of "DuplicateEmail" returns
            // EmailEnrollmentResult.DuplicateEmail.
            400 -> response.body(deserializer = NetworkEmailEnrollmentError.serializer())
                .map { error: NetworkEmailEnrollmentError ->
                    when (error.error) {
                        "InvalidEmail" -> EmailEnrollmentResult.InvalidEmail
                        "DuplicateEmail" -> EmailEnrollmentResult.DuplicateEmail
                        else -> EmailEnrollmentResult.GenericFailure
                    }
                }
                .fold(
                    ifLeft = { EmailEnrollmentResult.GenericFailure },
                    ifRight = { it }
                )
            else -> null
        }
        // The handler is called only for its side effect; let discards its return value and always
        // yields GenericFailure. For example, a 500 reply lands here.
        return if (result != null) result else defaultApiErrorHandler.handleHttpResponse(
            response
        ).let { EmailEnrollmentResult.GenericFailure }
    }

    /**
     * Enroll the specified phone number in 2fa.
     */
    override suspend fun enrollViaPhone(
        phoneNumber: String,
        countryCode: String
    ): PhoneEnrollmentResult {
        // Phone number and country code are sent as two separate fields of PhoneEnrollmentRequest.
        val response: HttpResponse = client.safePost(
            path = Endpoints.postEnrollPhone(),
            body = PhoneEnrollmentRequest(phoneNumber = phoneNumber, countryCode = countryCode),
            serializer = PhoneEnrollmentRequest.serializer()
        )

        // Same pattern as enrollViaEmail: a null result only for unlisted codes, which then fall
        // through to the error handler.
        val result = when (response.status.value) {
            // On 202, Success carries both the id and the phone number taken from the enrollment's
            // toWelnemexTotpDomain form.
            202 -> response.body(deserializer = PhoneEnrollmentResponse.serializer())
                .map { phoneEnrollmentResponse: PhoneEnrollmentResponse ->
                    PhoneEnrollmentResult.Success(
                        phoneEnrollmentResponse.enrollment.toWelnemexTotpDomain().id,
                        phoneEnrollmentResponse.enrollment.toWelnemexTotpDomain().phoneNumber
                    )
                }
                .fold(
                    ifLeft = { PhoneEnrollmentResult.GenericFailure },
                    ifRight = { it }
                )

            // Unlike enrollViaEmail, a 403 here reads the body. "NeedsHighRiskAuthorization" maps
            // to NeedsHighRisk and "PhoneNumberMismatch" maps to UnableToEnroll; anything else or
            // an undecodable body gives GenericFailure.
            403 -> response.body(deserializer = NetworkPhoneEnrollmentError.serializer())
                .map { error: NetworkPhoneEnrollmentError ->
                    when (error.error) {
                        "NeedsHighRiskAuthorization" -> PhoneEnrollmentResult.NeedsHighRisk
                        "PhoneNumberMismatch" -> PhoneEnrollmentResult.UnableToEnroll
                        else -> PhoneEnrollmentResult.GenericFailure
                    }
                }
                .fold(
                    ifLeft = { PhoneEnrollmentResult.GenericFailure },
                    ifRight = { it }
                )

            // 429 and 401 need no body.
            429 -> PhoneEnrollmentResult.DoSError
            401 -> PhoneEnrollmentResult.UnauthorizedUser
            // 400 decodes the same NetworkPhoneEnrollmentError type as 403 but recognises a
            // different pair of strings: "InvalidPhoneNumber" and "DuplicatePhoneNumber".
            400 -> response.body(deserializer = NetworkPhoneEnrollmentError.serializer())
                .map { error: NetworkPhoneEnrollmentError ->
                    when (error.error) {
                        "InvalidPhoneNumber" -> PhoneEnrollmentResult.InvalidPhoneNumber
                        "DuplicatePhoneNumber" -> PhoneEnrollmentResult.DuplicatePhoneNumber
                        else -> PhoneEnrollmentResult.GenericFailure
                    }
                }
                .fold(
                    ifLeft = { PhoneEnrollmentResult.GenericFailure },
                    ifRight = { it }
                )

            else -> null
        }
        // Unlisted codes are passed to the handler, and the result is always GenericFailure.
        return if (result != null) result else defaultApiErrorHandler.handleHttpResponse(
            response
        ).let { PhoneEnrollmentResult.GenericFailure }
    }

    /**
     * Enroll in 2fa with the Authy system using the given email and phone.
     */
    override suspend fun enrollViaAuthy(
        email: String,
        phone: String,
        countryCode: String,
        deliveryMethod: DeliveryMethod
    ): AuthyEnrollmentResult {
        // deliveryMethod is converted with toNetwork before serialization; the other three
        // arguments are sent as given.
        val response: HttpResponse = client.safePost(
            path = Endpoints.postEnrollAuthy(),
            body = AuthyEnrollmentRequest(
                email = email,
                phoneNumber = phone,
                countryCode = countryCode,
                deliveryMethod = deliveryMethod.toNetwork()
            ),
            serializer = AuthyEnrollmentRequest.serializer()
        )
        // result stays null only when none of the five listed codes match.
        val result = when (response.status.value) {
            // On 202, the decoded enrollment is converted with toAuthyDomain and wrapped in
            // Success.
            202 -> response.body(
                deserializer = NetworkAuthyEnrollmentResponse.serializer()
            ).map { it.enrollment.toAuthyDomain() }
                .fold(
                    ifLeft = { AuthyEnrollmentResult.GenericFailure },
                    ifRight = { AuthyEnrollmentResult.Success(it) }
                )

            // 400 decodes the plural NetworkAuthyErrors type and passes its messages unchanged
            // into AuthyError, instead of mapping fixed strings.
            400 -> response.body(deserializer = NetworkAuthyErrors.serializer())
                .map { error: NetworkAuthyErrors -> AuthyEnrollmentResult.AuthyError(error.messages) }
                .fold(
                    ifLeft = { AuthyEnrollmentResult.GenericFailure },
                    ifRight = { it }
                )

            // 403 decodes the singular NetworkAuthyError type and maps the same two strings as
            // enrollViaPhone does for 403.
            403 -> response.body(deserializer = NetworkAuthyError.serializer())
                .map { error: NetworkAuthyError ->
                    when (error.error) {
                        "NeedsHighRiskAuthorization" -> AuthyEnrollmentResult.NeedsHighRisk
                        "PhoneNumberMismatch" -> AuthyEnrollmentResult.UnableToEnroll
                        else -> AuthyEnrollmentResult.GenericFailure
                    }
                }
                .fold(
                    ifLeft = { AuthyEnrollmentResult.GenericFailure },
                    ifRight = { it }
                )

            // 429 and 401 are fixed results.
            429 -> AuthyEnrollmentResult.DoSError
            401 -> AuthyEnrollmentResult.UnauthorizedUser
            else -> null
        }
        // Unlisted codes reach the handler and end as GenericFailure.
        return if (result != null) result else defaultApiErrorHandler.handleHttpResponse(
            response
        ).let { AuthyEnrollmentResult.GenericFailure }
    }

    /**
     * Enroll in 2fa via an external authenticator app. On success the
     * enrollment is returned together with its base32 TOTP secret.
     */
    override suspend fun enrollViaExternalAuthApp(
        nickname: String
    ): ExternalAuthAppEnrollmentResult {
        // Only the nickname goes into the request; the TOTP secret comes back in the response.
        val response = client.safePost(
            path = Endpoints.postEnrollTotp(),
            body = ExternalAuthAppEnrollmentRequest(nickname = nickname),
            serializer = ExternalAuthAppEnrollmentRequest.serializer()
        )
        // The when is used as an expression. A non-null value returns at once through ?.let {
        // return it }, and null continues to the handler below.
        when (response.status.value) {
            // Success pairs the enrollment converted by toTotp with totpSecretBase32 read from the
            // same response.
            202 -> response.body(deserializer = NetworkExternalAuthAppEnrollmentResponse.serializer())
                .map { ExternalAuthAppEnrollmentResult.Success(it.enrollment.toTotp(), it.totpSecretBase32) }
                .fold(
                    ifLeft = { ExternalAuthAppEnrollmentResult.GenericFailure },
                    ifRight = { it }
                )

            // 401, 403 and 429 map to fixed results without reading the body.
            401 -> ExternalAuthAppEnrollmentResult.UnauthorizedUser
            403 -> ExternalAuthAppEnrollmentResult.HighRiskError
            429 -> ExternalAuthAppEnrollmentResult.DoSError
            else -> null
        }?.let { return it }

        // Only reached for unlisted codes; the handler runs before the fixed GenericFailure is
        // returned.
        defaultApiErrorHandler.handleHttpResponse(response)
        return ExternalAuthAppEnrollmentResult.GenericFailure
    }

    /**
     * Enroll in 2fa with Symantec VIP.
     */
    override suspend fun enrollViaSymantec(
        credentialId: String
    ): SymantecEnrollmentResult {
        // The credential id is the only field sent.
        val response: HttpResponse = client.safePost(
            path = Endpoints.postEnrollSymantec(),
            body = SymantecEnrollmentRequest(credentialId = credentialId),
            serializer = SymantecEnrollmentRequest.serializer()
        )

        // null only for codes not listed below.
        val result = when (response.status.value) {
            // On 202, the enrollment is converted with toSymantecVIP and wrapped in Success.
            202 -> response.body(deserializer = NetworkSymantecEnrollmentResponse.serializer())
                .map { it.enrollment.toSymantecVIP() }
                .fold(
                    ifLeft = { SymantecEnrollmentResult.GenericFailure },
                    ifRight = { SymantecEnrollmentResult.Success(it) }
                )

            // 403 and 429 are fixed results.
            403 -> SymantecEnrollmentResult.HighRiskError
            429 -> SymantecEnrollmentResult.DoSError
            // Four server error strings have their own results, for example "TooManyCredentials"
            // maps to SymantecEnrollmentResult.TooManyCredentials. Any other string or an
            // undecodable body gives GenericFailure.
            400 -> response.body(deserializer = NetworkSymantecEnrollmentError.serializer())
                .map { error: NetworkSymantecEnrollmentError ->
                    when (error.error) {
                        "UserAlreadyEnrolled" -> SymantecEnrollmentResult.UserAlreadyEnrolled
                        "CredentialIdInvalid" -> SymantecEnrollmentResult.CredentialIdInvalid
                        "TooManyCredentials" -> SymantecEnrollmentResult.TooManyCredentials
                        "CredentialAlreadyUsedForAnotherUser" -> SymantecEnrollmentResult.CredentialAlreadyUsedForAnotherUser
                        else -> SymantecEnrollmentResult.GenericFailure
                    }
                }.fold(
                    ifLeft = { SymantecEnrollmentResult.GenericFailure },
                    ifRight = { it }
                )

            // 401 is a fixed result.
            401 -> SymantecEnrollmentResult.UnauthorizedUser
            else -> null
        }
        // Unlisted codes go to the handler and end as GenericFailure.
        return if (result != null) result else defaultApiErrorHandler.handleHttpResponse(
            response
        ).let { SymantecEnrollmentResult.GenericFailure }
    }

    /**
     * Adds a credential to an existing enrollment; credentialId is sent as both nickname and
     * credentialId.
     */
    override suspend fun addSymantecToken(credentialId: String): SymantecAddTokenResult {
        // The serializer is passed explicitly, as in the enroll methods.
        val response = client.safePost(
            path = Endpoints.postAddSymantecToken(),
            body = SymantecAddTokenRequest(
                nickname = credentialId,
                credentialId = credentialId
            ),
            serializer = SymantecAddTokenRequest.serializer()
        )

        // Success here is 200, not the 202 the enroll methods expect, so a 202 reply falls through
        // to the handler.
        when (response.status.value) {
            200 -> SymantecAddTokenResult.SUCCESS
            // 404 is read as the user having no enrollment to add the token to.
            403 -> SymantecAddTokenResult.NEEDS_HIGH_RISK
            429 -> SymantecAddTokenResult.DOS_ERROR
            404 -> SymantecAddTokenResult.USER_NOT_ENROLLED
            // Reuses NetworkSymantecEnrollmentError but maps to enum values, and the names differ
            // from the strings. "CredentialAlreadyUsedForAnotherUser" becomes
            // CREDENTIAL_ID_ALREADY_USED, and "CredentialAlreadyUsedForThisUser" is recognised
            // only here.
            400 -> response.body(deserializer = NetworkSymantecEnrollmentError.serializer())
                .map { error: NetworkSymantecEnrollmentError ->
                    when (error.error) {
                        "CredentialAlreadyUsedForThisUser" -> SymantecAddTokenResult.CREDENTIAL_ALREADY_USED_FOR_THIS_USER
                        "TooManyCredentials" -> SymantecAddTokenResult.TOO_MANY_CREDENTIALS
                        "CredentialAlreadyUsedForAnotherUser" -> SymantecAddTokenResult.CREDENTIAL_ID_ALREADY_USED
                        "CredentialIdInvalid" -> SymantecAddTokenResult.CREDENTIAL_ID_INVALID
                        else -> SymantecAddTokenResult.GENERIC_FAILURE
                    }
                }.fold(
                    ifLeft = { SymantecAddTokenResult.GENERIC_FAILURE },
                    ifRight = { it }
                )

            // 401 is a fixed result.
            401 -> SymantecAddTokenResult.UNAUTHORIZED_USER
            else -> null
        }?.let { return it }

        // Unlisted codes reach the handler; the method then returns GENERIC_FAILURE.
        defaultApiErrorHandler.handleHttpResponse(response)
        return SymantecAddTokenResult.GENERIC_FAILURE
    }

    /**
     * Fetch the currently enrolled methods.
     */
    override suspend fun retrieveEnrollments(): GetTwoFactorEnrollmentsResult {
        // Goes through the private safeGet, so an exception other than cancellation arrives as a
        // NetworkFailureHttpResponse instead of being thrown.
        val response: HttpResponse = client.safeGet(Endpoints.enrollments)
        // Non-null values return at once; null continues to the handler.
        when (response.status.value) {
            200 -> response.body(deserializer = NetworkTwoFactorEnrollments.serializer())
                .map { it.toDomain() }
                .fold(
                    ifLeft = { GetTwoFactorEnrollmentsResult.GenericFailure },
                    ifRight = { GetTwoFactorEnrollmentsResult.Success(it) }
                )

            // 401 and 429 are fixed results.
            401 -> GetTwoFactorEnrollmentsResult.UnauthorizedUser
            // A 204 carries no body, so nothing is decoded and NoEnrolledInfo is returned.
            204 -> GetTwoFactorEnrollmentsResult.NoEnrolledInfo
            429 -> GetTwoFactorEnrollmentsResult.DoSError
            else -> null
        }?.let { return it }

        // Unlisted codes reach the handler and end as GenericFailure.
        defaultApiErrorHandler.handleHttpResponse(response)
        return GetTwoFactorEnrollmentsResult.GenericFailure
    }

    /**
     * All three inputs end up in the PUT body; enrollmentId and defaultDeliveryMethod may be null.
     */
    override suspend fun updateDefaultEnrollment(
        enrollmentId: EnrollmentId?,
        defaultAuthMethod: AuthMethod,
        defaultDeliveryMethod: DeliveryMethod?
    ): UpdateDefaultEnrollmentResult {
        // Null inputs stay null in the request body: enrollmentId?.id and
        // defaultDeliveryMethod?.toNetwork() are used only when present.
        val body = UpdateEnrollmentRequest(
            enrollmentId = enrollmentId?.id,
            defaultAuthMethod = defaultAuthMethod.toNetwork(),
            defaultDeliveryMethod = defaultDeliveryMethod?.toNetwork()
        )
        // PUT goes to the same enrollments collection path that retrieveEnrollments reads with
        // GET.
        val response: HttpResponse = client.safePut(
            path = Endpoints.putEnrollments(),
            body = body,
            serializer = UpdateEnrollmentRequest.serializer()
        )

        // Only 200, 401 and 403 are recognised here; a 429, for example, goes to the handler and
        // returns GENERIC_FAILURE.
        when (response.status.value) {
            200 -> UpdateDefaultEnrollmentResult.SUCCESS
            401 -> UpdateDefaultEnrollmentResult.UNAUTHORIZED_USER
            403 -> UpdateDefaultEnrollmentResult.NEEDS_HIGH_RISK_AUTH
            else -> null
        }?.let { return it }

        // Unlisted codes reach the handler before the fixed GENERIC_FAILURE is returned.
        defaultApiErrorHandler.handleHttpResponse(response)
        return UpdateDefaultEnrollmentResult.GENERIC_FAILURE
    }

    /**
     * Send a code for verification via the specified method.
     */
    override suspend fun sendViaAuthMethod(
        sendAuthMethod: SendAuthMethod,
        enrollmentId: String,
        deliveryMethod: DeliveryMethod?
    ): SendAuthMethodResult {
        // The path carries both the method and the enrollment id; the body holds only the optional
        // delivery method.
        val response: HttpResponse = client.safePost(
            path = Endpoints.sendAuthMethod(sendAuthMethod, enrollmentId),
            body = SendAuthMethodRequest(deliveryMethod = deliveryMethod?.toNetwork()),
            serializer = SendAuthMethodRequest.serializer()
        )

        // Non-null values return at once; null continues to the handler.
        when (response.status.value) {
            // 200 and 401 map to fixed results without reading the body.
            200 -> SendAuthMethodResult.Success
            401 -> SendAuthMethodResult.UnauthorizedUser
            // 400 decodes SendAuthMethodPhoneError, and its error string selects among five
            // specific results.
            400 -> response.body(deserializer = SendAuthMethodPhoneError.serializer())
                .map {
                    // "PhoneNumberRejected" needs fromPhone: MethodRejected is built only when
                    // fromPhone is non-null, and otherwise the result is GenericFailure.
                    when (it.error) {
                        "EnrollmentNotFound" -> SendAuthMethodResult.EnrollmentNotFound
                        "UnknownDeliveryMethod" -> SendAuthMethodResult.UnknownDeliveryMethod
                        "InvalidPhoneNumber" -> SendAuthMethodResult.InvalidPhoneNumber
                        "PhoneNumberRejected" -> it.fromPhone?.let { fromPhone -> SendAuthMethodResult.MethodRejected(fromPhone) }
                            ?: SendAuthMethodResult.GenericFailure
                        "AuthyUserNotEnrolled" -> SendAuthMethodResult.AuthyUserNotEnrolled
                        else -> SendAuthMethodResult.GenericFailure
                    }
                }
                .fold(
                    ifLeft = { SendAuthMethodResult.GenericFailure },
                    ifRight = { it }
                )

            // 429 is a fixed result.
            429 -> SendAuthMethodResult.DosError
            else -> null
        }?.let { return it }

        // Unlisted codes reach the handler and end as GenericFailure.
        defaultApiErrorHandler.handleHttpResponse(response)
        return SendAuthMethodResult.GenericFailure
    }

    /**
     * Verify the given answer for the specified method.
     */
    override suspend fun verifyViaAuthMethod(
        verifyAuthMethod: VerifyAuthMethod,
        answer: String,
        rememberDevice: Boolean?,
        setAsDefaultAuthMethod: Boolean,
        defaultDeliveryMethod: DeliveryMethod?,
        nuDetectPayload: String
    ): VerifyAuthMethodResult {
        // PUT to the verify path for the chosen method. The body carries the answer, the remember
        // and default flags, the optional delivery method and nuDetectPayload as given.
        val response: HttpResponse = client.safePut(
            path = Endpoints.verifyAuthMethod(verifyAuthMethod),
            body = VerifyAuthMethodRequest(
                answer = answer,
                rememberDevice = rememberDevice,
                setAsDefaultAuthMethod = setAsDefaultAuthMethod,
                defaultDeliveryMethod = defaultDeliveryMethod?.toNetwork(),
                nuDetectPayload = nuDetectPayload
            ),
            serializer = VerifyAuthMethodRequest.serializer()
        )

        // Status handling is shared with verifyFido, so both return the same set of outcomes.
        return handleVerifyAuthResponse(response)
    }

    /**
     * Removes one enrollment when enrollmentId is given, or the whole method otherwise; see
     * Endpoints.deleteEnrollment.
     */
    override suspend fun deleteEnrollment(
        authMethod: AuthMethod,
        enrollmentId: EnrollmentId?
    ): DeleteAuthMethodResult {
        // DELETE carries no body; everything the server needs is in the path.
        val response: HttpResponse = client.safeDelete(
            path = Endpoints.deleteEnrollment(authMethod, enrollmentId)
        )

        // Success is 204 here; the labelled return leaves deleteEnrollment as soon as a listed
        // code matches.
        when (response.status.value) {
            204 -> DeleteAuthMethodResult.SUCCESS
            401 -> DeleteAuthMethodResult.UNAUTHORIZED_USER
            429 -> DeleteAuthMethodResult.DOS_ERROR
            403 -> DeleteAuthMethodResult.NEEDS_HIGH_RISK
            // 404 is read as the user not being enrolled.
            404 -> DeleteAuthMethodResult.USER_NOT_ENROLLED
            else -> null
        }?.let { return@deleteEnrollment it }

        // Unlisted codes, including 200, reach the handler and end as GENERIC_FAILURE.
        defaultApiErrorHandler.handleHttpResponse(response)
        return DeleteAuthMethodResult.GENERIC_FAILURE
    }

    /**
     * Deletes a credential by its id; this goes to the credential path, not the enrollment path.
     */
    override suspend fun deleteSymantecCredential(
        symantecCredentialId: SymantecCredentialId
    ): DeleteSymantecTokenResult {
        // DELETE with no body, like deleteEnrollment.
        val response: HttpResponse = client.safeDelete(
            path = Endpoints.deleteSymantecCredential(symantecCredentialId)
        )
        // Unlike deleteEnrollment, success is 200, so a 204 here goes to the handler.
        when (response.status.value) {
            200 -> DeleteSymantecTokenResult.SUCCESS
            401 -> DeleteSymantecTokenResult.UNAUTHORIZED_USER
            429 -> DeleteSymantecTokenResult.DOS_ERROR
            403 -> DeleteSymantecTokenResult.NEEDS_HIGH_RISK
            404 -> DeleteSymantecTokenResult.USER_NOT_ENROLLED
            else -> null
        }?.let { return it }

        // Unlisted codes reach the handler and end as GENERIC_FAILURE.
        defaultApiErrorHandler.handleHttpResponse(response)
        return DeleteSymantecTokenResult.GENERIC_FAILURE
    }

    /**
     * Fetches the challenge that enrollFido needs before a FIDO enrollment can be built.
     */
    override suspend fun retrieveFidoEnrollmentChallenge(): FidoEnrollmentChallengeResult {
        // Uses the private safeGet with the fidoEnrollmentChallenge path.
        val response: HttpResponse = client.safeGet(endpoint = Endpoints.fidoEnrollmentChallenge)

        // null only for codes other than 200 and 401.
        val result =
            when (response.status.value) {
                // A 200 body is decoded as NetworkFidoEnrollmentChallengeResponse.
                200 -> response.body(
                    deserializer = NetworkFidoEnrollmentChallengeResponse.serializer()
                ).map {
                    // The decoded challenge is converted into a public key credential value for
                    // Success.
                    it.toPublicKeyCredential()
                }.fold(
                    ifLeft = { FidoEnrollmentChallengeResult.GenericFailure },
                    ifRight = { FidoEnrollmentChallengeResult.Success(it) }
                )

                // 401 is a fixed result; 429 and 403 are not listed here and fall through to the
                // handler.
                401 -> FidoEnrollmentChallengeResult.UnauthorizedUser
                else -> null
            }
        // Unlisted codes reach the handler and end as GenericFailure.
        return if (result != null) result else defaultApiErrorHandler.handleHttpResponse(response)
            .let { FidoEnrollmentChallengeResult.GenericFailure }
    }

    /**
     * Fetches the challenge used before verifyFido.
     */
    override suspend fun retrieveFidoAuthenticationChallenge(): FidoAuthenticationChallengeResult {
        // Uses the private safeGet with the fidoAuthenticationChallenge path.
        val response = client.safeGet(endpoint = Endpoints.fidoAuthenticationChallenge)
        // Non-null values return at once; null continues to the handler.
        when (response.status.value) {
            200 -> response.body(
                deserializer = NetworkFidoAuthenticationChallengeResponse.serializer()
            ).map { it.toDomain() }.fold(
                ifLeft = { FidoAuthenticationChallengeResult.GenericFailure },
                ifRight = { FidoAuthenticationChallengeResult.Success(it) }
            )

            // Any 400 is read as the user having no enrolled FIDO tokens; the body is not
            // inspected.
            400 -> FidoAuthenticationChallengeResult.NoEnrolledFidoTokens
            else -> null
        }?.let { return@retrieveFidoAuthenticationChallenge it }

        // Unlisted codes reach the handler and end as GenericFailure.
        defaultApiErrorHandler.handleHttpResponse(response)
        return FidoAuthenticationChallengeResult.GenericFailure
    }

    /**
     * fidoEnrollmentRequest is expected to be built from the challenge fetched by
     * retrieveFidoEnrollmentChallenge.
     */
    override suspend fun enrollFido(
        fidoEnrollmentRequest: FidoEnrollmentRequest
    ): FidoEnrollmentResult {
        // The domain request is converted to NetworkFidoEnrollmentRequest, which the serializer
        // below expects.
        val body = fidoEnrollmentRequest.toNetwork()
        // POST the converted body to the FIDO enrollment path.
        val response: HttpResponse = client.safePost(
            path = Endpoints.postEnrollFido(),
            body = body,
            serializer = NetworkFidoEnrollmentRequest.serializer()
        )

        // null only for codes other than 202, 403 and 400.
        val result = when (response.status.value) {
            // On 202, the enrollment is converted with toFidoDomain and wrapped in Success.
            202 -> response.body(deserializer = NetworkFidoEnrollmentResponse.serializer())
                .map { it.enrollment.toFidoDomain() }
                .fold(
                    ifLeft = { FidoEnrollmentResult.GenericFailure },
                    ifRight = { result -> FidoEnrollmentResult.Success(result) }
                )

            // 403 is a fixed result.
            403 -> FidoEnrollmentResult.NeedsHighRiskAuthorization
            // Three error strings have their own results, for example "FidoVerificationError" maps
            // to VerificationFailure. Any other string or an undecodable body gives
            // GenericFailure.
            400 -> response.body(deserializer = NetworkFidoEnrollmentError.serializer())
                .map { error: NetworkFidoEnrollmentError ->
                    when (error.error) {
                        "DuplicateNickname" -> FidoEnrollmentResult.DuplicateNickname
                        "FidoVerificationError" -> FidoEnrollmentResult.VerificationFailure
                        "FidoMissingRegistration" -> FidoEnrollmentResult.MissingRegistration
                        else -> FidoEnrollmentResult.GenericFailure
                    }
                }
                .fold(
                    ifLeft = { FidoEnrollmentResult.GenericFailure },
                    ifRight = { result -> result }
                )

            else -> null
        }
        // Unlisted codes, including 401, reach the handler and end as GenericFailure.
        return if (result != null) result else defaultApiErrorHandler.handleHttpResponse(
            response
        ).let { FidoEnrollmentResult.GenericFailure }
    }

    /**
     * Verifies a FIDO assertion and shares status handling with verifyViaAuthMethod.
     */
    override suspend fun verifyFido(fidoVerifyRequest: FidoVerifyRequest): VerifyAuthMethodResult {
        // The domain request is converted to NetworkFidoVerifyRequest before it is serialized.
        val body = fidoVerifyRequest.toNetwork()
        // PUT to the FIDO verify path.
        val response: HttpResponse = client.safePut(
            path = Endpoints.putVerifyFido(),
            body = body,
            serializer = NetworkFidoVerifyRequest.serializer()
        )
        // Shared response handling, so FIDO verification reports the same outcomes as code-based
        // verification.
        return handleVerifyAuthResponse(response)
    }

    /**
     * Shared by both verify calls. Four success-like codes each mean a different outcome, and the
     * listed error codes follow.
     */
    private suspend fun handleVerifyAuthResponse(
        response: HttpResponse
    ): VerifyAuthMethodResult {
        // Non-null values return at once; null continues to the handler.
        when (response.status.value) {
            // On 200, the decoded body is combined with the Authorization header value to form the
            // signed-in result. The header is read with !!, so every 200 is expected to carry it.
            200 -> response.body(deserializer = SuccessfulEnrollmentResponse.serializer())
                .map { it.toDomain(response.headers["Authorization"]!!) }
                .fold(
                    ifLeft = { VerifyAuthMethodResult.GenericFailure },
                    ifRight = { VerifyAuthMethodResult.SuccessfulSignIn(it) }
                )

            // 202 means a recovery: only the username from NetworkSuccessfulRecovery is kept.
            202 -> response.body(
                deserializer = NetworkSuccessfulRecovery.serializer()
            ).map { VerifyAuthMethodResult.SuccessfulRecovery(it.username) }.fold(
                ifLeft = { VerifyAuthMethodResult.GenericFailure },
                ifRight = { it }
            )

            // 204 means a new user's enrollment was accepted; no body is read.
            204 -> VerifyAuthMethodResult.SuccessfulNewUserEnrollment

            // 206 carries a follow-up challenge. Only "MUST_SETUP_PHONE_FOR_2FA" is recognised, as
            // MustEnrollIn2FA; any other challenge type gives GenericFailure.
            206 -> response.body(
                deserializer = NetworkVerifyChallengeResponse.serializer()
            ).map { verifyChallengeResponse: NetworkVerifyChallengeResponse ->
                when (verifyChallengeResponse.challengeType) {
                    "MUST_SETUP_PHONE_FOR_2FA" -> VerifyAuthMethodResult.MustEnrollIn2FA
                    else -> VerifyAuthMethodResult.GenericFailure
                }
            }.fold(
                ifLeft = { VerifyAuthMethodResult.GenericFailure },
                ifRight = { verifyAuthMethodResult: VerifyAuthMethodResult ->
                    verifyAuthMethodResult
                }
            )

            // 403, 429 and 401 are fixed results.
            403 -> VerifyAuthMethodResult.NeedsHighRiskAuth
            429 -> VerifyAuthMethodResult.DoSError
            401 -> VerifyAuthMethodResult.UnauthorizedUser
            // For 400, "InvalidAnswer" maps to IncorrectCode and "AuthyUserNotEnrolled" has its
            // own result; other strings or an undecodable body give GenericFailure.
            400 -> response.body(deserializer = VerifyAuthMethodError.serializer())
                .map { error: VerifyAuthMethodError ->
                    when (error.error) {
                        "InvalidAnswer" -> VerifyAuthMethodResult.IncorrectCode
                        "AuthyUserNotEnrolled" -> VerifyAuthMethodResult.AuthyUserNotEnrolled
                        else -> VerifyAuthMethodResult.GenericFailure
                    }
                }
                .fold(
                    ifLeft = { VerifyAuthMethodResult.GenericFailure },
                    ifRight = { result -> result }
                )

            else -> null
        }?.let { return it }

        // Unlisted codes reach the handler and end as GenericFailure.
        defaultApiErrorHandler.handleHttpResponse(response)
        return VerifyAuthMethodResult.GenericFailure
    }

    /**
     * Reads the response body and decodes it with the shared JSON instance.
     * Any non-fatal failure (reading, parsing or decoding) ends up as a Left,
     * which is logged before being returned.
     */
    private suspend fun <T> HttpResponse.body(deserializer: DeserializationStrategy<T>): Either<Throwable, T> {
        // Every call decodes with the same shared Json instance, so its settings apply to all
        // response types here.
        val json = WelnemexJsonBuilder.sharedJson
        // Either.catch puts non-fatal throwables into Left. Arrow treats CancellationException as
        // fatal, so coroutine cancellation still propagates.
        val result: Either<Throwable, T> = Either.catch {
            // Reading the text, parsing it into a JsonElement and decoding the element into T all
            // happen inside the one catch block. A malformed document and a well-formed one of the
            // wrong shape both become a Left.
            val element = json.parseToJsonElement(bodyAsText())
            json.decodeFromJsonElement(deserializer, element)
        }
        // Logging happens before the result is returned, so the callers' ifLeft branches do not
        // need to log.
        logDeserializationErrorIfAny(result)
        return result
    }

    /**
     * GET request against the Welnemex base URL; a thrown exception is turned
     * into a [NetworkFailureHttpResponse].
     */
    private suspend fun HttpClient.safeGet(endpoint: String): HttpResponse {
        // Endpoints carry no leading slash and are appended to welnemexUrl as they are. For example,
        // a base ending in "/" joined with "v0/oob/enrollments" gives ".../v0/oob/enrollments".
        val welnemexUrl = ApiServiceVariables.welnemexUrl
        // Any exception thrown while building or executing the request is turned into a response
        // value, so callers only ever see a status code.
        return try {
            // The request is built by hand: only the full URL and the GET method are set, and
            // everything else comes from the client's configuration.
            val builder = HttpRequestBuilder()
            builder.url(welnemexUrl + endpoint)
            builder.method = HttpMethod.Get
            // HttpStatement ties the builder to this client and executes it.
            HttpStatement(builder, this).execute()
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of being
            // reported as a network failure.
            if (e is CancellationException) throw e
            NetworkFailureHttpResponse(e)
        }
    }

    /**
     * Relative paths with no leading slash. safeGet prepends ApiServiceVariables.welnemexUrl
     * itself, while the other paths are passed as path to safePost, safePut and safeDelete.
     */
    object Endpoints {

        /**
         * One POST path per enrollment type, all under v0/oob/enrollments.
         */
        fun postEnrollEmail(): String = "v0/oob/enrollments/email"
        fun postEnrollPhone(): String = "v0/oob/enrollments/welnemex-otp"
        fun postEnrollAuthy(): String = "v0/oob/enrollments/authy"
        fun postEnrollTotp(): String = "v0/oob/enrollments/totp"
        fun postEnrollSymantec(): String = "v0/oob/enrollments/symantec-vip"
        /**
         * Token addition uses a credential path rather than an enrollments path.
         */
        fun postAddSymantecToken(): String = "v0/oob/symantec/credential"
        fun postEnrollFido(): String = "v0/oob/enrollments/fido"

        /**
         * Same string as the enrollments getter; PUT here updates the default, while GET lists the
         * enrollments.
         */
        fun putEnrollments(): String = "v0/oob/enrollments"
        /**
         * FIDO verification has its own path and is not part of verifyAuthMethod.
         */
        fun putVerifyFido(): String = "v0/oob/verify/fido"

        /**
         * Computed getter that returns the same constant on every read.
         */
        val enrollments: String
            get() = "v0/oob/enrollments"

        /**
         * Maps the method to a path segment and appends enrollmentId as is. For example, OTP with
         * "abc" gives "v0/oob/send/welnemex-otp/abc".
         */
        fun sendAuthMethod(
            sendAuthMethod: SendAuthMethod,
            enrollmentId: String?
        ): String = "v0/oob/send/${when (sendAuthMethod) {
            SendAuthMethod.AUTHY -> "authy"
            SendAuthMethod.OTP -> "welnemex-otp"
            SendAuthMethod.EMAIL -> "email"
        }}/$enrollmentId"

        /**
         * The exhaustive when covers all five values. For example, TOTP gives "v0/oob/verify/totp"
         * and EMAIL gives "v0/oob/verify/email".
         */
        fun verifyAuthMethod(verifyAuthMethod: VerifyAuthMethod): String =
            "v0/oob/verify/${
                when (verifyAuthMethod) {
                    VerifyAuthMethod.AUTHY -> "authy"
                    VerifyAuthMethod.OTP -> "welnemex-otp"
                    VerifyAuthMethod.TOTP -> "totp"
                    VerifyAuthMethod.EMAIL -> "email"
                    VerifyAuthMethod.SYMANTEC_VIP -> "symantec-vip"
                }
            }"

        /**
         * The id segment is added only when enrollmentId is present. With toNetwork() as x and id
         * "7", the path is "v0/oob/enrollments/x/7"; with null, it is "v0/oob/enrollments/x".
         */
        fun deleteEnrollment(authMethod: AuthMethod, enrollmentId: EnrollmentId?): String {
            return if (enrollmentId != null) "v0/oob/enrollments/${authMethod.toNetwork()}/${enrollmentId.id}"
            else "v0/oob/enrollments/${authMethod.toNetwork()}"
        }

        /**
         * The credential id goes straight into the path, under the same prefix as
         * postAddSymantecToken.
         */
        fun deleteSymantecCredential(symantecCredentialId: SymantecCredentialId) =
            "v0/oob/symantec/credential/${symantecCredentialId.id}"

        /**
         * The two FIDO challenge paths are getters read by safeGet calls, one for enrollment and
         * one for authentication.
         */
        val fidoEnrollmentChallenge: String
            get() = "v0/oob/fido/enrollment/challenge"
        val fidoAuthenticationChallenge: String
            get() = "v0/oob/fido/authentication/challenge"
    }
}
