/*
 * Provides a SyncStarter to the dependency graph. It resolves six collaborators from providers and
 * passes them, with a SyncModule, to the module's fetch method. The graph obtains this object
 * through create and calls get for each SyncStarter it needs. get only reads the providers, while
 * the static fetch makes the module call and the null check, so both paths build the result the
 * same way. No SyncStarter is kept between calls.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.network.BusTaskExecutor;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.usecase.SyncStarter;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_FetchFactory implements Factory<SyncStarter> {
  /**
   * Stored without validation; a null module surfaces as a NullPointerException only when get
   * calls fetch.
   */
  private final SyncModule module;

  /**
   * Kept unresolved, so the api, bus, use cases, executor and error handler are only obtained when
   * get runs, not when this object is built.
   */
  private final Provider<SyncApi> apiProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<BusTaskExecutor> taskExecutorProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_FetchFactory(SyncModule module, Provider<SyncApi> apiProvider,
      Provider<GripBus> busProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<BusTaskExecutor> taskExecutorProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncStarter get() {
    // Providers are read left to right, api first and error handler last. An exception from any
    // provider stops the remaining ones and skips the module call.
    return fetch(module, apiProvider.get(), busProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), requireCurrentUserUseCaseProvider.get(), taskExecutorProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  /**
   * Adds no validation of its own; each call returns a new instance wrapping the same providers.
   */
  public static SyncModule_FetchFactory create(SyncModule module, Provider<SyncApi> apiProvider,
      Provider<GripBus> busProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<BusTaskExecutor> taskExecutorProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_FetchFactory(module, apiProvider, busProvider, requirePrimaryInstitutionUseCaseProvider, requireCurrentUserUseCaseProvider, taskExecutorProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Accepts ready values instead of providers, so it can be driven directly with stand-alone
   * objects. checkNotNullFromProvides throws a NullPointerException when the module returns null,
   * so a SyncStarter from here is never null.
   */
  public static SyncStarter fetch(SyncModule instance, SyncApi api, GripBus bus,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
      RequireCurrentUserUseCase requireCurrentUserUseCase, BusTaskExecutor taskExecutor,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.fetch(api, bus, requirePrimaryInstitutionUseCase, requireCurrentUserUseCase, taskExecutor, defaultApiErrorHandler));
  }
}
