/*
 * Lets callers fetch the password rules, check a candidate password and change it, with each
 * answer already mapped to a result type.
 */
package com.welnemex.android.password.network

import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.ValidatePasswordResult

/** The signed-in user's password rules, check and change. */
interface PasswordNetworkService {
    suspend fun getPasswordRules(): GetPasswordRulesResult
    suspend fun validatePassword(password: String): ValidatePasswordResult
    /**
     * Takes the new password first and then the old one, in the same order as UpdatePasswordBody.
     */
    suspend fun changePassword(newPassword: String, oldPassword: String): ChangePasswordResult
}
