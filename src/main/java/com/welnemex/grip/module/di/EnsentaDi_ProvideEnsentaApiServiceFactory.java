/*
 * Supplies EnsentaApiService by passing a base URL string and an EnsentaApi, both from providers,
 * to EnsentaDi.provideEnsentaApiService, then null-checking the result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.api.EnsentaApi;
import com.welnemex.android.ensenta.network.EnsentaApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EnsentaDi_ProvideEnsentaApiServiceFactory implements Factory<EnsentaApiService> {
  private final EnsentaDi module;

  /**
   * Bound as a plain String, so it resolves to whichever String binding the component supplies for
   * this key, and this factory does no validation before passing it to the module.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<EnsentaApi> ensentaApiProvider;

  public EnsentaDi_ProvideEnsentaApiServiceFactory(EnsentaDi module, Provider<String> baseUrlProvider, Provider<EnsentaApi> ensentaApiProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.ensentaApiProvider = ensentaApiProvider;
  }

  @Override
  public EnsentaApiService get() {
    // The base URL is read before the API on each call, so a provider that returns a changed URL
    // affects only services built afterwards.
    return provideEnsentaApiService(module, baseUrlProvider.get(), ensentaApiProvider.get());
  }

  public static EnsentaDi_ProvideEnsentaApiServiceFactory create(EnsentaDi module, Provider<String> baseUrlProvider, Provider<EnsentaApi> ensentaApiProvider) {
    return new EnsentaDi_ProvideEnsentaApiServiceFactory(module, baseUrlProvider, ensentaApiProvider);
  }

  public static EnsentaApiService provideEnsentaApiService(EnsentaDi instance, String baseUrl, EnsentaApi ensentaApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnsentaApiService(baseUrl, ensentaApi));
  }
}
