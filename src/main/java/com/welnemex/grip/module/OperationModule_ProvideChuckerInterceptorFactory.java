/*
 * Yields a ChuckerInterceptor built by OperationModule from an Android Context. The Context
 * provider is resolved on each get, so the module decides which Context the interceptor holds.
 */
package com.welnemex.grip.module;

import android.content.Context;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OperationModule_ProvideChuckerInterceptorFactory implements Factory<ChuckerInterceptor> {
  private final OperationModule module;

  private final Provider<Context> contextProvider;

  public OperationModule_ProvideChuckerInterceptorFactory(OperationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChuckerInterceptor get() {
    return provideChuckerInterceptor(module, contextProvider.get());
  }

  public static OperationModule_ProvideChuckerInterceptorFactory create(OperationModule module, Provider<Context> contextProvider) {
    return new OperationModule_ProvideChuckerInterceptorFactory(module, contextProvider);
  }

  public static ChuckerInterceptor provideChuckerInterceptor(OperationModule instance, Context context) {
    // This static entry point can be used with a Context that is already obtained; a null return
    // from the module surfaces as NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideChuckerInterceptor(context));
  }
}
