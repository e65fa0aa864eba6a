/*
 * Wires the app's sign-in, enrollment, recovery, password, high-risk authorization, profile, ACH
 * batch, wire, sync and EULA objects into the Dagger graph. Each @Provides method receives its
 * dependencies as parameters, which Dagger resolves from this or other modules, and builds one
 * object with a constructor or a newInstance factory. Methods marked @Singleton give one shared
 * instance per component, and the others build a fresh object on every injection.
 * DefaultApiErrorHandler and SignInSuccessProcessor are built here and fed back into several
 * services, so Dagger decides the order in which these are built.
 */
package com.welnemex.grip.module

import android.content.Context

import com.welnemex.android.ach.legacy.network.AchBatchNetworkService
import com.welnemex.android.ach.legacy.network.KtorAchBatchNetworkService
import com.welnemex.android.ach.legacy.usecase.GetAchBatchUseCase
import com.welnemex.android.ach.legacy.usecase.GetAchBatchesUseCase
import com.welnemex.android.ach.legacy.usecase.InitiateAchBatchUseCase
import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory
import com.welnemex.android.common.ui.welnemex.BuildTimeLibraryConfiguration
import com.welnemex.android.device.network.DeviceNetworkService
import com.welnemex.android.device.usecase.DeleteCurrentDeviceUseCase
import com.welnemex.android.enrollment.network.UserEnrollmentApi
import com.welnemex.android.enrollment.usecase.UserEnrollmentService
import com.welnemex.android.highrisk.network.HighRiskApi
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import com.welnemex.android.password.network.PasswordApi
import com.welnemex.android.password.usecase.PasswordService
import com.welnemex.android.recovery.network.UserRecoveryApi
import com.welnemex.android.recovery.usecase.UserRecoveryService
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.sync.usecase.BaseSignInSuccessProcessor
import com.welnemex.android.sync.usecase.SyncRunner
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.UserProfileService
import com.welnemex.android.useragreement.network.UserAgreementApi
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.GripBus
import com.welnemex.android.wire.legacy.network.KtorWireNetworkService
import com.welnemex.android.wire.legacy.network.WireNetworkService
import com.welnemex.android.wire.legacy.usecase.GetWiresUseCase
import com.welnemex.android.wire.legacy.usecase.TransmitWireUseCase
import com.welnemex.grip.BuildLevelInstitution
import com.welnemex.grip.sync.WorkManagerSyncUtil

import dagger.Module
import dagger.Provides

import io.ktor.client.HttpClient

import java.util.UUID

import javax.inject.Named
import javax.inject.Singleton

/**
 * The class and syncUtil are open, so a subclass instance handed to the component can override
 * syncUtil and return a different SyncUtil.
 */
@Module
open class LibraryModule {

  /**
   * This provider is unscoped, so each injection point gets a new DeleteCurrentDeviceUseCase built
   * from the current-user lookup and the device network service.
   */
  @Provides
  fun deleteCurrentDeviceUseCase(
    requireCurrentUserUseCase: RequireCurrentUserUseCase,
    deviceNetworkService: DeviceNetworkService
  ): DeleteCurrentDeviceUseCase =
    DeleteCurrentDeviceUseCase(requireCurrentUserUseCase, deviceNetworkService)

  @Provides
  @Singleton
  fun userRepository(
    userManager: UserManager
  ): UserRepository =
    UserRepository(userManager)

  /**
   * The SignInSuccessProcessor passed here is the singleton from signInSuccessProcessor below.
   * Sign-in, enrollment and recovery therefore all run the same processor instance after a
   * successful sign-in.
   */
  @Provides
  @Singleton
  fun signInService(
    api: SignInApi,
    tokenLocalDataSource: TokenLocalDataSource,
    existingSignedInUserDetector: ExistingSignedInUserDetector,
    taskManager: TaskManager,
    signInSuccessProcessor: SignInSuccessProcessor
  ): SignInService =
    SignInService.newInstance(
      api,
      tokenLocalDataSource,
      existingSignedInUserDetector,
      taskManager,
      signInSuccessProcessor
    )

