package com.welnemex.android.signin.usecase

import arrow.core.Either
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.signin.model.SuccessfulSignInResult
import com.welnemex.android.user.model.UserVo

/**
 * Stores what a successful sign-in returned (user, passcode configuration, primary institution,
 * token). Left when another signed-in user on this device already has that user id.
 */
interface SignInSuccessProcessor {
    fun processSuccess(
        user: UserVo,
        timeBasedPasscodeConfiguration: TimeBasedPasscodeConfiguration,
        primaryInstitutionId: InstitutionId?,
        jwt: String?,
        taskId: String?
    ): Either<ExistingUserDetected, Unit>

    fun processSuccess(successfulSignInResult: SuccessfulSignInResult): Either<ExistingUserDetected, Unit> =
        with(successfulSignInResult) {
            processSuccess(user, timeBasedPasscodeConfiguration, primaryInstitutionId, jwt, taskId)
        }
}
