/*
 * Supplies a TimeBasedPasscodeInterceptor by passing
 * OperationModule.provideTimeBasedPasscodeInterceptor a Lazy over the TokenLocalDataSource
 * provider together with a TimeBasedPasscodeGenerator that is already resolved. The generator is
 * created when the interceptor is built. The token store is created only when something first
 * calls get() on the Lazy. Each get() on this factory repeats the process and keeps nothing.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.interceptor.TimeBasedPasscodeInterceptor;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OperationModule_ProvideTimeBasedPasscodeInterceptorFactory implements Factory<TimeBasedPasscodeInterceptor> {
  private final OperationModule module;

  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  private final Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider;

  public OperationModule_ProvideTimeBasedPasscodeInterceptorFactory(OperationModule module, Provider<TokenLocalDataSource> tokenLocalDataSourceProvider, Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider) {
    this.module = module;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.timeBasedPasscodeGeneratorProvider = timeBasedPasscodeGeneratorProvider;
  }

  @Override
  public TimeBasedPasscodeInterceptor get() {
    // DoubleCheck.lazy wraps the provider so the first Lazy.get() calls it once, and later calls
    // return that same instance, with locking on the first access. A new Lazy is made for every
    // get() here, so two interceptors do not share that memoized instance.
    return provideTimeBasedPasscodeInterceptor(module, DoubleCheck.lazy(tokenLocalDataSourceProvider), timeBasedPasscodeGeneratorProvider.get());
  }

  public static OperationModule_ProvideTimeBasedPasscodeInterceptorFactory create(OperationModule module, Provider<TokenLocalDataSource> tokenLocalDataSourceProvider, Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider) {
    return new OperationModule_ProvideTimeBasedPasscodeInterceptorFactory(module, tokenLocalDataSourceProvider, timeBasedPasscodeGeneratorProvider);
  }

  /**
   * Callers of this static form supply their own Lazy, which then decides when and how often the
   * token store is resolved. A null interceptor from the module throws NullPointerException.
   */
  public static TimeBasedPasscodeInterceptor provideTimeBasedPasscodeInterceptor(OperationModule instance, Lazy<TokenLocalDataSource> tokenLocalDataSource, TimeBasedPasscodeGenerator timeBasedPasscodeGenerator) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimeBasedPasscodeInterceptor(tokenLocalDataSource, timeBasedPasscodeGenerator));
  }
}
