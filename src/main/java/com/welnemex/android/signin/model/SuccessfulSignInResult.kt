package com.welnemex.android.signin.model

import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.user.model.UserVo

/**
 * What a successful sign-in (or a verification that signs the user in) hands to the sign-in
 * success processing: the user, their passcode configuration, primary institution and token.
 */
data class SuccessfulSignInResult(
    val user: UserVo,
    val timeBasedPasscodeConfiguration: TimeBasedPasscodeConfiguration,
    val primaryInstitutionId: InstitutionId?,
    val jwt: String?,
    val taskId: String?,
)
