/*
 * Dagger module whose single provider method builds a RecoveryFragmentFactory by passing a
 * SignInViewModelFactory and a NuDetectManager straight to its constructor.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.auth.fraud.NuDetectManager
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.user.recovery.RecoveryFragmentFactory
import dagger.Module
import dagger.Provides

@Module
class RecoveryDi {

    @Provides
    fun recoveryFragmentFactory(
        signInViewModelFactory: SignInViewModelFactory,
        nuDetectManager: NuDetectManager,
    ): RecoveryFragmentFactory = RecoveryFragmentFactory(signInViewModelFactory, nuDetectManager)
}
