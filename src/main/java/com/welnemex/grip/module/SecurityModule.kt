/*
 * Declares how the graph builds security objects: two Context-based helpers, and two ViewModel
 * factories that take the application plus their collaborators. No method carries a scope, so the
 * graph calls them again for each request and each consumer gets a new object.
 */
package com.welnemex.grip.module

import android.content.Context
import com.welnemex.android.common.ui.welnemex.BiometricUtil
import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.grip.util.fingerprint.AndroidBiometricUtil
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.GripApplication
import com.welnemex.grip.signout.SignOutViewModel
import com.welnemex.grip.sync.AccountLockedViewModel
import dagger.Module
import dagger.Provides

@Module
class SecurityModule {

    @Provides
    fun provideSmartLockUtil(context: Context): SmartLockUtil = SmartLockUtil(context)

    /**
     * Consumers asking for the BiometricUtil type receive the AndroidBiometricUtil implementation,
     * built from the same Context.
     */
    @Provides
    fun provideBiometricUtil(context: Context): BiometricUtil = AndroidBiometricUtil(context)

    @Provides
    fun signOutViewModelFactory(application: GripApplication, userManager: UserManager): SignOutViewModel.Factory =
        SignOutViewModel.Factory(application, userManager)

    @Provides
    fun accountLockedViewModel(
        application: GripApplication,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        dispatchers: DispatcherProvider
    ): AccountLockedViewModel.Factory = AccountLockedViewModel.Factory(application, observePrimaryInstitutionUseCase, dispatchers)
}
