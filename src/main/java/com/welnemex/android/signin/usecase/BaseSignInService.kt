/*
 * Maps the server's replies for each login step to a typed result. The steps are credentials,
 * security questions, login option choice, password change, password validation and password
 * rules. signIn is a suspend function that awaits its call. The other methods return Rx Singles
 * that pass through the TaskManager transformer, then map the status code and body to a result,
 * with onErrorReturn turning any exception raised on the way into that step's error result. The
 * three steps that can finish sign-in (signIn, answerQuestions, changePassword) ask the
 * existing-user detector about the returned user first, and only when none is found do they hand
 * the body data and the response JWT to the success processor.
 */
package com.welnemex.android.signin.usecase

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.model.ForbiddenReason
import com.welnemex.android.network.model.ForbiddenResponseBody
import com.welnemex.android.network.model.getReason
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.password.network.GetPasswordRulesApiResult
import com.welnemex.android.password.network.UpdatePasswordBody
import com.welnemex.android.password.network.UpdatePasswordErrorResult
import com.welnemex.android.password.network.ValidatePasswordBody
import com.welnemex.android.password.network.ValidatePasswordErrorResult
import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.ValidatePasswordResult
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.signin.network.AnswerQuestionsRequest
import com.welnemex.android.signin.network.LoginNetworkRequest
import com.welnemex.android.signin.network.LoginResponse
import com.welnemex.android.signin.network.ServiceUnavailableError
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.network.toNetworkChannelSelection
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import io.reactivex.Single

/**
 * Keeps no mutable state of its own; all state lives in the token store, the detector and the
 * success processor it is given, so every method works only through these collaborators and the
 * api.
 */
