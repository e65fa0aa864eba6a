/*
 * Builds a UserProfileNetworkService from a Ktor HttpClient and a DefaultApiErrorHandler through
 * the UserDi module's userProfileNetworkService method. The factory stores providers rather than
 * values, so the client and the handler are fetched only inside get(), the client first. create()
 * is a static route to the constructor.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.network.UserProfileNetworkService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.ktor.client.HttpClient;
import javax.inject.Provider;

public final class UserDi_UserProfileNetworkServiceFactory implements Factory<UserProfileNetworkService> {
  private final UserDi module;

  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public UserDi_UserProfileNetworkServiceFactory(UserDi module, Provider<HttpClient> clientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public UserProfileNetworkService get() {
    // Each call fetches both dependencies again and calls the module again. Whether successive
    // services share one client depends on how the HttpClient provider is bound.
    return userProfileNetworkService(module, clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static UserDi_UserProfileNetworkServiceFactory create(UserDi module, Provider<HttpClient> clientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new UserDi_UserProfileNetworkServiceFactory(module, clientProvider, defaultApiErrorHandlerProvider);
  }

  public static UserProfileNetworkService userProfileNetworkService(UserDi instance, HttpClient client, DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.userProfileNetworkService(client, defaultApiErrorHandler));
  }
}
