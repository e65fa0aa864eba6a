/*
 * Produces a HighRiskAuthorizationService from six dependencies: an API, a current-user use case,
 * a token store, a clock, a bus and an error handler. These are passed, with the LibraryModule, to
 * its provides method. Construction and create only store the module and the six providers. On
 * each get() the providers are asked in field order, the static method forwards the values
 * unchanged, and a null result turns into a NullPointerException.
 */
package com.welnemex.grip.module;

import com.welnemex.android.highrisk.network.HighRiskApi;
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_HighRiskAuthorizationServiceFactory implements Factory<HighRiskAuthorizationService> {
  private final LibraryModule module;

  private final Provider<HighRiskApi> apiProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  /**
   * DateUtil.CurrentTimeProvider is a nested type, separate from javax.inject.Provider. This field
   * is the javax provider that yields one such time source per get() call.
   */
  private final Provider<DateUtil.CurrentTimeProvider> timeProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  public LibraryModule_HighRiskAuthorizationServiceFactory(LibraryModule module,
      Provider<HighRiskApi> apiProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<DateUtil.CurrentTimeProvider> timeProvider, Provider<GripBus> busProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.timeProvider = timeProvider;
    this.busProvider = busProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HighRiskAuthorizationService get() {
    // The six provider lookups run left to right before the module call. If one throws, the later
    // providers are not asked and no service is built.
    return highRiskAuthorizationService(module, apiProvider.get(), requireCurrentUserUseCaseProvider.get(), tokenLocalDataSourceProvider.get(), timeProvider.get(), busProvider.get(), errorHandlerProvider.get());
  }

  public static LibraryModule_HighRiskAuthorizationServiceFactory create(LibraryModule module,
      Provider<HighRiskApi> apiProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<DateUtil.CurrentTimeProvider> timeProvider, Provider<GripBus> busProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    return new LibraryModule_HighRiskAuthorizationServiceFactory(module, apiProvider, requireCurrentUserUseCaseProvider, tokenLocalDataSourceProvider, timeProvider, busProvider, errorHandlerProvider);
  }

  public static HighRiskAuthorizationService highRiskAuthorizationService(LibraryModule instance,
      HighRiskApi api, RequireCurrentUserUseCase requireCurrentUserUseCase,
      TokenLocalDataSource tokenLocalDataSource, DateUtil.CurrentTimeProvider timeProvider,
      GripBus bus, DefaultApiErrorHandler errorHandler) {
    // The static form lets a caller with ready values skip the providers. Its parameters follow
    // the module method's order exactly, and the non-null check still applies.
    return Preconditions.checkNotNullFromProvides(instance.highRiskAuthorizationService(api, requireCurrentUserUseCase, tokenLocalDataSource, timeProvider, bus, errorHandler));
  }
}
