/*
 * Supplies an UpdateRunningBalanceEnabledUseCase to the injection graph. It takes a
 * UserPreferencesLocalDataSource from its provider and hands it to the UseCaseModule method of the
 * same name, and a null result is refused.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;
import com.welnemex.android.user.usecase.UpdateRunningBalanceEnabledUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_UpdateRunningBalanceEnabledUseCaseFactory implements Factory<UpdateRunningBalanceEnabledUseCase> {
  private final UseCaseModule module;

  /**
   * The provider is kept unresolved, so the preferences source is fetched only when get() runs,
   * not when this factory is built.
   */
  private final Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider;

  public UseCaseModule_UpdateRunningBalanceEnabledUseCaseFactory(UseCaseModule module, Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider) {
    this.module = module;
    this.userPreferencesLocalDataSourceProvider = userPreferencesLocalDataSourceProvider;
  }

  @Override
  public UpdateRunningBalanceEnabledUseCase get() {
    // This class keeps no result between calls, so each call asks the provider again and runs the
    // module method again.
    return updateRunningBalanceEnabledUseCase(module, userPreferencesLocalDataSourceProvider.get());
  }

  public static UseCaseModule_UpdateRunningBalanceEnabledUseCaseFactory create(UseCaseModule module, Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider) {
    return new UseCaseModule_UpdateRunningBalanceEnabledUseCaseFactory(module, userPreferencesLocalDataSourceProvider);
  }

  public static UpdateRunningBalanceEnabledUseCase updateRunningBalanceEnabledUseCase(UseCaseModule instance, UserPreferencesLocalDataSource userPreferencesLocalDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives null from here.
    return Preconditions.checkNotNullFromProvides(instance.updateRunningBalanceEnabledUseCase(userPreferencesLocalDataSource));
  }
}
