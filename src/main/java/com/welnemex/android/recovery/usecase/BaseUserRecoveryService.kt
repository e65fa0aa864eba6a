/*
 * Runs the account-recovery network calls: user lookup (by a lookup request or by username),
 * sending and verifying a magic link, fetching password rules, validating a new password and
 * resetting it. Each method calls UserRecoveryApi, applies the TaskManager transformer, and then
 * maps the HTTP status code, and sometimes the parsed body, to a result type. Thrown errors,
 * including those raised while mapping, are passed to errorHandler.handleError and replaced with a
 * failure value, so callers receive a result rather than an error. Both lookups and a 202 from
 * magic-link verification share one lookup mapper, and a successful reset hands the returned login
 * data to signInSuccessProcessor.
 */
package com.welnemex.android.recovery.usecase

import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceInfo
import com.welnemex.android.device.network.mappers.toNetwork
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.password.network.GetPasswordRulesApiResult
import com.welnemex.android.password.network.ValidatePasswordBody
import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.ValidatePasswordResult
import com.welnemex.android.recovery.network.NetworkRecoveryMagicLinkSendRequest
import com.welnemex.android.recovery.network.NetworkRecoveryMagicLinkVerifyRequest
import com.welnemex.android.recovery.network.NetworkRecoveryUserLookupByUsernameRequest
import com.welnemex.android.recovery.network.ResetPasswordBody
import com.welnemex.android.recovery.network.ServiceUnavailableError
import com.welnemex.android.recovery.network.UserLookupRecoveryApiResult
import com.welnemex.android.recovery.network.UserLookupRecoveryNetworkRequest
import com.welnemex.android.recovery.network.UserRecoveryApi
import com.welnemex.android.recovery.network.UserRecoveryVerificationForbiddenFailure
import com.welnemex.android.recovery.network.ValidateRecoveryPasswordErrorResult
import com.welnemex.android.recovery.network.toApiValue
import com.welnemex.android.signin.network.LoginResponse
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.utils.Logs

import io.reactivex.Single

/**
 * Holds no state of its own. Every request goes through api, and the other dependencies only
 * observe or act on the responses: errorHandler reports errors, taskManager wraps each call,
 * signInSuccessProcessor completes a reset, and tokenLocalDataSource has its JWT cleared before a
 * lookup.
 */
