/*
 * Four outcomes a deposit submission reports to callers.
 */
package com.welnemex.android.deposit.usecase

sealed class SubmitDepositResult {
  object Success : SubmitDepositResult()
  data class Rejected(val reason: String) : SubmitDepositResult()
  /**
   * institutionName is null when no institution is found.
   */
  data class LoginInteractiveFailed(
    val institutionName: String?,
    val message: String,
  ) : SubmitDepositResult()
  object GenericError : SubmitDepositResult()
}
