/*
 * Builds the SyncTransfers use case for dependency injection by handing seven dependencies to
 * SyncModule.syncTransfers. The factory keeps only a Provider for each dependency and resolves all
 * of them on every get() call, so nothing is looked up at construction time. get() passes the
 * resolved instances to the static syncTransfers method. That method calls the module and rejects
 * a null result, so a module that returns null fails at injection time rather than later in sync
 * code.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.network.BusTaskExecutor;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.usecase.SyncTransfers;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncTransfersFactory implements Factory<SyncTransfers> {
  /**
   * Module instance whose syncTransfers method actually builds the use case; the factory only
   * gathers the arguments for it.
   */
  private final SyncModule module;

  private final Provider<SyncApi> apiProvider;

  private final Provider<EtagRepository> etagRepositoryProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<TransferLocalDataSource> transferLocalDataSourceProvider;

  private final Provider<SyncStatusModel> syncStatusModelProvider;

  private final Provider<BusTaskExecutor> taskExecutorProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_SyncTransfersFactory(SyncModule module, Provider<SyncApi> apiProvider,
      Provider<EtagRepository> etagRepositoryProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<TransferLocalDataSource> transferLocalDataSourceProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<BusTaskExecutor> taskExecutorProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    // Only stores the providers; none is called here, so a dependency that cannot yet be built
    // causes no failure until get() runs.
    this.module = module;
    this.apiProvider = apiProvider;
    this.etagRepositoryProvider = etagRepositoryProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.transferLocalDataSourceProvider = transferLocalDataSourceProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncTransfers get() {
    // Each call asks every provider once, in parameter order. Whether two calls share instances
    // therefore depends on how each provider is scoped, not on this factory.
    return syncTransfers(module, apiProvider.get(), etagRepositoryProvider.get(), requireCurrentUserUseCaseProvider.get(), transferLocalDataSourceProvider.get(), syncStatusModelProvider.get(), taskExecutorProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  /**
   * Static entry point for wiring code. It is equivalent to the constructor and likewise resolves
   * nothing.
   */
  public static SyncModule_SyncTransfersFactory create(SyncModule module,
      Provider<SyncApi> apiProvider, Provider<EtagRepository> etagRepositoryProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<TransferLocalDataSource> transferLocalDataSourceProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<BusTaskExecutor> taskExecutorProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_SyncTransfersFactory(module, apiProvider, etagRepositoryProvider, requireCurrentUserUseCaseProvider, transferLocalDataSourceProvider, syncStatusModelProvider, taskExecutorProvider, defaultApiErrorHandlerProvider);
  }

  public static SyncTransfers syncTransfers(SyncModule instance, SyncApi api,
      EtagRepository etagRepository, RequireCurrentUserUseCase requireCurrentUserUseCase,
      TransferLocalDataSource transferLocalDataSource, SyncStatusModel syncStatusModel,
      BusTaskExecutor taskExecutor, DefaultApiErrorHandler defaultApiErrorHandler) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
    // null, so callers never receive a null SyncTransfers. Being static, this method also lets
    // code that already holds resolved instances bypass the providers.
    return Preconditions.checkNotNullFromProvides(instance.syncTransfers(api, etagRepository, requireCurrentUserUseCase, transferLocalDataSource, syncStatusModel, taskExecutor, defaultApiErrorHandler));
  }
}
