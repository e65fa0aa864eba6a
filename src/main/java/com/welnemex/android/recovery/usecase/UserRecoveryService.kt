/*
 * Each recovery step returns an RxJava Single of its own result type, which callers switch on;
 * newInstance is the one place here that builds an implementation, a BaseUserRecoveryService.
 */
package com.welnemex.android.recovery.usecase

import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceInfo
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.ValidatePasswordResult
import com.welnemex.android.recovery.network.NetworkRecoveryUserLookupByUsernameRequest
import com.welnemex.android.recovery.network.ResetPasswordBody
import com.welnemex.android.recovery.network.UserLookupRecoveryNetworkRequest
import com.welnemex.android.recovery.network.UserRecoveryApi
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import io.reactivex.Single

/** Recovering a forgotten sign-in: find the user, verify them by a link, set a new password. */
interface UserRecoveryService {
    /**
     * Looks up by an email or phone identifier plus an account number; the result names the next
     * step or why recovery can't go on.
     */
    fun userLookup(lookupRequest: UserLookupRecoveryNetworkRequest): Single<UserLookupRecoveryResult>
    /**
     * Gives the same result type as userLookup, keyed by username and email instead.
     */
    fun userLookupByUsername(lookupRequest: NetworkRecoveryUserLookupByUsernameRequest): Single<UserLookupRecoveryResult>
    /**
     * Asks for a link over one channel; the result tells only whether the request worked.
     */
    fun sendMagicLink(
        channel: UserRecoveryMagicLinkChannelType,
        deviceId: DeviceId,
        deviceInfo: DeviceInfo,
    ): Single<UserRecoveryMagicLinkSendResult>
    /**
     * A verified link gives the lookup's next step inside the result; a result with both fields
     * null means a generic failure.
     */
    fun verifyMagicLink(
        magicLinkId: String,
        institutionId: InstitutionId,
        deviceId: DeviceId,
        deviceInfo: DeviceInfo,
    ): Single<UserRecoveryMagicLinkVerifyResult>
    fun getPasswordRules(): Single<GetPasswordRulesResult>
    fun validatePassword(password: String): Single<ValidatePasswordResult>
    /**
     * On Success the result carries a LoginResponse.Successful; rule failures come back as
     * PasswordInvalid with the violated rule names.
     */
    fun resetPassword(resetPasswordRequest: ResetPasswordBody): Single<ResetPasswordResult>

    companion object {
        // Hands every dependency unchanged to BaseUserRecoveryService and returns it as the
        // interface type.
        fun newInstance(
            api: UserRecoveryApi,
            errorHandler: DefaultApiErrorHandler,
            taskManager: TaskManager,
            signInSuccessProcessor: SignInSuccessProcessor,
            tokenLocalDataSource: TokenLocalDataSource,
        ): UserRecoveryService = BaseUserRecoveryService(api, errorHandler, taskManager, signInSuccessProcessor, tokenLocalDataSource)
    }
}
