/*
 * Builds an ObservePasscodeViewStateUseCase from five inputs: the local user id, the
 * primary-institution observer, the UserManager, the UserAuthRepository and a SchedulerProvider.
 * The constructor and create only store the AuthDi module and the five providers, so nothing is
 * resolved until get. The get method resolves them all in that order and hands them through the
 * static helper to the module's observePasscodeViewStateUseCase method. That helper can also be
 * called with ready instances and turns a null module result into an exception.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.usecase.ObservePasscodeViewStateUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.persistence.UserAuthRepository;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.UUID;
import javax.inject.Provider;

public final class AuthDi_ObservePasscodeViewStateUseCaseFactory implements Factory<ObservePasscodeViewStateUseCase> {
  private final AuthDi module;

  /**
   * Read anew on every get, so the id given to the module is the one the provider returns at call
   * time.
   */
  private final Provider<UUID> localUserIdProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Only stores the providers. None of the five dependencies is requested until get runs.
   */
  public AuthDi_ObservePasscodeViewStateUseCaseFactory(AuthDi module, Provider<UUID> localUserIdProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<UserManager> userManagerProvider, Provider<UserAuthRepository> userAuthRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.localUserIdProvider = localUserIdProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.userManagerProvider = userManagerProvider;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public ObservePasscodeViewStateUseCase get() {
    // Left-to-right evaluation resolves the user id first and the SchedulerProvider last. If any
    // provider throws, the later ones are not resolved and the module is not called. Nothing is
    // cached, so each get repeats all five lookups.
    return observePasscodeViewStateUseCase(module, localUserIdProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), userManagerProvider.get(), userAuthRepositoryProvider.get(), schedulerProviderProvider.get());
  }

  public static AuthDi_ObservePasscodeViewStateUseCaseFactory create(AuthDi module, Provider<UUID> localUserIdProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<UserManager> userManagerProvider, Provider<UserAuthRepository> userAuthRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new AuthDi_ObservePasscodeViewStateUseCaseFactory(module, localUserIdProvider, observePrimaryInstitutionUseCaseProvider, userManagerProvider, userAuthRepositoryProvider, schedulerProviderProvider);
  }

  public static ObservePasscodeViewStateUseCase observePasscodeViewStateUseCase(AuthDi instance, UUID localUserId, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, UserManager userManager, UserAuthRepository userAuthRepository, SchedulerProvider schedulerProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null use case never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.observePasscodeViewStateUseCase(localUserId, observePrimaryInstitutionUseCase, userManager, userAuthRepository, schedulerProvider));
  }
}
