/*
 * Supplies an OkHttpClient.Builder by resolving five collaborators and handing them to
 * OperationModule.provideOkHttpClientBuilder: an authentication interceptor, a time-based passcode
 * interceptor, an ETag interceptor, a CookieJar and a ChuckerInterceptor. The builder is the input
 * type that OperationModule_ProvideOkHttpClientFactory in this package turns into an OkHttpClient,
 * and the API factories here consume that client. So the module method reached from here decides
 * which interceptors and cookie handling those clients carry. Each get() resolves all five
 * providers afresh and stores nothing.
 */
package com.welnemex.grip.module;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.welnemex.android.network.EtagInterceptor;
import com.welnemex.android.network.interceptor.AuthenticationInterceptor;
import com.welnemex.android.network.interceptor.TimeBasedPasscodeInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final OperationModule module;

  private final Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  /**
   * OperationModule_ProvideTimeBasedPasscodeInterceptorFactory in this package builds this same
   * type from a passcode generator and a lazily resolved token store.
   */
  private final Provider<TimeBasedPasscodeInterceptor> timeBasedPasscodeInterceptorProvider;

  private final Provider<EtagInterceptor> etagInterceptorProvider;

  private final Provider<CookieJar> cookieJarProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  /**
   * Only records the providers without calling them, so constructing this factory never builds an
   * interceptor or the cookie jar.
   */
  public OperationModule_ProvideOkHttpClientBuilderFactory(OperationModule module, Provider<AuthenticationInterceptor> authenticationInterceptorProvider, Provider<TimeBasedPasscodeInterceptor> timeBasedPasscodeInterceptorProvider, Provider<EtagInterceptor> etagInterceptorProvider, Provider<CookieJar> cookieJarProvider, Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.module = module;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
    this.timeBasedPasscodeInterceptorProvider = timeBasedPasscodeInterceptorProvider;
    this.etagInterceptorProvider = etagInterceptorProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The five providers are asked in parameter order, authentication interceptor first and
    // Chucker last, and an exception from any of them skips the module call. This class keeps no
    // builder between calls, so a second get() yields whatever the module method returns on its
    // second call.
    return provideOkHttpClientBuilder(module, authenticationInterceptorProvider.get(), timeBasedPasscodeInterceptorProvider.get(), etagInterceptorProvider.get(), cookieJarProvider.get(), chuckerInterceptorProvider.get());
  }

  public static OperationModule_ProvideOkHttpClientBuilderFactory create(OperationModule module, Provider<AuthenticationInterceptor> authenticationInterceptorProvider, Provider<TimeBasedPasscodeInterceptor> timeBasedPasscodeInterceptorProvider, Provider<EtagInterceptor> etagInterceptorProvider, Provider<CookieJar> cookieJarProvider, Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new OperationModule_ProvideOkHttpClientBuilderFactory(module, authenticationInterceptorProvider, timeBasedPasscodeInterceptorProvider, etagInterceptorProvider, cookieJarProvider, chuckerInterceptorProvider);
  }

  /**
   * Static entry point for callers that already hold the five dependencies.
   * checkNotNullFromProvides turns a null builder from the module into a NullPointerException
   * here, so it never surfaces later.
   */
  public static OkHttpClient.Builder provideOkHttpClientBuilder(OperationModule instance, AuthenticationInterceptor authenticationInterceptor, TimeBasedPasscodeInterceptor timeBasedPasscodeInterceptor, EtagInterceptor etagInterceptor, CookieJar cookieJar, ChuckerInterceptor chuckerInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientBuilder(authenticationInterceptor, timeBasedPasscodeInterceptor, etagInterceptor, cookieJar, chuckerInterceptor));
  }
}
