/*
 * Provides the get-current-user use case, which the UserDi module builds from a user local data
 * source obtained when get() runs.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserDi_GetCurrentUserUseCaseFactory implements Factory<GetCurrentUserUseCase> {
  private final UserDi module;

  /**
   * Queried once per get(), and the data source is passed straight to the module method.
   */
  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public UserDi_GetCurrentUserUseCaseFactory(UserDi module, Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.module = module;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public GetCurrentUserUseCase get() {
    return getCurrentUserUseCase(module, userLocalDataSourceProvider.get());
  }

  public static UserDi_GetCurrentUserUseCaseFactory create(UserDi module, Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new UserDi_GetCurrentUserUseCaseFactory(module, userLocalDataSourceProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so callers never receive a null use
   * case.
   */
  public static GetCurrentUserUseCase getCurrentUserUseCase(UserDi instance, UserLocalDataSource userLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.getCurrentUserUseCase(userLocalDataSource));
  }
}
