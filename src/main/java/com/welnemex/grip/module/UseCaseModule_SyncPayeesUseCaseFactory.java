/*
 * Supplies a SyncPayeesUseCase by resolving a PayeeApiService, a PayeeLocalDataSource and the
 * current-user use case. It forwards them to the module's syncPayeesUseCase, and the static helper
 * null-checks the result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.payee.PayeeApiService;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.usecase.SyncPayeesUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_SyncPayeesUseCaseFactory implements Factory<SyncPayeesUseCase> {
  private final UseCaseModule module;

  /**
   * Source of the payee API service. Unlike some siblings, no error handler is passed alongside
   * it.
   */
  private final Provider<PayeeApiService> apiProvider;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Only records the module and the three providers. Nothing is resolved yet.
   */
  public UseCaseModule_SyncPayeesUseCaseFactory(UseCaseModule module, Provider<PayeeApiService> apiProvider, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public SyncPayeesUseCase get() {
    // Each get() resolves the API, then the local data source, then the current-user use case, and
    // then asks the module for a use case.
    return syncPayeesUseCase(module, apiProvider.get(), payeeLocalDataSourceProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static UseCaseModule_SyncPayeesUseCaseFactory create(UseCaseModule module, Provider<PayeeApiService> apiProvider, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    // A static way to construct the factory. Its arguments match the constructor's order.
    return new UseCaseModule_SyncPayeesUseCaseFactory(module, apiProvider, payeeLocalDataSourceProvider, requireCurrentUserUseCaseProvider);
  }

  public static SyncPayeesUseCase syncPayeesUseCase(UseCaseModule instance, PayeeApiService api, PayeeLocalDataSource payeeLocalDataSource, RequireCurrentUserUseCase requireCurrentUserUseCase) {
    // If the module returns null, a NullPointerException is thrown instead of a null use case.
    return Preconditions.checkNotNullFromProvides(instance.syncPayeesUseCase(api, payeeLocalDataSource, requireCurrentUserUseCase));
  }
}
