/*
 * Declares the password operations as RxJava Singles, each emitting its own sealed result type.
 * newInstance keeps the implementation hidden and builds a BasePasswordService from the API, the
 * task manager and the error handler it is given.
 */
package com.welnemex.android.password.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.password.network.PasswordApi
import io.reactivex.Single

/** The signed-in user's password: rules, check, change and re-sync. */
interface PasswordService {
    fun validatePassword(password: String): Single<ValidatePasswordResult>
    fun getPasswordRules(): Single<GetPasswordRulesResult>
    /**
     * The new password comes before the old one, so a positional call must keep that order.
     */
    fun updatePassword(newPassword: String, oldPassword: String): Single<UpdatePasswordResult>
    fun synchronizePassword(password: String): Single<SynchronizePasswordResult>

    companion object {
        fun newInstance(
            api: PasswordApi,
            taskManager: TaskManager,
            errorHandler: DefaultApiErrorHandler,
        ): PasswordService = BasePasswordService(api, taskManager, errorHandler)
    }
}
