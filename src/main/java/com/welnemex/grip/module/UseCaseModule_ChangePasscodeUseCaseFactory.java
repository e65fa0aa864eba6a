/*
 * Supplies ChangePasscodeUseCase from UseCaseModule.changePasscodeUseCase, given a
 * UserLocalDataSource and a DispatcherProvider taken from their providers when get() runs.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.usecase.ChangePasscodeUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ChangePasscodeUseCaseFactory implements Factory<ChangePasscodeUseCase> {
  private final UseCaseModule module;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  /**
   * Holds a Provider whose get() yields the DispatcherProvider instance passed to the module; it
   * is asked once per get() of this factory.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public UseCaseModule_ChangePasscodeUseCaseFactory(UseCaseModule module,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChangePasscodeUseCase get() {
    // No result is kept, so two get() calls mean two module calls; whether they return the same
    // use case rests with the module.
    return changePasscodeUseCase(module, userLocalDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule_ChangePasscodeUseCaseFactory create(UseCaseModule module,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new UseCaseModule_ChangePasscodeUseCaseFactory(module, userLocalDataSourceProvider, dispatcherProvider);
  }

  public static ChangePasscodeUseCase changePasscodeUseCase(UseCaseModule instance,
      UserLocalDataSource userLocalDataSource, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides passes a non-null result through unchanged and throws
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.changePasscodeUseCase(userLocalDataSource, dispatcherProvider));
  }
}
