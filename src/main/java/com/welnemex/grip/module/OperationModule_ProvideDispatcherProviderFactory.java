/*
 * Supplies a DispatcherProvider, the type that many of the API factories here take as input, by
 * calling OperationModule.provideDispatcherProvider with no arguments.
 */
package com.welnemex.grip.module;

import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperationModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final OperationModule module;

  public OperationModule_ProvideDispatcherProviderFactory(OperationModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    // Nothing is cached: each call asks the module again, and the module may or may not return the
    // same object.
    return provideDispatcherProvider(module);
  }

  public static OperationModule_ProvideDispatcherProviderFactory create(OperationModule module) {
    return new OperationModule_ProvideDispatcherProviderFactory(module);
  }

  public static DispatcherProvider provideDispatcherProvider(OperationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider());
  }
}
