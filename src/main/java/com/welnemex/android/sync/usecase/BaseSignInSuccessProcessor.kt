/*
 * Finishes a successful sign-in: unless the detector reports a conflicting signed-in user, it
 * stores the institution, user, token and passcode configuration, persists EULA acceptance when
 * needed, and then starts a sync.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import com.welnemex.android.signin.usecase.ExistingUserDetected
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.useragreement.model.EulaAcceptanceState
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance
import com.welnemex.android.utils.DateUtil

class BaseSignInSuccessProcessor(
    val institutionLocalDataSource: InstitutionLocalDataSource,
    val userLocalDataSource: UserLocalDataSource,
    val tokenLocalDataSource: TokenLocalDataSource,
    val timeProvider: DateUtil.CurrentTimeProvider,
    val updateEulaAcceptance: UpdateEulaAcceptance,
    val eulaManager: EulaManager,
    val syncUtil: SyncUtil,
    val syncRunner: SyncRunner,
    val existingSignedInUserDetector: ExistingSignedInUserDetector
) : SignInSuccessProcessor {
    /**
     * Branches on the detector's Either: the Left side runs all the storage and sync steps and
     * returns Unit.right(), while a Right value is wrapped in ExistingUserDetected and returned as
     * Left, leaving stored state untouched and starting no sync.
     */
    override fun processSuccess(
        user: UserVo,
        timeBasedPasscodeConfiguration: TimeBasedPasscodeConfiguration,
        primaryInstitutionId: InstitutionId?,
        jwt: String?,
        taskId: String?
    ): Either<ExistingUserDetected, Unit> =
        existingSignedInUserDetector.findExistingSignedInUserWithUserId(user)
            .fold(
                {
                    // Only set primaryInstitutionId when provided.
                    // If not provided, don't clear any existing value.
                    primaryInstitutionId?.let { institutionLocalDataSource.changePrimaryInstitutionId(it) }
                    userLocalDataSource.updateUser(user)
                    // Set the jwt (if provided) before we sync.
                    jwt?.let {
                        // The receipt time is read from the injected time provider and stored next
                        // to the token.
                        val timeReceived = timeProvider.elapsedRealtime()
                        tokenLocalDataSource.updateHighPriorityJwt(it, timeReceived)
                    }

                    // Unlike the jwt, the passcode configuration is written on every successful
                    // sign-in.
                    tokenLocalDataSource.updateTimeBasedPasscodeConfiguration(timeBasedPasscodeConfiguration)

                    // Only ACCEPTANCE_NEEDS_PERSISTED writes anything, and it records the current
                    // EULA's id rather than the user's last accepted one; every other state is
                    // ignored.
                    when (eulaManager.reconcileAcceptance(user.lastEulaAcceptedEulaId)) {
                        EulaAcceptanceState.ACCEPTANCE_NEEDS_PERSISTED -> updateEulaAcceptance.persistEulaAcceptance(
                            eulaManager.currentEula().eulaId
                        )
                        else -> {}
                    }

                    when {
                        // Exactly one sync starts: a task id selects the login-task sync,
                        // otherwise the regular sync runs.
                        taskId != null -> syncRunner.launchLoginTaskSync(TaskId(taskId))
                        else -> syncUtil.sync()
                    }
                    Unit.right()
                },
                { ExistingUserDetected(it).left() }
            )
}