  /**
   * The interface is backed by BaseSignInSuccessProcessor. The constructor takes
   * updateEulaAcceptance before eulaManager, the reverse of the parameter list, so keep the
   * argument positions when editing. UpdateEulaAcceptance is unscoped, so this singleton keeps the
   * one instance made when it is first built.
   */
  @Provides
  @Singleton
  fun signInSuccessProcessor(
    institutionLocalDataSource: InstitutionLocalDataSource,
    userLocalDataSource: UserLocalDataSource,
    tokenLocalDataSource: TokenLocalDataSource,
    timeProvider: DateUtil.CurrentTimeProvider,
    eulaManager: EulaManager,
    updateEulaAcceptance: UpdateEulaAcceptance,
    syncUtil: SyncUtil,
    syncRunner: SyncRunner,
    existingSignedInUserDetector: ExistingSignedInUserDetector
  ): SignInSuccessProcessor =
    BaseSignInSuccessProcessor(
      institutionLocalDataSource,
      userLocalDataSource,
      tokenLocalDataSource,
      timeProvider,
      updateEulaAcceptance,
      eulaManager,
      syncUtil,
      syncRunner,
      existingSignedInUserDetector
    )

  /**
   * There is one handler per component, built on GripBus. It is shared by the enrollment,
   * recovery, password, high-risk and profile services and by every ACH and wire network service.
   */
  @Provides
  @Singleton
  fun defaultApiErrorHandler(bus: GripBus): DefaultApiErrorHandler =
    DefaultApiErrorHandler(bus)

  /**
   * The arguments go to newInstance by position, so changing their order changes which dependency
   * fills each slot.
   */
  @Provides
  @Singleton
  fun userEnrollmentService(
    api: UserEnrollmentApi,
    tokenLocalDataSource: TokenLocalDataSource,
    defaultApiErrorHandler: DefaultApiErrorHandler,
    taskManager: TaskManager,
    signInSuccessProcessor: SignInSuccessProcessor
  ): UserEnrollmentService =
    UserEnrollmentService.newInstance(
      api,
      tokenLocalDataSource,
      defaultApiErrorHandler,
      taskManager,
      signInSuccessProcessor
    )

  /**
   * Unlike enrollment, recovery's newInstance takes tokenLocalDataSource last and the error
   * handler second, so the order differs between these two similar providers.
   */
  @Provides
  @Singleton
  fun userRecoveryService(
    api: UserRecoveryApi,
    defaultApiErrorHandler: DefaultApiErrorHandler,
    taskManager: TaskManager,
    signInSuccessProcessor: SignInSuccessProcessor,
    tokenLocalDataSource: TokenLocalDataSource
  ): UserRecoveryService =
    UserRecoveryService.newInstance(
      api,
      defaultApiErrorHandler,
      taskManager,
      signInSuccessProcessor,
      tokenLocalDataSource
    )

  /**
   * The password service is built from the API, the task manager and the shared error handler
   * only, with no token storage or success processor.
   */
  @Provides
  @Singleton
  fun passwordService(
    api: PasswordApi,
    taskManager: TaskManager,
    errorHandler: DefaultApiErrorHandler
  ): PasswordService =
    PasswordService.newInstance(
      api,
      taskManager,
      errorHandler
    )

  /**
   * Besides the current user and token storage, the high-risk service also gets the time provider
   * and GripBus directly, on top of the shared error handler.
   */
  @Provides
  @Singleton
  fun highRiskAuthorizationService(
    api: HighRiskApi,
    requireCurrentUserUseCase: RequireCurrentUserUseCase,
    tokenLocalDataSource: TokenLocalDataSource,
    timeProvider: DateUtil.CurrentTimeProvider,
    bus: GripBus,
    errorHandler: DefaultApiErrorHandler
  ): HighRiskAuthorizationService =
    HighRiskAuthorizationService.newInstance(
      api,
      requireCurrentUserUseCase,
      tokenLocalDataSource,
      timeProvider,
      bus,
      errorHandler
    )

  /**
   * The profile service is the only service here that gets UserLocalDataSource without the success
   * processor.
   */
  @Provides
  @Singleton
  fun userProfileService(
    api: UserApi,
    taskManager: TaskManager,
    defaultApiErrorHandler: DefaultApiErrorHandler,
    userLocalDataSource: UserLocalDataSource
  ): UserProfileService =
    UserProfileService.newInstance(
      api,
      taskManager,
      defaultApiErrorHandler,
      userLocalDataSource
    )

