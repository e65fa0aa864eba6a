/*
 * Supplies a SyncPaymentsUseCase by passing the module and seven dependencies to UseCaseModule's
 * syncPaymentsUseCase method. Providers are only stored at construction and are all resolved
 * afresh on each get call, then forwarded through the static helper, which checks that the module
 * did not return null. Nothing is cached here, so any sharing of the use case or its inputs
 * depends on scoping outside this class.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.payment.network.PaymentApi;
import com.welnemex.android.payment.persistence.PaymentLocalDataSource;
import com.welnemex.android.payment.usecase.SyncPaymentsUseCase;
import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

import javax.inject.Provider;

public final class UseCaseModule_SyncPaymentsUseCaseFactory implements Factory<SyncPaymentsUseCase> {
  private final UseCaseModule module;

  private final Provider<PaymentApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<UpdatedSinceLocalDataSource> updatedSinceLocalDataSourceProvider;

  /**
   * Provider of the ETag store passed to the use case; EtagRepository is also a dependency of the
   * user preferences factory in this document.
   */
  private final Provider<EtagRepository> etagRepositoryProvider;

  /**
   * Uses java.time.Clock, so a fixed or offset Clock can be supplied to make time-dependent
   * behaviour in the use case repeatable.
   */
  private final Provider<Clock> clockProvider;

  /**
   * Only assigns fields; none of the Providers is called until get.
   */
  public UseCaseModule_SyncPaymentsUseCaseFactory(UseCaseModule module,
      Provider<PaymentApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UpdatedSinceLocalDataSource> updatedSinceLocalDataSourceProvider,
      Provider<EtagRepository> etagRepositoryProvider, Provider<Clock> clockProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.paymentLocalDataSourceProvider = paymentLocalDataSourceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.updatedSinceLocalDataSourceProvider = updatedSinceLocalDataSourceProvider;
    this.etagRepositoryProvider = etagRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SyncPaymentsUseCase get() {
    // Resolves all seven Providers in declaration order on every call, so a new use case, with
    // fresh unscoped dependencies, is built each time.
    return syncPaymentsUseCase(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), paymentLocalDataSourceProvider.get(), requireCurrentUserUseCaseProvider.get(), updatedSinceLocalDataSourceProvider.get(), etagRepositoryProvider.get(), clockProvider.get());
  }

  /**
   * Static equivalent of the constructor; arguments are stored without null checks.
   */
  public static UseCaseModule_SyncPaymentsUseCaseFactory create(UseCaseModule module,
      Provider<PaymentApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UpdatedSinceLocalDataSource> updatedSinceLocalDataSourceProvider,
      Provider<EtagRepository> etagRepositoryProvider, Provider<Clock> clockProvider) {
    return new UseCaseModule_SyncPaymentsUseCaseFactory(module, apiProvider, defaultApiErrorHandlerProvider, paymentLocalDataSourceProvider, requireCurrentUserUseCaseProvider, updatedSinceLocalDataSourceProvider, etagRepositoryProvider, clockProvider);
  }

  /**
   * Lets callers build the use case directly from dependency values, skipping the Providers;
   * parameter order mirrors the module method.
   */
  public static SyncPaymentsUseCase syncPaymentsUseCase(UseCaseModule instance, PaymentApi api,
      DefaultApiErrorHandler defaultApiErrorHandler,
      PaymentLocalDataSource paymentLocalDataSource,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      UpdatedSinceLocalDataSource updatedSinceLocalDataSource, EtagRepository etagRepository,
      Clock clock) {
    // Throws a NullPointerException if the module method returns null, so a null binding fails at
    // construction time instead of later.
    return Preconditions.checkNotNullFromProvides(instance.syncPaymentsUseCase(api, defaultApiErrorHandler, paymentLocalDataSource, requireCurrentUserUseCase, updatedSinceLocalDataSource, etagRepository, clock));
  }
}
