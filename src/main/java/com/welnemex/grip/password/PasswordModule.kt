/*
 * Gives Dagger the recipes for the two view-model factories of the password screens, built from
 * bindings supplied elsewhere in the graph. Neither method carries a scope, so each request builds
 * a new factory.
 */
package com.welnemex.grip.password

import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.password.usecase.PasswordService
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.GripApplication
import dagger.Lazy
import dagger.Module
import dagger.Provides

@Module
class PasswordModule {

    /**
     * Passes its arguments to the constructor in the same order.
     */
    @Provides
    fun passwordManagementViewModelFactory(
        passwordService: PasswordService,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        gripBus: GripBus,
        scheduler: SchedulerProvider,
        dispatcher: DispatcherProvider,
        application: GripApplication,
        smartLockUtil: SmartLockUtil
    ): PasswordManagementViewModelFactory = PasswordManagementViewModelFactory(
        passwordService,
        observePrimaryInstitutionUseCase,
        gripBus,
        scheduler,
        dispatcher,
        application,
        smartLockUtil
    )

    /**
     * PasswordService arrives as dagger.Lazy, so it is not created until the sync factory first
     * calls get. That Lazy then returns the same instance on each later get.
     */
    @Provides
    fun syncCredentialsViewModelFactory(
        application: GripApplication,
        userManager: UserManager,
        passwordService: Lazy<PasswordService>,
        syncUtil: SyncUtil,
        schedulerProvider: SchedulerProvider
    ): SyncCredentialsViewModel.Factory = SyncCredentialsViewModel.Factory(
        application,
        userManager,
        passwordService,
        syncUtil,
        schedulerProvider
    )
}
