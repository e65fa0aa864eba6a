/*
 * Builds the security settings list state by merging two streams: the primary institution, whose
 * abilities decide whether password management, username management and two-factor are shown, and
 * the screenshots preference. The use case takes no input, and each change on either stream yields
 * a new state.
 */
package com.welnemex.android.settings.usecase.security

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.settings.persistence.SecurityPreferencesManager
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.rx2.asFlowable

/**
 * Emits the security list state again whenever the primary institution or the screenshots
 * preference changes.
 */
class ObserveSecurityListViewStateUseCase(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val securityPreferencesManager: SecurityPreferencesManager,
    schedulers: SchedulerProvider,
) : ObservingUseCase<Unit, SecurityListViewState>(schedulers) {

    /**
     * combineLatest emits nothing until both sources have emitted once, then recombines the latest
     * value of each on every later emission; the preference stream keeps only its newest item when
     * the consumer falls behind.
     */
    override fun buildFlowable(input: Unit): Flowable<SecurityListViewState> =
        Flowable.combineLatest(
            observePrimaryInstitutionUseCase.observe().asFlowable(),
            securityPreferencesManager.observeScreenshotsEnabled().toFlowable(BackpressureStrategy.LATEST),
            BiFunction { institution, screenshotsAllowed ->
                SecurityListViewState(
                    showPasswordManagement = institution.abilities.passwordManagement,
                    showUsernameManagement = institution.abilities.changeUsernameEnabled,
                    screenshotsAllowed = screenshotsAllowed,
                    isTwoFactorEnabled = institution.abilities.twoFAEnabled,
                )
            },
        )
}
