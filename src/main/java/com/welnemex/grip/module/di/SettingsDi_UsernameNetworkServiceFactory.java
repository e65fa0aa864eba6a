/*
 * Provides a UsernameNetworkService through SettingsDi. It combines a current-user use case, a
 * Ktor HttpClient and a DefaultApiErrorHandler. get() resolves the three providers and forwards
 * them through the static helper, in the same order, to the module method. A null result is
 * rejected there.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.network.UsernameNetworkService;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.ktor.client.HttpClient;
import javax.inject.Provider;

public final class SettingsDi_UsernameNetworkServiceFactory implements Factory<UsernameNetworkService> {
  private final SettingsDi module;

  /**
   * Provides the current-user use case, which the module method takes first.
   */
  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Provides the Ktor HttpClient, which is passed second. Whether the client is shared across
   * services depends on its binding elsewhere in the graph.
   */
  private final Provider<HttpClient> clientProvider;

  /**
   * Provides the error handler, which the module method takes last.
   */
  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SettingsDi_UsernameNetworkServiceFactory(SettingsDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<HttpClient> clientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public UsernameNetworkService get() {
    // Resolves the user use case, then the client, then the error handler on each call. A failure
    // in an earlier provider stops the later ones from being asked.
    return usernameNetworkService(module, requireCurrentUserUseCaseProvider.get(), clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  /**
   * Only stores the providers, so no HttpClient is obtained until get() is called.
   */
  public static SettingsDi_UsernameNetworkServiceFactory create(SettingsDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<HttpClient> clientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SettingsDi_UsernameNetworkServiceFactory(module, requireCurrentUserUseCaseProvider, clientProvider, defaultApiErrorHandlerProvider);
  }

  public static UsernameNetworkService usernameNetworkService(SettingsDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, HttpClient client, DefaultApiErrorHandler defaultApiErrorHandler) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so injected
    // UsernameNetworkService values are non-null.
    return Preconditions.checkNotNullFromProvides(instance.usernameNetworkService(requireCurrentUserUseCase, client, defaultApiErrorHandler));
  }
}
