/*
 * Provides the require-current-user use case, which the UserDi module builds from a user local
 * data source fetched on each get(). It takes the same single input as the get-current-user
 * factory but yields a different use-case type.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserDi_RequireCurrentUserUseCaseFactory implements Factory<RequireCurrentUserUseCase> {
  private final UserDi module;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public UserDi_RequireCurrentUserUseCaseFactory(UserDi module, Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.module = module;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public RequireCurrentUserUseCase get() {
    return requireCurrentUserUseCase(module, userLocalDataSourceProvider.get());
  }

  public static UserDi_RequireCurrentUserUseCaseFactory create(UserDi module, Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new UserDi_RequireCurrentUserUseCaseFactory(module, userLocalDataSourceProvider);
  }

  public static RequireCurrentUserUseCase requireCurrentUserUseCase(UserDi instance, UserLocalDataSource userLocalDataSource) {
    // The module's result must be non-null; otherwise a NullPointerException is thrown here
    // instead of null being returned.
    return Preconditions.checkNotNullFromProvides(instance.requireCurrentUserUseCase(userLocalDataSource));
  }
}