  /**
   * This is unscoped, so each use case that injects AchBatchNetworkService gets its own
   * KtorAchBatchNetworkService over the injected HttpClient.
   */
  @Provides
  fun provideAchBatchNetworkService(
    client: HttpClient,
    defaultApiErrorHandler: DefaultApiErrorHandler
  ) : AchBatchNetworkService {
    return KtorAchBatchNetworkService(client, defaultApiErrorHandler)
  }

  /**
   * The three ACH use cases share one shape: a current-user lookup plus a fresh ACH network
   * service. None of them is a singleton.
   */
  @Provides
  fun provideGetAchBatchesUseCase(
    requireCurrentUserUseCase: RequireCurrentUserUseCase,
    achBatchNetworkService: AchBatchNetworkService
  ) : GetAchBatchesUseCase {
    return GetAchBatchesUseCase(requireCurrentUserUseCase, achBatchNetworkService)
  }

  @Provides
  fun provideGetAchBatchUseCase(
    requireCurrentUserUseCase: RequireCurrentUserUseCase,
    achBatchNetworkService: AchBatchNetworkService
  ) : GetAchBatchUseCase {
    return GetAchBatchUseCase(requireCurrentUserUseCase, achBatchNetworkService)
  }

  /**
   * A new InitiateAchBatchUseCase is built for each injection, just like the two read use cases
   * above.
   */
  @Provides
  fun provideInitiateAchBatchUseCase(
    requireCurrentUserUseCase: RequireCurrentUserUseCase,
    achBatchNetworkService: AchBatchNetworkService
  ) : InitiateAchBatchUseCase {
    return InitiateAchBatchUseCase(requireCurrentUserUseCase, achBatchNetworkService)
  }

  /**
   * This works like the ACH provider: it is unscoped, and each wire use case gets its own
   * KtorWireNetworkService over the injected HttpClient.
   */
  @Provides
  fun provideWireNetworkService(
    client: HttpClient,
    defaultApiErrorHandler: DefaultApiErrorHandler
  ): WireNetworkService {
    return KtorWireNetworkService(client, defaultApiErrorHandler)
  }

  @Provides
  fun provideGetWiresUseCase(
    requireCurrentUserUseCase: RequireCurrentUserUseCase,
    wireNetworkService: WireNetworkService
  ) : GetWiresUseCase {
    return GetWiresUseCase(requireCurrentUserUseCase, wireNetworkService)
  }

  /**
   * Transmitting and listing wires use separate WireNetworkService instances because that provider
   * is unscoped.
   */
  @Provides
  fun provideTransmitWireUseCase(
    requireCurrentUserUseCase: RequireCurrentUserUseCase,
    wireNetworkService: WireNetworkService
  ) : TransmitWireUseCase {
    return TransmitWireUseCase(requireCurrentUserUseCase, wireNetworkService)
  }

  @Provides
  @Singleton
  open fun syncUtil(
    @Named("localUserId") localUserId: UUID,
    @ForApplication applicationContext: Context
  ): SyncUtil =
    WorkManagerSyncUtil(localUserId, applicationContext)

  /**
   * This is unscoped, but the copy injected into the singleton success processor lives as long as
   * that processor.
   */
  @Provides
  fun updateEulaAcceptance(
    api: UserAgreementApi,
    requireCurrentUserUseCase: RequireCurrentUserUseCase,
    eulaManager: EulaManager,
    taskManager: TaskManager
  ): UpdateEulaAcceptance =
    UpdateEulaAcceptance(api, requireCurrentUserUseCase, eulaManager, taskManager)

  /**
   * The factory gets the token store and the time-based passcode generator. A new one is built for
   * each injection.
   */
  @Provides
  fun authenticatedGlideUrlFactory(
    tokenLocalDataSource: TokenLocalDataSource,
    timeBasedPasscodeGenerator: TimeBasedPasscodeGenerator
  ): AuthenticatedGlideUrlFactory =
    AuthenticatedGlideUrlFactory(tokenLocalDataSource, timeBasedPasscodeGenerator)

  @Provides
  @Singleton
  fun buildTimeLibraryConfiguration(): BuildTimeLibraryConfiguration =
    BuildLevelInstitution.buildTimeLibraryConfiguration

}
