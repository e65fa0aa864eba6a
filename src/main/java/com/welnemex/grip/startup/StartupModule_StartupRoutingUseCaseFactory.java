/*
 * Supplies StartupRoutingUseCase instances by delegating to StartupModule.startupRoutingUseCase.
 * Each get() resolves a GetCurrentUserUseCase and a UserManager from the stored providers, passes
 * them to the module and rejects a null result. Nothing is cached here, so whether instances are
 * reused depends on how the providers are scoped.
 */
package com.welnemex.grip.startup;

import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StartupModule_StartupRoutingUseCaseFactory implements Factory<StartupRoutingUseCase> {
  private final StartupModule module;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<UserManager> userManagerProvider;

  public StartupModule_StartupRoutingUseCaseFactory(StartupModule module, Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public StartupRoutingUseCase get() {
    return startupRoutingUseCase(module, getCurrentUserUseCaseProvider.get(), userManagerProvider.get());
  }

  public static StartupModule_StartupRoutingUseCaseFactory create(StartupModule module, Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider, Provider<UserManager> userManagerProvider) {
    return new StartupModule_StartupRoutingUseCaseFactory(module, getCurrentUserUseCaseProvider, userManagerProvider);
  }

  /**
   * Static form usable with already-resolved arguments; Preconditions.checkNotNullFromProvides
   * throws a NullPointerException if the module method returns null, instead of passing the null
   * on.
   */
  public static StartupRoutingUseCase startupRoutingUseCase(StartupModule instance, GetCurrentUserUseCase getCurrentUserUseCase, UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(instance.startupRoutingUseCase(getCurrentUserUseCase, userManager));
  }
}
