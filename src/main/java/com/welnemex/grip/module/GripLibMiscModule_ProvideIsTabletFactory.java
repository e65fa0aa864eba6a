/*
 * Exposes GripLibMiscModule.provideIsTablet as a Dagger Factory of Boolean. get() resolves the
 * Context, and the static helper asks the module whether the panes resource exceeds 1, throwing if
 * the result is null.
 */
package com.welnemex.grip.module;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GripLibMiscModule_ProvideIsTabletFactory implements Factory<Boolean> {
  private final GripLibMiscModule module;

  private final Provider<Context> contextProvider;

  public GripLibMiscModule_ProvideIsTabletFactory(GripLibMiscModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    return provideIsTablet(module, contextProvider.get());
  }

  public static GripLibMiscModule_ProvideIsTabletFactory create(GripLibMiscModule module, Provider<Context> contextProvider) {
    return new GripLibMiscModule_ProvideIsTabletFactory(module, contextProvider);
  }

  public static Boolean provideIsTablet(GripLibMiscModule instance, Context context) {
    // The module's non-null Kotlin Boolean arrives here boxed, so the null check never fires for
    // this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideIsTablet(context));
  }
}
