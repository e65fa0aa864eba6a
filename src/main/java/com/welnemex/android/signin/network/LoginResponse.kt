/*
 * Models what a sign-in step's body decodes to: Successful with the user, or one subtype for each
 * challenge the server can ask for next. LoginResponseDeserializer builds these from JSON.
 */
package com.welnemex.android.signin.network

import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.user.model.UserVo

/** What a sign-in step answers: the signed-in user, or the next challenge to meet. */
sealed class LoginResponse {
    /**
     * Holds no token. Callers read the jwt from the response itself, as
     * ChangeUsernameDuringSignInUseCase does.
     */
    data class Successful(
        val user: UserVo,
        val timeBasedPasscodeConfiguration: TimeBasedPasscodeConfiguration,
        val primaryInstitutionId: InstitutionId?,
        val taskId: String?,
    ) : LoginResponse()

    data class MustAnswerQuestions(val questions: List<String>) : LoginResponse()
    object MustSetUp2fa : LoginResponse()
    object MustVerifyOob : LoginResponse()
    data class MustChooseOobChannel(val options: List<LoginOption>) : LoginResponse()
    object MustChangePassword : LoginResponse()
    object MustChangeUsername : LoginResponse()
    /**
     * Stands for any challengeType the deserializer does not match, including a missing one.
     */
    object NotRecognizedByClient : LoginResponse()
}
