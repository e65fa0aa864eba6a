/*
 * Implements the password service over the /v0 endpoints. Each method awaits the Deferred,
 * switches on the HTTP status, and parses a body only for the statuses that carry one. Unlisted
 * statuses go to the default error handler and become Error.
 */
package com.welnemex.android.password.network

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.model.ForbiddenReason
import com.welnemex.android.network.model.ForbiddenResponseBody
import com.welnemex.android.network.model.getReason
import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.ValidatePasswordResult

/** [PasswordNetworkService] over [PasswordApi]; unexpected answers go to the error handler. */
class RetrofitPasswordNetworkService(
    private val api: PasswordApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : PasswordNetworkService {

    override suspend fun getPasswordRules(): GetPasswordRulesResult {
        // await suspends until the response has arrived.
        val response = api.getPasswordRules().await()
        return when (response.code) {
            // Only a 200 reads the body, as GetPasswordRulesApiResult.
            200 -> GetPasswordRulesResult.Success(response.body(GetPasswordRulesApiResult::class.java).rules)
            // A 401 becomes its own result and bypasses the error handler.
            401 -> GetPasswordRulesResult.Unauthorized
            else -> {
                // The handler sees the response before Error is returned.
                defaultApiErrorHandler.handleResponse(response)
                GetPasswordRulesResult.Error
            }
        }
    }

    override suspend fun validatePassword(password: String): ValidatePasswordResult {
        val response = api.validatePassword(ValidatePasswordBody(password)).await()
        return when (response.code) {
            204 -> ValidatePasswordResult.PasswordValid
            // A 400 carries the broken rules in its body.
            400 -> ValidatePasswordResult.PasswordInvalid(
                response.body(ValidatePasswordErrorResult::class.java).violatedRules,
            )
            401 -> ValidatePasswordResult.Unauthorized
            // A 501 means checking is not available for this user. It is its own result, not
            // Error.
            501 -> ValidatePasswordResult.ValidationNotAvailableForUser
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                ValidatePasswordResult.Error
            }
        }
    }

    override suspend fun changePassword(newPassword: String, oldPassword: String): ChangePasswordResult {
        val response = api.updatePassword(UpdatePasswordBody(newPassword, oldPassword)).await()
        return when (response.code) {
            204 -> ChangePasswordResult.Success
            400 -> response.body(UpdatePasswordErrorResult::class.java).let {
                // A missing list becomes empty. For example, a 400 with oldPasswordInvalid true
                // and no rules gives PasswordInvalid(true, []).
                ChangePasswordResult.PasswordInvalid(it.oldPasswordInvalid, it.violatedRules.orEmpty())
            }
            // A 403 becomes AccountLocked only when its reason is Locked. Any other reason goes to
            // the handler, like an unknown status.
            403 -> when (response.body(ForbiddenResponseBody::class.java).getReason()) {
                ForbiddenReason.Locked -> ChangePasswordResult.AccountLocked
                else -> {
                    defaultApiErrorHandler.handleResponse(response)
                    ChangePasswordResult.Error
                }
            }
            // A 503 of type memoMode becomes MemoMode. Any other 503 becomes Error without passing
            // through the handler.
            503 -> when (response.body(ServiceUnavailableError::class.java).type) {
                "memoMode" -> ChangePasswordResult.MemoMode
                else -> ChangePasswordResult.Error
            }
            else -> {
                // Covers every status not listed above, for example a 500.
                defaultApiErrorHandler.handleResponse(response)
                ChangePasswordResult.Error
            }
        }
    }
}