internal class BaseSignInService(
    val api: SignInApi,
    val tokenLocalDataSource: TokenLocalDataSource,
    val existingSignedInUserDetector: ExistingSignedInUserDetector,
    val taskManager: TaskManager,
    val signInSuccessProcessor: SignInSuccessProcessor
) : SignInService {

    /**
     * Only body parsing is guarded here with Either.catch: an exception thrown by the request or
     * by await reaches the caller instead of becoming GenericError, unlike the Single-based
     * methods below.
     */
    override suspend fun signIn(credentials: LoginNetworkRequest): SignInResult {
        // Because this runs before the request, every attempt, including one that then fails,
        // starts with the stored JWT cleared.
        tokenLocalDataSource.deleteJwt() // remove old jwt before logging in
        val networkResponse = api.signIn(credentials).await()
        return when (networkResponse.code) {
            // A 200 must carry LoginResponse.Successful; a parse exception and any other subtype
            // both end as Left, and the fold turns Left into GenericError.
            200 -> {
                // Either.catch turns a throwing parse into Left, so for example a malformed 200
                // body never reaches the detector.
                Either.catch { networkResponse.body(LoginResponse::class.java) }
                    .flatMap { response ->
                        (response as? LoginResponse.Successful)?.right()
                            ?: IllegalStateException("Expected successful response").left()
                    }
                    .fold(
                        ifLeft = { SignInResult.GenericError }, // body could not be parsed or was not a successful login
                        ifRight = { successful ->
                            when (val existingUser = existingSignedInUserDetector.findExistingSignedInUserWithUserId(successful.user)) {
                                is Some -> SignInResult.ExistingUserFound(existingUserId = existingUser.value)
                                // Success data is processed only when no signed-in user already
                                // has the returned user id; the Some branch returns
                                // ExistingUserFound without touching the processor or the JWT.
                                None -> {
                                    // The JWT is read from the response rather than from the
                                    // parsed body, and only on this path.
                                    successful.processSuccess(jwt = networkResponse.jwt())
                                    SignInResult.Success
                                }
                            }
                        }
                    )
            }

            // a body that fails to parse is treated as a generic error
            202 -> when (val response = Either.catch { networkResponse.body(LoginResponse::class.java) }.orNull()) {
                is LoginResponse.MustAnswerQuestions -> SignInResult.MustAnswerQuestions(questions = response.questions)
                is LoginResponse.MustSetUp2fa -> SignInResult.MustSetup2fa
                is LoginResponse.MustVerifyOob -> SignInResult.MustVerifyOob
                is LoginResponse.MustChooseOobChannel -> SignInResult.MustChooseOobChannel(channels = response.options)
                is LoginResponse.MustChangePassword -> SignInResult.MustChangePassword
                is LoginResponse.MustChangeUsername -> SignInResult.MustChangeUsername
                else -> SignInResult.GenericError
            }

            // 401 and 503 are decided by the status alone; no body is read.
            401 -> SignInResult.BadCredentials
            503 -> SignInResult.UnrecoverableServerError
            // orNull turns a body that fails to parse into null, handled by the last branch. This
            // when has no else, so every ForbiddenReason value has a branch and a new reason will
            // not compile until it is mapped here.
            403 -> when (Either.catch { networkResponse.body(ForbiddenResponseBody::class.java) }.orNull()?.getReason()) {
                ForbiddenReason.RecoverableServerError -> SignInResult.RecoverableServerError
                ForbiddenReason.Dormant -> SignInResult.AccountDormant
                ForbiddenReason.Locked -> SignInResult.AccountLocked
                ForbiddenReason.TimedOut -> SignInResult.TimedOut
                // Yields the same result as a plain 401, so callers cannot tell the two apart.
                ForbiddenReason.IncorrectCredentials -> SignInResult.BadCredentials
                ForbiddenReason.CashManagementUsersNotAllowed -> SignInResult.CashManagementUsersNotAllowed
                ForbiddenReason.NotRecognizedByClient -> SignInResult.GenericError
                ForbiddenReason.UnrecoverableServerError -> SignInResult.UnrecoverableServerError
                null -> SignInResult.GenericError // forbidden body failed to parse
            }
            else -> SignInResult.GenericError
        }
    }

    /**
     * Parsing and the cast to Successful are not guarded one by one here. Any exception, for
     * example a ClassCastException when a 200 body is another LoginResponse subtype, is caught by
     * onErrorReturn at the end and becomes GenericError.
     */
    override fun answerQuestions(
        request: AnswerQuestionsRequest
    ): Single<AnswerQuestionsResult> = api
        .answerQuestions(request)
        .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
        .map { networkResponse: WelnemexResponse ->
            when (networkResponse.code) {
                // Follows the same existing-user check as signIn: Some returns ExistingUserFound,
                // None processes the success with the response JWT.
                200 -> {
                    val successResponse = networkResponse.body(LoginResponse::class.java)
                    val existingSignedInUser = existingSignedInUserDetector
                        .findExistingSignedInUserWithUserId((successResponse as LoginResponse.Successful).user)
                    when (existingSignedInUser) {
                        is Some -> {
                            AnswerQuestionsResult.ExistingUserFound(
                                existingUserId = existingSignedInUser.value
                            )
                        }
                        None -> {
                            successResponse.processSuccess(jwt = networkResponse.jwt())
                            AnswerQuestionsResult.Success
                        }
                    }
                }
                // Maps the next step the server requires; a parsed subtype with no branch here
                // falls to GenericError.
                202 -> {
                    when (val body = networkResponse.body(LoginResponse::class.java)) {
                        is LoginResponse.MustAnswerQuestions -> AnswerQuestionsResult.MustAnswerQuestions(questions = body.questions)
                        is LoginResponse.MustSetUp2fa -> AnswerQuestionsResult.MustSetup2fa
                        is LoginResponse.MustVerifyOob -> AnswerQuestionsResult.MustVerifyOob
                        is LoginResponse.MustChooseOobChannel -> AnswerQuestionsResult.MustChooseOobChannel(channels = body.options)
                        is LoginResponse.MustChangePassword -> AnswerQuestionsResult.MustChangePassword
                        is LoginResponse.MustChangeUsername -> AnswerQuestionsResult.MustChangeUsername
                        else -> AnswerQuestionsResult.GenericError
                    }
                }
                // The when lists every ForbiddenReason without an else, so it stays exhaustive and
                // a parse failure is the only path to onErrorReturn.
                403 -> {
                    val forbiddenBody = networkResponse.body(ForbiddenResponseBody::class.java)
                    when (forbiddenBody.getReason()) {
                        // Dormant and Locked share one result here, while signIn and
                        // changePassword report them separately.
                        ForbiddenReason.Dormant,
                        ForbiddenReason.Locked -> AnswerQuestionsResult.AccountDormantOrLocked
                        ForbiddenReason.RecoverableServerError -> AnswerQuestionsResult.RecoverableServerError
                        ForbiddenReason.UnrecoverableServerError -> AnswerQuestionsResult.UnrecoverableServerError
                        ForbiddenReason.TimedOut -> AnswerQuestionsResult.TimedOut
                        // These three reasons all end as GenericError in this step, whereas signIn
                        // maps IncorrectCredentials to BadCredentials and
                        // CashManagementUsersNotAllowed to its own result.
                        ForbiddenReason.CashManagementUsersNotAllowed,
                        ForbiddenReason.IncorrectCredentials,
                        ForbiddenReason.NotRecognizedByClient -> AnswerQuestionsResult.GenericError
                    }
                }
                // Status codes mean different things than in signIn: 400 is no questions set up,
                // 401 is wrong answers.
                400 -> AnswerQuestionsResult.NoQuestionsSetup
                401 -> AnswerQuestionsResult.WrongAnswers
                else -> AnswerQuestionsResult.GenericError
            }
        }
        .onErrorReturn { AnswerQuestionsResult.GenericError }

    /**
     * There is no 200 branch, so a 200 falls to else and gives GenericError; only a 202 moves the
     * flow on to another step.
     */
    override fun selectSignInOption(option: LoginOption): Single<SelectLoginOptionResult> = api
        .selectSignInOption(loginOption = option.toNetworkChannelSelection())
        .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
        .map { networkResponse: WelnemexResponse ->
            when (networkResponse.code) {
                202 -> {
                    // NotRecognizedByClient is listed explicitly, but it yields the same
                    // GenericError as else.
                    when (val body = networkResponse.body(LoginResponse::class.java)) {
                        is LoginResponse.MustAnswerQuestions -> SelectLoginOptionResult.MustAnswerQuestions(questions = body.questions)
                        is LoginResponse.MustSetUp2fa -> SelectLoginOptionResult.MustSetup2fa
                        is LoginResponse.MustVerifyOob -> SelectLoginOptionResult.MustVerifyOob
                        is LoginResponse.MustChooseOobChannel -> SelectLoginOptionResult.MustChooseOobChannel(channels = body.options)
                        is LoginResponse.MustChangePassword -> SelectLoginOptionResult.MustChangePassword
                        is LoginResponse.MustChangeUsername -> SelectLoginOptionResult.MustChangeUsername
                        is LoginResponse.NotRecognizedByClient -> SelectLoginOptionResult.GenericError
                        else -> SelectLoginOptionResult.GenericError
                    }
                }
                403 -> {
                    val forbiddenBody = networkResponse.body(ForbiddenResponseBody::class.java)
                    // Reasons not listed, IncorrectCredentials and CashManagementUsersNotAllowed,
                    // reach error(). Its IllegalStateException is caught by onErrorReturn below,
                    // so they also end as GenericError.
                    when (forbiddenBody.getReason()) {
                        ForbiddenReason.Dormant, ForbiddenReason.Locked -> SelectLoginOptionResult.AccountDormantOrLocked
                        ForbiddenReason.RecoverableServerError -> SelectLoginOptionResult.RecoverableServerError
                        ForbiddenReason.UnrecoverableServerError -> SelectLoginOptionResult.UnrecoverableServerError
                        ForbiddenReason.TimedOut -> SelectLoginOptionResult.TimedOut
                        ForbiddenReason.NotRecognizedByClient -> SelectLoginOptionResult.GenericError
                        else -> error("Unexpected error code for /login/oob/channel:  ${forbiddenBody.getReason()}")
                    }
                }
                else -> SelectLoginOptionResult.GenericError
            }
        }
        .onErrorReturn { SelectLoginOptionResult.GenericError }

    /**
     * Shares the 200 and 202 handling of answerQuestions. It adds a 400 carrying password rule
     * errors and a 503 whose type can select MemoMode.
     */
    override fun changePassword(updatePassword: UpdatePasswordBody): Single<ChangePasswordResult> = api
        .changePasswordDuringLogin(updatePasswordBody = updatePassword)
        .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
        .map { networkResponse: WelnemexResponse ->
            when (networkResponse.code) {
                200 -> {
                    val successResponse =
                        networkResponse.body(LoginResponse::class.java)

                    // The unchecked cast throws for any subtype other than Successful, and
                    // onErrorReturn turns that into GenericError.
                    val existingSignedInUser =
                        existingSignedInUserDetector.findExistingSignedInUserWithUserId(
                            (successResponse as LoginResponse.Successful).user
                        )
                    when (existingSignedInUser) {
                        is Some -> {
                            ChangePasswordResult.ExistingUserFound(
                                existingUserId = existingSignedInUser.value
                            )
                        }
                        None -> {
                            // Only on this branch are user, passcode configuration, institution id
                            // and task id passed on together with the response JWT.
                            successResponse.processSuccess(jwt = networkResponse.jwt())
                            ChangePasswordResult.Success
                        }
                    }
                }
                202 -> {
                    when (val response = networkResponse.body(LoginResponse::class.java)) {
                        is LoginResponse.MustAnswerQuestions -> ChangePasswordResult.MustAnswerQuestions(questions = response.questions)
                        is LoginResponse.MustSetUp2fa -> ChangePasswordResult.MustSetup2fa
                        is LoginResponse.MustVerifyOob -> ChangePasswordResult.MustVerifyOob
                        is LoginResponse.MustChooseOobChannel -> ChangePasswordResult.MustChooseOobChannel(channels = response.options)
                        is LoginResponse.MustChangePassword -> ChangePasswordResult.MustChangePassword
                        is LoginResponse.MustChangeUsername -> ChangePasswordResult.MustChangeUsername
                        else -> ChangePasswordResult.GenericError
                    }
                }
                400 -> {
                    // A body that fails to parse throws and ends as GenericError through
                    // onErrorReturn.
                    val errorBody = networkResponse.body(UpdatePasswordErrorResult::class.java)
                    // orEmpty turns a missing violatedRules into an empty list. For example, a
                    // body with oldPasswordInvalid set and no rules yields PasswordInvalid with an
                    // empty violatedRules.
                    ChangePasswordResult.PasswordInvalid(
                        oldPasswordInvalid = errorBody.oldPasswordInvalid,
                        violatedRules = errorBody.violatedRules.orEmpty()
                    )
                }
                403 -> {
                    val forbiddenBody = networkResponse.body(ForbiddenResponseBody::class.java)
                    // CashManagementUsersNotAllowed is not listed, so it reaches error();
                    // onErrorReturn turns that into GenericError.
                    when (forbiddenBody.getReason()) {
                        ForbiddenReason.RecoverableServerError -> ChangePasswordResult.RecoverableServerError
                        ForbiddenReason.Dormant -> ChangePasswordResult.AccountDormant
                        ForbiddenReason.Locked -> ChangePasswordResult.AccountLocked
                        ForbiddenReason.TimedOut -> ChangePasswordResult.TimedOut
                        ForbiddenReason.IncorrectCredentials -> ChangePasswordResult.GenericError
                        ForbiddenReason.UnrecoverableServerError -> ChangePasswordResult.UnrecoverableServerError
                        ForbiddenReason.NotRecognizedByClient -> ChangePasswordResult.GenericError
                        else -> error("Unexpected error code for /password:  ${forbiddenBody.getReason()}")
                    }
                }
                503 -> {
                    // Only the exact, case-sensitive type memoMode maps to MemoMode. Any other
                    // type, or a 503 body that fails to parse, gives GenericError.
                    when (networkResponse.body(ServiceUnavailableError::class.java).type) {
                        "memoMode" -> {
                            ChangePasswordResult.MemoMode
                        }
                        else -> ChangePasswordResult.GenericError
                    }
                }
                else -> ChangePasswordResult.GenericError
            }
        }
        .onErrorReturn { ChangePasswordResult.GenericError }

    /**
     * The candidate password is wrapped as newPassword. The result reports which rules it breaks
     * and does not change the password.
     */
    override fun validatePassword(password: String): Single<ValidatePasswordResult> = api
        .validatePasswordDuringLogin(validatePasswordBody = ValidatePasswordBody(newPassword = password))
        .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
        .map { networkResponse: WelnemexResponse ->
            when (networkResponse.code) {
                // A 204 has no body, so nothing is parsed and the password counts as valid.
                204 -> {
                    ValidatePasswordResult.PasswordValid
                }
                400 -> {
                    val errorBody =
                        networkResponse.body(ValidatePasswordErrorResult::class.java)

                    // violatedRules is passed through exactly as parsed, with no orEmpty as in
                    // changePassword.
                    ValidatePasswordResult.PasswordInvalid(violatedRules = errorBody.violatedRules)
                }
                // Kept separate from Error, so a caller can tell that validation is not offered
                // for this user from a failed request.
                501 -> {
                    ValidatePasswordResult.ValidationNotAvailableForUser
                }
                else -> ValidatePasswordResult.Error
            }
        }
        .onErrorReturn { ValidatePasswordResult.Error }

    /**
     * Only a 200 whose body parses gives Success; any other status gives Error, and a parse
     * failure also gives Error through onErrorReturn.
     */
    override fun getPasswordRules(): Single<GetPasswordRulesResult> = api
        .getPasswordRulesDuringLogin()
        .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
        .map { networkResponse: WelnemexResponse ->
            if (networkResponse.code == 200) {
                val rules = networkResponse.body(GetPasswordRulesApiResult::class.java)

                // The rules list from the body is passed on as is.
                GetPasswordRulesResult.Success(passwordRules = rules.rules)
            } else {
                GetPasswordRulesResult.Error
            }
        }
        .onErrorReturn { GetPasswordRulesResult.Error }

    /**
     * Runs only after the detector found no existing signed-in user. It forwards the fields of the
     * Successful body and the JWT taken from the response headers' owner, the network response, to
     * the success processor, which is the one place these calls hand on a finished sign-in.
     */
    private fun LoginResponse.Successful.processSuccess(jwt: String) =
        signInSuccessProcessor.processSuccess(
            user = user,
            timeBasedPasscodeConfiguration = timeBasedPasscodeConfiguration,
            primaryInstitutionId = primaryInstitutionId,
            jwt = jwt,
            taskId = taskId
        )
}
