/*
 * Constructs an AuthenticationInterceptor through OperationModule while deferring both of its
 * dependencies. The token data source and the current-time provider are handed over as Lazy
 * wrappers, not as resolved objects. Their providers are therefore not invoked when the
 * interceptor is built, only when the interceptor first calls get on each wrapper.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.interceptor.AuthenticationInterceptor;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.utils.DateUtil;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OperationModule_ProvideAuthenticationInterceptorFactory implements Factory<AuthenticationInterceptor> {
  private final OperationModule module;

  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  private final Provider<DateUtil.CurrentTimeProvider> timeProviderProvider;

  public OperationModule_ProvideAuthenticationInterceptorFactory(OperationModule module, Provider<TokenLocalDataSource> tokenLocalDataSourceProvider, Provider<DateUtil.CurrentTimeProvider> timeProviderProvider) {
    this.module = module;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public AuthenticationInterceptor get() {
    // DoubleCheck.lazy memoizes: the wrapped provider runs at most once per Lazy, under
    // double-checked locking, and later gets return the same object. New wrappers are made on
    // every call here, so two interceptors from this factory do not share that cache.
    return provideAuthenticationInterceptor(module, DoubleCheck.lazy(tokenLocalDataSourceProvider), DoubleCheck.lazy(timeProviderProvider));
  }

  public static OperationModule_ProvideAuthenticationInterceptorFactory create(OperationModule module, Provider<TokenLocalDataSource> tokenLocalDataSourceProvider, Provider<DateUtil.CurrentTimeProvider> timeProviderProvider) {
    return new OperationModule_ProvideAuthenticationInterceptorFactory(module, tokenLocalDataSourceProvider, timeProviderProvider);
  }

  public static AuthenticationInterceptor provideAuthenticationInterceptor(OperationModule instance, Lazy<TokenLocalDataSource> tokenLocalDataSource, Lazy<DateUtil.CurrentTimeProvider> timeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationInterceptor(tokenLocalDataSource, timeProvider));
  }
}
