/*
 * The outcome of a user info update: success or failure, without details.
 */
package com.welnemex.android.user.usecase

sealed class UpdateUserInfoResult {
    object Success : UpdateUserInfoResult()

    object Failure : UpdateUserInfoResult()
}