internal class BaseUserRecoveryService(
    val api: UserRecoveryApi,
    val errorHandler: DefaultApiErrorHandler,
    val taskManager: TaskManager,
    val signInSuccessProcessor: SignInSuccessProcessor,
    val tokenLocalDataSource: TokenLocalDataSource,
) : UserRecoveryService {
    /**
     * The stored JWT is deleted on each subscription, including resubscriptions, so every lookup
     * attempt starts without it. Because map sits before doOnError, an exception thrown while
     * parsing the body is also reported and becomes Failure.
     */
    override fun userLookup(lookupRequest: UserLookupRecoveryNetworkRequest): Single<UserLookupRecoveryResult> =
        api.postUserLookup(lookupRequest)
            .doOnSubscribe { tokenLocalDataSource.deleteJwt() }
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map(::toUserLookupResult)
            .doOnError { errorHandler.handleError(it) }
            .onErrorReturn { UserLookupRecoveryResult.Failure }

    /**
     * Same pipeline as userLookup, including the JWT deletion, but sends the username-based
     * request. The response goes through the same status mapping.
     */
    override fun userLookupByUsername(lookupRequest: NetworkRecoveryUserLookupByUsernameRequest): Single<UserLookupRecoveryResult> =
        api.postUserLookupByUsername(lookupRequest)
            .doOnSubscribe { tokenLocalDataSource.deleteJwt() }
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map(::toUserLookupResult)
            .doOnError { errorHandler.handleError(it) }
            .onErrorReturn { UserLookupRecoveryResult.Failure }

    /**
     * Also used by verifyMagicLink for its 202 responses. Only the local failure() helper calls
     * handleResponse. The explicitly mapped codes, and the 202 NotRecognizedByClient case, return
     * their results without reporting anything.
     */
    private fun toUserLookupResult(response: WelnemexResponse): UserLookupRecoveryResult =
        with(response) {
            // Reports the unexpected response before falling back to a failure result
            fun failure(): UserLookupRecoveryResult {
                errorHandler.handleResponse(response)
                return UserLookupRecoveryResult.Failure
            }
            when (code) {
                // A 202 body is parsed into the sealed API result and mapped one-to-one. For
                // example, SelectMagicLinkDeliveryChannel carries its masked email and masked SMS
                // values into the domain result.
                202 -> body(UserLookupRecoveryApiResult::class.java).let {
                    when (it) {
                        is UserLookupRecoveryApiResult.MustVerifyOOB -> UserLookupRecoveryResult.MustVerifyOOB
                        is UserLookupRecoveryApiResult.MustEnrollIn2FA -> UserLookupRecoveryResult.MustEnrollIn2FA
                        is UserLookupRecoveryApiResult.SelectMagicLinkDeliveryChannel ->
                            UserLookupRecoveryResult.SelectMagicLinkDeliveryChannel(maskedEmail = it.emailMaskedValue, maskedPhoneNumber = it.smsMaskedValue)
                        is UserLookupRecoveryApiResult.NotRecognizedByClient ->
                            UserLookupRecoveryResult.Failure
                    }
                }
                // The codes 404, 409 and 429 map directly to dedicated results without reading the
                // body.
                404 ->
                    UserLookupRecoveryResult.UserNotEnrolled
                409 ->
                    UserLookupRecoveryResult.MultipleProfilesFound
                429 ->
                    UserLookupRecoveryResult.TooManyAttempts
                503 -> {
                    // isJSON is checked first, so a non-JSON 503 body is never parsed. For
                    // example, a JSON body whose type is "memoMode" gives MemoMode, while an HTML
                    // 503 gives Failure, which is not reported.
                    if (response.isJSON && body(ServiceUnavailableError::class.java).type == "memoMode") {
                        UserLookupRecoveryResult.MemoMode
                    } else {
                        UserLookupRecoveryResult.Failure
                    }
                }
                403 -> {
                    // Only two forbidden-failure values have their own results. Any other parsed
                    // value goes through failure(), which reports the response.
                    when (body(UserRecoveryVerificationForbiddenFailure::class.java)) {
                        UserRecoveryVerificationForbiddenFailure.CashManagementUserNotEnrolledIn2FA -> UserLookupRecoveryResult.CashManagementUserNotEnrolledIn2FA
                        UserRecoveryVerificationForbiddenFailure.UserHasNoMobilePhoneOrEmail -> UserLookupRecoveryResult.UserHasNoMobilePhoneOrEmail
                        else -> failure()
                    }
                }
                else ->
                    failure()
            }
        }

    /**
     * Builds the send request from the channel's API value, the raw device id and the network form
     * of the device info. Only 204 counts as success. Any other code, such as 200, gives Failure
     * without a handleResponse report.
     */
    override fun sendMagicLink(
        channel: UserRecoveryMagicLinkChannelType,
        deviceId: DeviceId,
        deviceInfo: DeviceInfo,
    ): Single<UserRecoveryMagicLinkSendResult> = api
        .sendMagicLink(
            request = NetworkRecoveryMagicLinkSendRequest(
                channelType = channel.toApiValue(),
                deviceId = deviceId.id,
                deviceInfo = deviceInfo.toNetwork(),
            ),
        )
        .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
        .map {
            // A non-204 response is not passed to handleResponse; only thrown errors reach
            // errorHandler.
            when (it.code) {
                204 -> UserRecoveryMagicLinkSendResult.Success
                else -> UserRecoveryMagicLinkSendResult.Failure
            }
        }
        .doOnError { errorHandler.handleError(it) }
        .onErrorReturn { UserRecoveryMagicLinkSendResult.Failure }

    /**
     * The magic-link id goes to the API alongside a request body holding the institution id,
     * device id and device info. Each branch wraps either a lookup result or a verification
     * failure in UserRecoveryMagicLinkVerifyResult.
     */
    override fun verifyMagicLink(
        magicLinkId: String,
        institutionId: InstitutionId,
        deviceId: DeviceId,
        deviceInfo: DeviceInfo,
    ): Single<UserRecoveryMagicLinkVerifyResult> = api
        .verifyMagicLink(
            magicLinkId = magicLinkId,
            request = NetworkRecoveryMagicLinkVerifyRequest(
                institutionId = institutionId.id,
                deviceId = deviceId.id,
                deviceInfo = deviceInfo.toNetwork(),
            ),
        )
        .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
        .map {
            when (it.code) {
                // The code here is always 202, so inside toUserLookupResult only its 202 branch
                // applies. The outcome then depends on the parsed lookup body, for example
                // MustVerifyOOB.
                202 -> UserRecoveryMagicLinkVerifyResult(toUserLookupResult(it))
                // 401 and 403 map to distinct verification failures, and every other code maps to
                // the generic failure, none of them reported.
                401 -> UserRecoveryMagicLinkVerifyResult(VerifyMagicLinkVerificationFailure.GeneralFailure)
                403 -> UserRecoveryMagicLinkVerifyResult(VerifyMagicLinkVerificationFailure.CoreEmailMissingFailure)
                else -> UserRecoveryMagicLinkVerifyResult(VerifyMagicLinkGenericFailure)
            }
        }
        .doOnError { errorHandler.handleError(it) }
        .onErrorReturn { UserRecoveryMagicLinkVerifyResult(VerifyMagicLinkGenericFailure) }

    /**
     * On 200 the rules list is taken from the parsed body. 400 and 401 map silently, while any
     * other code is reported before returning Error.
     */
    override fun getPasswordRules(): Single<GetPasswordRulesResult> = api
        .getRecoveryPasswordRules()
        .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
        .map {
            when (it.code) {
                200 -> GetPasswordRulesResult.Success(
                    passwordRules = it.body(GetPasswordRulesApiResult::class.java).rules,
                )
                400 -> GetPasswordRulesResult.Error
                401 -> GetPasswordRulesResult.Unauthorized
                else -> {
                    errorHandler.handleResponse(it)
                    GetPasswordRulesResult.Error
                }
            }
        }
        .doOnError { errorHandler.handleError(it) }
        .onErrorReturn { GetPasswordRulesResult.Error }

    /**
     * The candidate password is sent as newPassword in the validation body. Thrown errors end as
     * Error.
     */
    override fun validatePassword(password: String): Single<ValidatePasswordResult> = api
        .validatePasswordDuringRecovery(
            validatePasswordBody = ValidatePasswordBody(
                newPassword = password,
            ),
        )
        .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
        .map {
            // Reports the unexpected response before falling back to an error result
            fun failure(): ValidatePasswordResult {
                errorHandler.handleResponse(it)
                return ValidatePasswordResult.Error
            }
            when (it.code) {
                400 -> {
                    // A 400 body with ViolatedRules becomes PasswordInvalid carrying those rules.
                    // Any other 400 body yields Error without going through failure(), so it is
                    // not reported.
                    when (val body = it.body(ValidateRecoveryPasswordErrorResult::class.java)) {
                        is ValidateRecoveryPasswordErrorResult.ViolatedRules ->
                            ValidatePasswordResult.PasswordInvalid(
                                violatedRules = body.violatedRules,
                            )
                        else -> ValidatePasswordResult.Error
                    }
                }
                204 -> ValidatePasswordResult.PasswordValid
                401 -> ValidatePasswordResult.Unauthorized
                // A 501 maps to a dedicated result rather than Error.
                501 -> ValidatePasswordResult.ValidationNotAvailableForUser
                else -> failure()
            }
        }
        .doOnError { errorHandler.handleError(it) }
        .onErrorReturn { ValidatePasswordResult.Error }

    /**
     * Sends the reset body. On success it completes sign-in locally through signInSuccessProcessor
     * before returning, so the result reflects both the server response and local processing.
     */
    override fun resetPassword(resetPasswordRequest: ResetPasswordBody): Single<ResetPasswordResult> =
        api
            .updatePasswordDuringRecovery(resetPasswordRequest)
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map {
                // Reports the unexpected response before falling back to an error result
                fun failure(): ResetPasswordResult {
                    errorHandler.handleResponse(it)
                    return ResetPasswordResult.Error
                }
                when (it.code) {
                    200 -> {
                        // If the parsed body is not LoginResponse.Successful, the cast throws
                        // inside map. That exception is reported by doOnError and turned into
                        // Error by onErrorReturn.
                        val resetResult = it.body(LoginResponse::class.java) as LoginResponse.Successful
                        // Receives the user, passcode configuration, primary institution, task id
                        // and the JWT read from this response. The first fold branch yields Error
                        // and the second yields Success carrying the parsed login response.
                        signInSuccessProcessor.processSuccess(
                            user = resetResult.user,
                            timeBasedPasscodeConfiguration = resetResult.timeBasedPasscodeConfiguration,
                            primaryInstitutionId = resetResult.primaryInstitutionId,
                            jwt = it.jwt(),
                            taskId = resetResult.taskId,
                        ).fold(
                            {
                                ResetPasswordResult.Error
                            },
                            {
                                ResetPasswordResult.Success(resetResult)
                            },
                        )
                    }
                    400 -> {
                        // As in validatePassword, a ViolatedRules body becomes PasswordInvalid.
                        // Here, however, any other 400 body is both logged and reported.
                        when (val reason = it.body(ValidateRecoveryPasswordErrorResult::class.java)) {
                            is ValidateRecoveryPasswordErrorResult.ViolatedRules ->
                                ResetPasswordResult.PasswordInvalid(
                                    violatedRules = reason.violatedRules,
                                )
                            else -> {
                                // The queued logs are flushed under this tag first, so they are
                                // sent before failure() calls handleResponse.
                                Logs.flushQueue("recoveryDupeCall")
                                failure()
                            }
                        }
                    }
                    // A 401 maps directly to Unauthorized without a report.
                    401 -> ResetPasswordResult.Unauthorized
                    503 -> {
                        // This uses the same memoMode check as the lookup mapping. A 503 that is
                        // non-JSON or of another type gives Error without being reported.
                        if (it.isJSON && it.body(ServiceUnavailableError::class.java).type == "memoMode") {
                            ResetPasswordResult.MemoMode
                        } else {
                            ResetPasswordResult.Error
                        }
                    }
                    else -> failure()
                }
            }
            .doOnError { errorHandler.handleError(it) }
            .onErrorReturn { ResetPasswordResult.Error }
}
