/*
 * Returns the SchedulerProvider from ActivityModule.provideSchedulerProvider, which needs no
 * inputs. The factory keeps no instance, so each get asks the module again, and each module call
 * creates a new anonymous implementation.
 */
package com.welnemex.grip.module;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final ActivityModule module;

  public ActivityModule_ProvideSchedulerProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider(module);
  }

  public static ActivityModule_ProvideSchedulerProviderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideSchedulerProviderFactory(module);
  }

  public static SchedulerProvider provideSchedulerProvider(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerProvider());
  }
}
