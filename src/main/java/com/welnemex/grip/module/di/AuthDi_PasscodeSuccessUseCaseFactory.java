/*
 * Supplies a PasscodeSuccessUseCase from AuthDi's passcodeSuccessUseCase method, fed with nine
 * dependencies. They are two use cases, the user auth repository, two sync layers, a sync utility,
 * a task manager, a current-time source and a dispatcher provider. Providers are stored at
 * construction and resolved only when get() runs, then passed through the static
 * passcodeSuccessUseCase, which refuses a null result. No instance is kept, so each get() asks the
 * module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.usecase.PasscodeSuccessUseCase;
import com.welnemex.android.changeprocessor.SyncLayer;
import com.welnemex.android.conversations.ConversationsSyncLayer;
import com.welnemex.android.device.usecase.SyncDeviceAndRegistrationUseCase;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.persistence.UserAuthRepository;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.usecase.PostUserActivityUseCase;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthDi_PasscodeSuccessUseCaseFactory implements Factory<PasscodeSuccessUseCase> {
  private final AuthDi module;

  private final Provider<SyncDeviceAndRegistrationUseCase> syncDeviceAndRegistrationUseCaseProvider;

  private final Provider<PostUserActivityUseCase> postUserActivityUseCaseProvider;

  private final Provider<UserAuthRepository> authRepositoryProvider;

  private final Provider<ConversationsSyncLayer> conversationsSyncLayerProvider;

  private final Provider<SyncLayer> syncLayerProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  private final Provider<TaskManager> taskManagerProvider;

  /**
   * Typed as a provider of DateUtil.CurrentTimeProvider, so get() yields a time-source object
   * rather than a timestamp. No time is read in this class.
   */
  private final Provider<DateUtil.CurrentTimeProvider> currentTimeProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Stores references only. None of the nine providers is called during construction, so creating
   * this factory causes no provider side effects.
   */
  public AuthDi_PasscodeSuccessUseCaseFactory(AuthDi module,
      Provider<SyncDeviceAndRegistrationUseCase> syncDeviceAndRegistrationUseCaseProvider,
      Provider<PostUserActivityUseCase> postUserActivityUseCaseProvider,
      Provider<UserAuthRepository> authRepositoryProvider,
      Provider<ConversationsSyncLayer> conversationsSyncLayerProvider,
      Provider<SyncLayer> syncLayerProvider, Provider<SyncUtil> syncUtilProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.syncDeviceAndRegistrationUseCaseProvider = syncDeviceAndRegistrationUseCaseProvider;
    this.postUserActivityUseCaseProvider = postUserActivityUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.conversationsSyncLayerProvider = conversationsSyncLayerProvider;
    this.syncLayerProvider = syncLayerProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PasscodeSuccessUseCase get() {
    // Arguments are evaluated left to right, so syncDeviceAndRegistrationUseCaseProvider is
    // queried first and dispatcherProvider last. A throw partway through leaves the later
    // providers uncalled and the module untouched.
    return passcodeSuccessUseCase(module, syncDeviceAndRegistrationUseCaseProvider.get(), postUserActivityUseCaseProvider.get(), authRepositoryProvider.get(), conversationsSyncLayerProvider.get(), syncLayerProvider.get(), syncUtilProvider.get(), taskManagerProvider.get(), currentTimeProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static form of the constructor. Each call yields a new, independent factory.
   */
  public static AuthDi_PasscodeSuccessUseCaseFactory create(AuthDi module,
      Provider<SyncDeviceAndRegistrationUseCase> syncDeviceAndRegistrationUseCaseProvider,
      Provider<PostUserActivityUseCase> postUserActivityUseCaseProvider,
      Provider<UserAuthRepository> authRepositoryProvider,
      Provider<ConversationsSyncLayer> conversationsSyncLayerProvider,
      Provider<SyncLayer> syncLayerProvider, Provider<SyncUtil> syncUtilProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AuthDi_PasscodeSuccessUseCaseFactory(module, syncDeviceAndRegistrationUseCaseProvider, postUserActivityUseCaseProvider, authRepositoryProvider, conversationsSyncLayerProvider, syncLayerProvider, syncUtilProvider, taskManagerProvider, currentTimeProvider, dispatcherProvider);
  }

  /**
   * Lets a caller with concrete dependencies obtain the use case directly. The module must be
   * non-null or the call fails with a NullPointerException.
   */
  public static PasscodeSuccessUseCase passcodeSuccessUseCase(AuthDi module,
      SyncDeviceAndRegistrationUseCase syncDeviceAndRegistrationUseCase,
      PostUserActivityUseCase postUserActivityUseCase, UserAuthRepository authRepository,
      ConversationsSyncLayer conversationsSyncLayer, SyncLayer syncLayer, SyncUtil syncUtil,
      TaskManager taskManager, DateUtil.CurrentTimeProvider currentTimeProvider,
      DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(module.passcodeSuccessUseCase(syncDeviceAndRegistrationUseCase, postUserActivityUseCase, authRepository, conversationsSyncLayer, syncLayer, syncUtil, taskManager, currentTimeProvider, dispatcherProvider));
  }
}
