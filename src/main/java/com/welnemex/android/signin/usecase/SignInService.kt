/*
 * Declares the sign-in steps and a factory for creating the service. signIn suspends, while the
 * later steps return RxJava Singles, so a single sign-in flow mixes both styles. The username
 * change steps are not part of this interface; they run through their own use cases.
 */
package com.welnemex.android.signin.usecase

import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.password.network.UpdatePasswordBody
import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.ValidatePasswordResult
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.signin.network.AnswerQuestionsRequest
import com.welnemex.android.signin.network.LoginNetworkRequest
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import io.reactivex.Single

/** The sign-in steps: credentials, then whatever challenge the server asks for next. */
interface SignInService {
    suspend fun signIn(credentials: LoginNetworkRequest): SignInResult
    fun answerQuestions(request: AnswerQuestionsRequest): Single<AnswerQuestionsResult>
    fun selectSignInOption(option: LoginOption): Single<SelectLoginOptionResult>
    fun changePassword(updatePassword: UpdatePasswordBody): Single<ChangePasswordResult>
    /**
     * Takes the plain password string, unlike changePassword, which takes a full body.
     */
    fun validatePassword(password: String): Single<ValidatePasswordResult>
    fun getPasswordRules(): Single<GetPasswordRulesResult>

    companion object {
        // Passes all five collaborators to BaseSignInService and returns only the interface type.
        fun newInstance(
            api: SignInApi,
            tokenLocalDataSource: TokenLocalDataSource,
            existingSignedInUserDetector: ExistingSignedInUserDetector,
            taskManager: TaskManager,
            signInSuccessProcessor: SignInSuccessProcessor,
        ): SignInService = BaseSignInService(
            api,
            tokenLocalDataSource,
            existingSignedInUserDetector,
            taskManager,
            signInSuccessProcessor,
        )
    }
}
