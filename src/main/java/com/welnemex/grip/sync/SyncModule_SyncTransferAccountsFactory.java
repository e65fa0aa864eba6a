/*
 * Supplies a SyncTransferAccounts through SyncModule.syncTransferAccounts, which takes six
 * dependencies. They are a SyncApi, a BusTaskExecutor, the current-user use case, an
 * EtagRepository, a GripBus and the default API error handler. The constructor only stores the
 * providers. get() resolves all six in order and hands them to the static helper. The helper calls
 * the module and throws a NullPointerException if the result is null.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.network.BusTaskExecutor;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.usecase.SyncTransferAccounts;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.GripBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_SyncTransferAccountsFactory implements Factory<SyncTransferAccounts> {
  private final SyncModule module;

  /**
   * This SyncApi provider is distinct from the DocumentApi providers used by the document
   * factories in this package.
   */
  private final Provider<SyncApi> apiProvider;

  /**
   * The executor and the bus below are both resolved per get() and passed straight through. This
   * factory does not touch either of them otherwise.
   */
  private final Provider<BusTaskExecutor> taskExecutorProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * The EtagRepository reaches the module unchanged; how it is used lies with the built
   * SyncTransferAccounts.
   */
  private final Provider<EtagRepository> etagRepositoryProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_SyncTransferAccountsFactory(SyncModule module, Provider<SyncApi> apiProvider, Provider<BusTaskExecutor> taskExecutorProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<EtagRepository> etagRepositoryProvider, Provider<GripBus> busProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.etagRepositoryProvider = etagRepositoryProvider;
    this.busProvider = busProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncTransferAccounts get() {
    // Every call performs six provider lookups followed by one module call, with no reuse of
    // earlier results.
    return syncTransferAccounts(module, apiProvider.get(), taskExecutorProvider.get(), requireCurrentUserUseCaseProvider.get(), etagRepositoryProvider.get(), busProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SyncModule_SyncTransferAccountsFactory create(SyncModule module, Provider<SyncApi> apiProvider, Provider<BusTaskExecutor> taskExecutorProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<EtagRepository> etagRepositoryProvider, Provider<GripBus> busProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_SyncTransferAccountsFactory(module, apiProvider, taskExecutorProvider, requireCurrentUserUseCaseProvider, etagRepositoryProvider, busProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * The parameter order here must match SyncModule.syncTransferAccounts; every parameter has a
   * different type, so a misordering would not compile.
   */
  public static SyncTransferAccounts syncTransferAccounts(SyncModule instance, SyncApi api, BusTaskExecutor taskExecutor, RequireCurrentUserUseCase requireCurrentUserUseCase, EtagRepository etagRepository, GripBus bus, DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.syncTransferAccounts(api, taskExecutor, requireCurrentUserUseCase, etagRepository, bus, defaultApiErrorHandler));
  }
}
