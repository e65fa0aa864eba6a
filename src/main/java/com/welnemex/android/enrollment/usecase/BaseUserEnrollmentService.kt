/*
 * Turns the enrollment HTTP calls into typed results. Each of the four methods takes a Single from
 * UserEnrollmentApi, routes it through the TaskManager transformer, and maps the response status
 * code to a case of its sealed result type. Responses the mapping does not expect are passed to
 * DefaultApiErrorHandler.handleResponse and become Failure. Errors raised upstream or inside the
 * mapping go to handleError and are replaced by Failure, so subscribers get a value instead of an
 * error signal. userLookup also clears the stored JWT on subscription, and a 200 from enrollUser
 * is handed to SignInSuccessProcessor before it counts as success.
 */
package com.welnemex.android.enrollment.usecase

import com.welnemex.android.enrollment.model.EnrollmentCredentials
import com.welnemex.android.enrollment.network.CredentialsValidationBadRequest
import com.welnemex.android.enrollment.network.GetEnrollmentCredentialsRulesApiResult
import com.welnemex.android.enrollment.network.ServiceUnavailableError
import com.welnemex.android.enrollment.network.UserEnrollmentApi
import com.welnemex.android.enrollment.network.UserLookupForbiddenFailure
import com.welnemex.android.enrollment.network.UserLookupNetworkRequest
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.body
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.signin.network.LoginResponse
import com.welnemex.android.signin.usecase.SignInSuccessProcessor

import io.reactivex.Single

/**
 * The constructor properties are public vals. Besides being used as collaborators by the methods,
 * they can also be read from outside the class.
 */
