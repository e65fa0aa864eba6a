/*
 * Builds the UserAuthViewModelFactory from AuthDi, feeding it a UserAuthRepository pulled from a
 * provider at the moment get() is called.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.presentation.UserAuthViewModelFactory;
import com.welnemex.android.persistence.UserAuthRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthDi_UserAuthViewModelFactoryFactory implements Factory<UserAuthViewModelFactory> {
  private final AuthDi module;

  /**
   * Kept unresolved so the repository is looked up on each get() call; whether the same repository
   * object comes back depends on the provider's own scoping.
   */
  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  public AuthDi_UserAuthViewModelFactoryFactory(AuthDi module, Provider<UserAuthRepository> userAuthRepositoryProvider) {
    this.module = module;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
  }

  @Override
  public UserAuthViewModelFactory get() {
    return userAuthViewModelFactory(module, userAuthRepositoryProvider.get());
  }

  public static AuthDi_UserAuthViewModelFactoryFactory create(AuthDi module, Provider<UserAuthRepository> userAuthRepositoryProvider) {
    return new AuthDi_UserAuthViewModelFactoryFactory(module, userAuthRepositoryProvider);
  }

  public static UserAuthViewModelFactory userAuthViewModelFactory(AuthDi instance, UserAuthRepository userAuthRepository) {
    // Static entry point for callers that already hold a repository; it skips the provider but
    // still rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.userAuthViewModelFactory(userAuthRepository));
  }
}
