/*
 * Supplies an IconResolver by calling DashboardDi.iconResolver on the held module on every get()
 * call, and throws NullPointerException if the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.common.ui.welnemex.icons.IconResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardDi_IconResolverFactory implements Factory<IconResolver> {
  private final DashboardDi module;

  public DashboardDi_IconResolverFactory(DashboardDi module) {
    this.module = module;
  }

  @Override
  public IconResolver get() {
    return iconResolver(module);
  }

  public static DashboardDi_IconResolverFactory create(DashboardDi module) {
    return new DashboardDi_IconResolverFactory(module);
  }

  /**
   * Static path that needs no factory instance. The null check keeps a null icon resolver out of
   * the graph.
   */
  public static IconResolver iconResolver(DashboardDi instance) {
    return Preconditions.checkNotNullFromProvides(instance.iconResolver());
  }
}