internal class BaseUserEnrollmentService(
    val api: UserEnrollmentApi,
    val tokenLocalDataSource: TokenLocalDataSource,
    val errorHandler: DefaultApiErrorHandler,
    val taskManager: TaskManager,
    val signInSuccessProcessor: SignInSuccessProcessor
) : UserEnrollmentService {

    override fun userLookup(lookupRequest: UserLookupNetworkRequest): Single<UserLookupResult> {
        // The stored JWT is deleted every time this Single is subscribed, so resubscribing deletes
        // it again. A request that then fails still leaves the token removed.
        return api.postUserLookup(lookupRequest)
            .doOnSubscribe { tokenLocalDataSource.deleteJwt() }
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map {
                // Reports the unexpected response and falls back to a failure
                val default = {
                    errorHandler.handleResponse(it)
                    UserLookupResult.Failure
                }
                // A 202 is decided by the challengeType string in its body. An unrecognised string
                // reports the response and returns Failure, just like an unlisted status code.
                when (it.code) {
                    202 -> {
                        val response = it.body<NetworkEnrollmentResponse>()
                        when (response.challengeType) {
                            "MUST_SETUP_PHONE_FOR_2FA" -> UserLookupResult.MustEnrollInTwoFA
                            "MUST_VERIFY_OOB_CODE" -> UserLookupResult.MustVerifyOOB
                            else -> default()
                        }
                    }
                    // A 400 is listed explicitly, but it takes the same reporting path as the else
                    // branch.
                    400 -> default()
                    // The 403 body is parsed as UserLookupForbiddenFailure. The object cases match
                    // by equality, and AgeRestriction passes its minimumAge along, so a body with
                    // minimumAge 18 yields AgeRestriction(18). Any other variant is reported and
                    // becomes Failure.
                    403 -> when (val ex = it.body<UserLookupForbiddenFailure>()) {
                        UserLookupForbiddenFailure.PhoneNumberDoesNotMatchCore -> UserLookupResult.MismatchPhoneNumber
                        UserLookupForbiddenFailure.UnknownAge -> UserLookupResult.UnknownAge
                        is UserLookupForbiddenFailure.AgeRestriction -> UserLookupResult.AgeRestriction(ex.minimumAge)
                        else -> default()
                    }
                    404 -> UserLookupResult.NoUserFound
                    409 -> UserLookupResult.UserAlreadyEnrolled
                    429 -> UserLookupResult.TooManyAttempts
                    // Only a JSON 503 whose error type equals "memoMode" gives MemoMode. Any other
                    // 503, including a non-JSON one, returns Failure without calling
                    // handleResponse.
                    503 -> if (it.isJSON && it.body<ServiceUnavailableError>().type == "memoMode") {
                        UserLookupResult.MemoMode
                    } else {
                        UserLookupResult.Failure
                    }
                    else -> default()
                }
            }
            .doOnError(errorHandler::handleError)
            .onErrorReturn { UserLookupResult.Failure }
    }

    override fun getCredentialsRules(): Single<CredentialsRulesResult> {
        return api.getEnrollmentCredentialsRules()
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map {
                // A 401 returns Unauthorized without being reported. Every code other than 200 and
                // 401 is reported and becomes Failure.
                when (it.code) {
                    // The username and password rules from the body are copied into Success as two
                    // separate values.
                    200 -> it.body<GetEnrollmentCredentialsRulesApiResult>().let { result ->
                        CredentialsRulesResult.Success(result.username, result.password)
                    }
                    401 -> CredentialsRulesResult.Unauthorized
                    else -> {
                        errorHandler.handleResponse(it)
                        CredentialsRulesResult.Failure
                    }
                }
            }
            .doOnError(errorHandler::handleError)
            .onErrorReturn { CredentialsRulesResult.Failure }
    }

    override fun validateCredentials(enrollmentCredentials: EnrollmentCredentials): Single<CredentialsValidationResult> {
        return api.validateEnrollmentCredentials(enrollmentCredentials)
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map {
                // Reports the unexpected response and falls back to a failure
                val default = {
                    errorHandler.handleResponse(it)
                    CredentialsValidationResult.Failure
                }
                when (it.code) {
                    204 -> CredentialsValidationResult.CredentialsValid
                    // Only a ViolatedRules body becomes CredentialsInvalid, carrying the username
                    // and password violations separately. Any other 400 body is reported as
                    // unexpected.
                    400 -> when (val ex = it.body<CredentialsValidationBadRequest>()) {
                        is CredentialsValidationBadRequest.ViolatedRules ->
                            CredentialsValidationResult.CredentialsInvalid(ex.username, ex.password)
                        else -> default()
                    }
                    401 -> CredentialsValidationResult.Unauthorized
                    // A 501 is read as validation being unavailable for this user, not as a server
                    // fault, so it is not reported.
                    501 -> CredentialsValidationResult.ValidationNotAvailableForUser
                    else -> default()
                }
            }
            .doOnError(errorHandler::handleError)
            .onErrorReturn { CredentialsValidationResult.Failure }
    }

    override fun enrollUser(enrollmentCredentials: EnrollmentCredentials): Single<EnrollmentResult> {
        return api.enroll(enrollmentCredentials)
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map {
                // Reports the unexpected response and falls back to a failure
                val default = {
                    errorHandler.handleResponse(it)
                    EnrollmentResult.Failure
                }
                when (it.code) {
                    // The body is cast to LoginResponse.Successful. Any other LoginResponse
                    // subtype throws inside map, which reaches doOnError and ends as Failure. The
                    // JWT is read from the response itself. In the fold, the first branch reports
                    // the response and yields Failure, and the second wraps the full login
                    // response in Success.
                    200 -> (it.body<LoginResponse>() as LoginResponse.Successful).let { result ->
                        signInSuccessProcessor.processSuccess(
                            result.user,
                            result.timeBasedPasscodeConfiguration,
                            result.primaryInstitutionId,
                            it.jwt(),
                            result.taskId,
                        )
                            .fold({ _ -> default() }, { _ -> EnrollmentResult.Success(result) })
                    }
                    // Same rule as credential validation: only ViolatedRules maps to
                    // CredentialsInvalid, and other 400 bodies are reported.
                    400 -> when (val ex = it.body<CredentialsValidationBadRequest>()) {
                        is CredentialsValidationBadRequest.ViolatedRules ->
                            EnrollmentResult.CredentialsInvalid(ex.username, ex.password)
                        else -> default()
                    }
                    401 -> EnrollmentResult.Unauthorized
                    // Memo mode is detected as in userLookup. A 503 without the memoMode JSON type
                    // returns Failure unreported.
                    503 -> if (it.isJSON && it.body<ServiceUnavailableError>().type == "memoMode") {
                        EnrollmentResult.MemoMode
                    } else {
                        EnrollmentResult.Failure
                    }
                    else -> default()
                }
            }
            .doOnError(errorHandler::handleError)
            .onErrorReturn { EnrollmentResult.Failure }
    }
}
