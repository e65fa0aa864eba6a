/*
 * Provides SyncDeposits to the dependency graph. It resolves eight collaborators and passes them,
 * with a SyncModule, to the module's syncDeposits method: the api, a task executor, a current-user
 * use case, deposit and deposit-account local data sources, an etag repository, a sync status
 * model and an error handler. The graph builds this object through create and calls get for each
 * SyncDeposits it needs. get reads every provider once per call and hands the values to the static
 * syncDeposits method, which makes the one module call and the null check. No SyncDeposits is
 * retained here, so repeated get calls reach the module each time.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource;
import com.welnemex.android.network.BusTaskExecutor;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.usecase.SyncDeposits;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncDepositsFactory implements Factory<SyncDeposits> {
  /**
   * Saved without validation, so a null module shows up as a NullPointerException only at the
   * first get call.
   */
  private final SyncModule module;

  private final Provider<SyncApi> apiProvider;

  /**
   * Provider order here differs from SyncModule_FetchFactory: the task executor comes second,
   * right after the api, and get and both static methods keep this same order. A reordering must
   * be applied to all of them together, or mismatched types will stop the code from compiling.
   */
  private final Provider<BusTaskExecutor> taskExecutorProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DepositLocalDataSource> depositLocalDataSourceProvider;

  private final Provider<DepositAccountLocalDataSource> depositAccountLocalDataSourceProvider;

  private final Provider<EtagRepository> etagRepositoryProvider;

  /**
   * The sync status model is resolved like the other providers, only when get runs, so
   * constructing this object leaves it untouched.
   */
  private final Provider<SyncStatusModel> syncStatusModelProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_SyncDepositsFactory(SyncModule module, Provider<SyncApi> apiProvider,
      Provider<BusTaskExecutor> taskExecutorProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<DepositLocalDataSource> depositLocalDataSourceProvider,
      Provider<DepositAccountLocalDataSource> depositAccountLocalDataSourceProvider,
      Provider<EtagRepository> etagRepositoryProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.depositLocalDataSourceProvider = depositLocalDataSourceProvider;
    this.depositAccountLocalDataSourceProvider = depositAccountLocalDataSourceProvider;
    this.etagRepositoryProvider = etagRepositoryProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncDeposits get() {
    // Arguments are evaluated left to right, api first and error handler last. Any provider that
    // throws prevents the later ones from being asked and the module method from being called.
    return syncDeposits(module, apiProvider.get(), taskExecutorProvider.get(), requireCurrentUserUseCaseProvider.get(), depositLocalDataSourceProvider.get(), depositAccountLocalDataSourceProvider.get(), etagRepositoryProvider.get(), syncStatusModelProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  /**
   * Forwards its nine arguments unchanged to the constructor, adding no checks; each call yields a
   * fresh object over the same providers.
   */
  public static SyncModule_SyncDepositsFactory create(SyncModule module,
      Provider<SyncApi> apiProvider, Provider<BusTaskExecutor> taskExecutorProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<DepositLocalDataSource> depositLocalDataSourceProvider,
      Provider<DepositAccountLocalDataSource> depositAccountLocalDataSourceProvider,
      Provider<EtagRepository> etagRepositoryProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_SyncDepositsFactory(module, apiProvider, taskExecutorProvider, requireCurrentUserUseCaseProvider, depositLocalDataSourceProvider, depositAccountLocalDataSourceProvider, etagRepositoryProvider, syncStatusModelProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Lets a caller build SyncDeposits from ready values without providers. checkNotNullFromProvides
   * throws a NullPointerException if the module returns null, so this method and get never return
   * null.
   */
  public static SyncDeposits syncDeposits(SyncModule instance, SyncApi api,
      BusTaskExecutor taskExecutor, RequireCurrentUserUseCase requireCurrentUserUseCase,
      DepositLocalDataSource depositLocalDataSource,
      DepositAccountLocalDataSource depositAccountLocalDataSource,
      EtagRepository etagRepository, SyncStatusModel syncStatusModel,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.syncDeposits(api, taskExecutor, requireCurrentUserUseCase, depositLocalDataSource, depositAccountLocalDataSource, etagRepository, syncStatusModel, defaultApiErrorHandler));
  }
}
