/*
 * Turns the password endpoints of PasswordApi into typed results for validating, fetching rules,
 * updating and synchronizing a password. Every call runs through the same chain: the request
 * Single is composed with a TaskManagerTransformer built from the shared taskManager, then the
 * HTTP status code is mapped to a sealed result case. Unexpected status codes are passed to
 * errorHandler.handleResponse before becoming an Error case. Stream errors, including failures
 * thrown inside the mapping, go to errorHandler.handleError and are then replaced with Error, so
 * callers get a result value rather than an error signal.
 */
package com.welnemex.android.password.usecase

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.model.ForbiddenReason
import com.welnemex.android.network.model.ForbiddenResponseBody
import com.welnemex.android.network.model.getReason
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.password.network.GetPasswordRulesApiResult
import com.welnemex.android.password.network.PasswordApi
import com.welnemex.android.password.network.ServiceUnavailableError
import com.welnemex.android.password.network.SynchronizePasswordBody
import com.welnemex.android.password.network.UpdatePasswordBody
import com.welnemex.android.password.network.UpdatePasswordErrorResult
import com.welnemex.android.password.network.ValidatePasswordBody
import com.welnemex.android.password.network.ValidatePasswordErrorResult

import io.reactivex.Single

internal class BasePasswordService(
  val api: PasswordApi,
  val taskManager: TaskManager,
  val errorHandler: DefaultApiErrorHandler,
) : PasswordService {

  /**
   * A 204 means the password is accepted, a 400 carries the violated rules in its body, and a 501
   * means validation is not offered for this user; any other code is reported and becomes Error.
   */
  override fun validatePassword(password: String): Single<ValidatePasswordResult> = api.deprecatedValidatePassword(ValidatePasswordBody(password))
    .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
    .map { response ->
      when (response.code) {
        204 -> ValidatePasswordResult.PasswordValid
        400 -> {
          // If reading this body throws, the exception leaves map and is turned into Error by the
          // handlers at the end of the chain.
          val body = response.body(ValidatePasswordErrorResult::class.java)
          ValidatePasswordResult.PasswordInvalid(body.violatedRules)
        }
        501 -> ValidatePasswordResult.ValidationNotAvailableForUser
        else -> {
          errorHandler.handleResponse(response)
          ValidatePasswordResult.Error
        }
      }
    }
    .doOnError(errorHandler::handleError)
    .onErrorReturn {
      ValidatePasswordResult.Error
    }

  override fun getPasswordRules(): Single<GetPasswordRulesResult> = api.deprecatedGetPasswordRules()
    .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
    .map { response ->
      when (response.code) {
        200 -> {
          GetPasswordRulesResult.Success(response.body(GetPasswordRulesApiResult::class.java).rules)
        }
        else -> {
          errorHandler.handleResponse(response)
          GetPasswordRulesResult.Error
        }
      }
    }
    .doOnError(errorHandler::handleError)
    .onErrorReturn { GetPasswordRulesResult.Error }

  /**
   * The local fallback reports the response and yields Error, and it is shared by the 403 branch
   * for reasons other than Locked and by the catch-all branch.
   */
  override fun updatePassword(newPassword: String, oldPassword: String): Single<UpdatePasswordResult> {
    fun updatePasswordFallback(response: WelnemexResponse): UpdatePasswordResult {
      errorHandler.handleResponse(response)
      return UpdatePasswordResult.Error
    }

    return api.deprecatedUpdatePassword(UpdatePasswordBody(newPassword, oldPassword))
      .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
      .map { response ->
        when (response.code) {
          204 -> UpdatePasswordResult.Success
          400 -> {
            val body = response.body(UpdatePasswordErrorResult::class.java)
            // A missing violatedRules list becomes an empty list, so PasswordInvalid can still
            // mark only the old password as wrong.
            UpdatePasswordResult.PasswordInvalid(
              body.oldPasswordInvalid,
              body.violatedRules ?: emptyList(),
            )
          }
          // For a 403 the body's forbidden reason decides the result: only Locked becomes
          // AccountLocked.
          403 -> when (response.body(ForbiddenResponseBody::class.java).getReason()) {
            ForbiddenReason.Locked -> UpdatePasswordResult.AccountLocked
            else -> updatePasswordFallback(response)
          }
          // A 503 whose type is "memoMode" gives MemoMode; any other 503 returns Error directly
          // without calling handleResponse, unlike the fallback.
          503 -> when (response.body(ServiceUnavailableError::class.java).type) {
            "memoMode" -> UpdatePasswordResult.MemoMode
            else -> UpdatePasswordResult.Error
          }
          else -> updatePasswordFallback(response)
        }
      }
      .doOnError(errorHandler::handleError)
      .onErrorReturn { UpdatePasswordResult.Error }
  }

  /**
   * Only a 204 counts as success here; every other code is reported and becomes Error.
   */
  override fun synchronizePassword(password: String): Single<SynchronizePasswordResult> = api.synchronizePassword(SynchronizePasswordBody(password))
    .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
    .map { response ->
      when (response.code) {
        204 -> SynchronizePasswordResult.Success
        else -> {
          errorHandler.handleResponse(response)
          SynchronizePasswordResult.Error
        }
      }
    }
    .doOnError(errorHandler::handleError)
    .onErrorReturn { SynchronizePasswordResult.Error }
}
