/*
 * Wraps GripLibModule.provideOnTasksCompletedListener in a Factory. get() always yields the
 * listener object that was passed to the module's constructor. get() delegates to the static
 * method, which calls the module and rejects null through Preconditions.checkNotNullFromProvides.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.taskmanager.OnTasksCompletedListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibModule_ProvideOnTasksCompletedListener$application_productionComenityReleaseFactory implements Factory<OnTasksCompletedListener> {
  /**
   * This module is the only source of the listener, so every call to get() returns the same object
   * held in it.
   */
  private final GripLibModule module;

  public GripLibModule_ProvideOnTasksCompletedListener$application_productionComenityReleaseFactory(GripLibModule module) {
    this.module = module;
  }

  @Override
  public OnTasksCompletedListener get() {
    return provideOnTasksCompletedListener$application_productionComenityRelease(module);
  }

  public static GripLibModule_ProvideOnTasksCompletedListener$application_productionComenityReleaseFactory create(GripLibModule module) {
    return new GripLibModule_ProvideOnTasksCompletedListener$application_productionComenityReleaseFactory(module);
  }

  /**
   * Lets a caller obtain the listener from a module without building a factory, and applies the
   * same null check as get().
   */
  public static OnTasksCompletedListener provideOnTasksCompletedListener$application_productionComenityRelease(GripLibModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnTasksCompletedListener$application_productionComenityRelease());
  }
}
