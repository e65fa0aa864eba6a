/*
 * Supplies the passcode screen graph: a use case that observes the passcode view state, one that
 * verifies a passcode, and one run on passcode success, all combined with biometric helpers into
 * PasscodeViewModelFactory. PasscodeManager is bound as the UserAuthRepository that these use
 * cases and UserAuthViewModelFactory receive. The in-app biometric manager is a SharedPreferences
 * implementation built from the application Context and the local user id. No provider here is
 * scoped, so each injection builds new objects, and sharing depends only on the scopes of their
 * dependencies.
 */
package com.welnemex.grip.module.di

import android.content.Context
import com.welnemex.android.auth.presentation.PasscodeViewModelFactory
import com.welnemex.android.auth.presentation.UserAuthViewModelFactory
import com.welnemex.android.auth.usecase.ObservePasscodeViewStateUseCase
import com.welnemex.android.auth.usecase.PasscodeSuccessUseCase
import com.welnemex.android.changeprocessor.SyncLayer
import com.welnemex.android.common.ui.welnemex.BiometricUtil
import com.welnemex.android.conversations.ConversationsSyncLayer
import com.welnemex.android.device.usecase.SyncDeviceAndRegistrationUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserProfileManager
import com.welnemex.android.user.usecase.PostUserActivityUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.manager.PasscodeManager
import com.welnemex.grip.manager.SharedPreferencesInAppBiometricAuthManager
import com.welnemex.grip.module.ForApplication
import dagger.Module
import dagger.Provides
import java.util.UUID
import javax.inject.Named

@Module
class AuthDi {

    @Provides
    fun observePasscodeViewStateUseCase(
        @Named("localUserId") localUserId:  UUID,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        userManager: UserManager,
        userAuthRepository: UserAuthRepository,
        schedulerProvider: SchedulerProvider
    ): ObservePasscodeViewStateUseCase = ObservePasscodeViewStateUseCase(
        localUserId, observePrimaryInstitutionUseCase, userManager, userAuthRepository, schedulerProvider
    )

    /**
     * Unlike the observer above, this use case gets a DispatcherProvider, so the two passcode use
     * cases rely on different threading providers.
     */
    @Provides
    fun verifyPasscodeUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        userAuthRepository: UserAuthRepository,
        dispatcherProvider: DispatcherProvider,
    ): VerifyPasscodeUseCase = VerifyPasscodeUseCase(
        requireCurrentUserUseCase,
        userAuthRepository,
        dispatcherProvider
    )

    /**
     * Only assembles dependencies: device and registration sync, activity posting, the auth
     * repository, both sync layers, the sync utility, the task manager and the time provider are
     * forwarded positionally, in constructor order.
     */
    @Provides
    fun passcodeSuccessUseCase(
        syncDeviceAndRegistrationUseCase: SyncDeviceAndRegistrationUseCase,
        postUserActivityUseCase: PostUserActivityUseCase,
        authRepository: UserAuthRepository,
        conversationsSyncLayer: ConversationsSyncLayer,
        syncLayer: SyncLayer,
        syncUtil: SyncUtil,
        taskManager: TaskManager,
        currentTimeProvider: DateUtil.CurrentTimeProvider,
        dispatcherProvider: DispatcherProvider,
    ): PasscodeSuccessUseCase = PasscodeSuccessUseCase(
        syncDeviceAndRegistrationUseCase,
        postUserActivityUseCase,
        authRepository,
        conversationsSyncLayer,
        syncLayer,
        syncUtil,
        taskManager,
        currentTimeProvider,
        dispatcherProvider,
    )

    /**
     * Each injection builds a new factory and, through the unscoped providers above, new instances
     * of the three passcode use cases to go with it.
     */
    @Provides
    fun passcodeViewModelFactory(
        biometricUtil: BiometricUtil,
        inAppBiometricAuthManager:InAppBiometricAuthManager,
        userProfileManager:UserProfileManager,
        userManager: UserManager,
        observePasscodeViewStateUseCase: ObservePasscodeViewStateUseCase,
        verifyPasscodeUseCase: VerifyPasscodeUseCase,
        passcodeSuccessUseCase: PasscodeSuccessUseCase,
    ): PasscodeViewModelFactory = PasscodeViewModelFactory(
        biometricUtil,
        inAppBiometricAuthManager,
        userProfileManager,
        userManager,
        observePasscodeViewStateUseCase,
        verifyPasscodeUseCase,
        passcodeSuccessUseCase,
    )

    /**
     * Binds the interface to PasscodeManager with no scope of its own, so consumers get whatever
     * PasscodeManager instance Dagger supplies. Changing PasscodeManager's scoping changes whether
     * auth state is shared here.
     */
    @Provides
    fun userAuthRepository(passcodeManager: PasscodeManager): UserAuthRepository = passcodeManager

    @Provides
    fun userAuthViewModelFactory(userAuthRepository: UserAuthRepository): UserAuthViewModelFactory =
        UserAuthViewModelFactory(userAuthRepository)

    @Provides
    fun inAppBiometricAuthManager(
        @ForApplication context: Context,
        @Named("localUserId") localUserId: UUID,
    ): InAppBiometricAuthManager = SharedPreferencesInAppBiometricAuthManager(
        context,
        localUserId,
    )
}
