/*
 * Builds the passcode screen's view state by merging four reactive sources: all signed-in users,
 * the primary institution, the passcode attempt record and the local user. Once each source has
 * emitted at least once, every new emission from any of them makes createViewState turn the latest
 * values into a Result. The Result holds the header prompt, whether the user header is shown, the
 * active user and the list of selectable users.
 */
package com.welnemex.android.auth.usecase

import com.welnemex.android.auth.R
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asQuantityStringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.persistence.PasscodeAttempt
import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserManager.UserEntry
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.ofSomeType
import io.reactivex.BackpressureStrategy.LATEST
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import java.util.UUID
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx2.asFlowable

class ObservePasscodeViewStateUseCase(
    private val localUserId: UUID,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val userManager: UserManager,
    private val userAuthRepository: UserAuthRepository,
    schedulerProvider: SchedulerProvider
) : ObservingUseCase<Unit, ObservePasscodeViewStateUseCase.Result>(schedulerProvider) {

    public data class Result(
        public val headerText: StringProvider,
        public val shouldShowUserHeader: Boolean,
        public val activeUser: UserEntry,
        public val userEntries: List<UserEntry>
    )

    /**
     * combineLatest emits nothing until all four sources have emitted, and null institutions are
     * dropped before combining, so no state appears until a non-null institution arrives. The
     * observables are converted with LATEST, so a slow subscriber only sees the newest user data
     * rather than a buffered backlog.
     */
    override fun buildFlowable(input: Unit): Flowable<Result> =
        Flowables.combineLatest(
            userManager.observeAllSignedInUsers().toFlowable(LATEST),
            observePrimaryInstitutionUseCase
                .observe()
                .filterNotNull()
                .asFlowable(),
            userAuthRepository.observePasscodeAttempts(),
            userManager.observeUser(localUserId).toFlowable(LATEST).ofSomeType(),
            this::createViewState
        )


    private fun createViewState(
        allSignedInUsers: Map<UUID, UserEntry>,
        institution: PrimaryInstitution,
        passcodeAttempts: PasscodeAttempt,
        currentUser: UserEntry
    ): Result {
        /**
         * A zero attempt count shows the plain prompt. Otherwise the plural string gets 5 minus
         * the count as both quantity and format argument; for example, 2 recorded attempts gives
         * 3.
         */
        val headerText =
            if (passcodeAttempts.numberOfAttempts == 0) {
                asStringProvider(R.string.enter_passcode)
            } else {
                // Attempts remaining out of 5
                val numberOfFailedAttempts: Int =
                    5 - passcodeAttempts.numberOfAttempts
                R.plurals.enter_previously_failed_passcode.asQuantityStringProvider(
                    numberOfFailedAttempts,
                    numberOfFailedAttempts
                )
            }

        val showUserHeader = institution.abilities.switchUserEnabled
        /**
         * Only entries whose userId reports isDefined() and that are not pending removal are
         * listed. The active user comes separately from observeUser and is not picked from this
         * list.
         */
        val userEntries: List<UserEntry> = allSignedInUsers.values.filter {
            it.userId.isDefined() && it.pendingRemoval.not()
        }
        return Result(headerText, showUserHeader, currentUser, userEntries)
    }
}
