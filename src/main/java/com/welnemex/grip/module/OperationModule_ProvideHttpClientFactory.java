/*
 * Assembles a ktor HttpClient in OperationModule from five pieces: an AuthenticationInterceptor, a
 * TimeBasedPasscodeInterceptor, an EtagInterceptor, an okhttp3 CookieJar and a ChuckerInterceptor.
 * get resolves all five providers in that order on every call. It passes them to the static
 * provideHttpClient, which calls the module and rejects a null client. The factory only stores the
 * six references it is given, so the module method decides how the interceptors are chained and in
 * which order requests meet them.
 */
package com.welnemex.grip.module;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.welnemex.android.network.EtagInterceptor;
import com.welnemex.android.network.interceptor.AuthenticationInterceptor;
import com.welnemex.android.network.interceptor.TimeBasedPasscodeInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.ktor.client.HttpClient;
import javax.inject.Provider;
import okhttp3.CookieJar;

/**
 * Unscoped Factory: unless the bindings are scoped elsewhere, each get may yield a distinct
 * HttpClient with a distinct set of interceptors.
 */
public final class OperationModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  private final OperationModule module;

  private final Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  private final Provider<TimeBasedPasscodeInterceptor> timeBasedPasscodeInterceptorProvider;

  private final Provider<EtagInterceptor> etagInterceptorProvider;

  private final Provider<CookieJar> cookieJarProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public OperationModule_ProvideHttpClientFactory(OperationModule module, Provider<AuthenticationInterceptor> authenticationInterceptorProvider, Provider<TimeBasedPasscodeInterceptor> timeBasedPasscodeInterceptorProvider, Provider<EtagInterceptor> etagInterceptorProvider, Provider<CookieJar> cookieJarProvider, Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.module = module;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
    this.timeBasedPasscodeInterceptorProvider = timeBasedPasscodeInterceptorProvider;
    this.etagInterceptorProvider = etagInterceptorProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public HttpClient get() {
    // Every get runs all five dependency lookups before the module is reached. If any provider
    // throws, the call aborts and the module method is never invoked.
    return provideHttpClient(module, authenticationInterceptorProvider.get(), timeBasedPasscodeInterceptorProvider.get(), etagInterceptorProvider.get(), cookieJarProvider.get(), chuckerInterceptorProvider.get());
  }

  public static OperationModule_ProvideHttpClientFactory create(OperationModule module, Provider<AuthenticationInterceptor> authenticationInterceptorProvider, Provider<TimeBasedPasscodeInterceptor> timeBasedPasscodeInterceptorProvider, Provider<EtagInterceptor> etagInterceptorProvider, Provider<CookieJar> cookieJarProvider, Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new OperationModule_ProvideHttpClientFactory(module, authenticationInterceptorProvider, timeBasedPasscodeInterceptorProvider, etagInterceptorProvider, cookieJarProvider, chuckerInterceptorProvider);
  }

  public static HttpClient provideHttpClient(OperationModule instance, AuthenticationInterceptor authenticationInterceptor, TimeBasedPasscodeInterceptor timeBasedPasscodeInterceptor, EtagInterceptor etagInterceptor, CookieJar cookieJar, ChuckerInterceptor chuckerInterceptor) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(authenticationInterceptor, timeBasedPasscodeInterceptor, etagInterceptor, cookieJar, chuckerInterceptor));
  }
}
