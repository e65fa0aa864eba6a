/*
 * Declares the enrollment steps as RxJava Singles that resolve to sealed result types instead of
 * raw responses. newInstance is the way to obtain one. It wires a BaseUserEnrollmentService from
 * the API, the token store, the error handler, the task manager and the sign-in success processor.
 */
package com.welnemex.android.enrollment.usecase

import com.welnemex.android.enrollment.model.EnrollmentCredentials
import com.welnemex.android.enrollment.network.UserEnrollmentApi
import com.welnemex.android.enrollment.network.UserLookupNetworkRequest
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import io.reactivex.Single

/** Enrolling a bank member in online banking. */
interface UserEnrollmentService {
    fun userLookup(lookupRequest: UserLookupNetworkRequest): Single<UserLookupResult>
    fun getCredentialsRules(): Single<CredentialsRulesResult>
    fun validateCredentials(enrollmentCredentials: EnrollmentCredentials): Single<CredentialsValidationResult>
    fun enrollUser(enrollmentCredentials: EnrollmentCredentials): Single<EnrollmentResult>

    companion object {
        // Returns the interface type, so callers depend only on the four calls above and never on
        // the implementing class.
        fun newInstance(
            api: UserEnrollmentApi,
            tokenLocalDataSource: TokenLocalDataSource,
            errorHandler: DefaultApiErrorHandler,
            taskManager: TaskManager,
            signInSuccessProcessor: SignInSuccessProcessor,
        ): UserEnrollmentService =
            BaseUserEnrollmentService(api, tokenLocalDataSource, errorHandler, taskManager, signInSuccessProcessor)
    }
}
