/*
 * Adapts FragmentModule.travelNoticesDateSelectionViewModelFactory to Dagger's Factory interface.
 * create wraps a module instance, and each get() goes through the static helper, which invokes the
 * module method and rejects a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.grip.travelnotice.presentation.TravelNoticesDateSelectionViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies TravelNoticesDateSelectionViewModelFactory from the module.
 */
public final class FragmentModule_TravelNoticesDateSelectionViewModelFactoryFactory implements Factory<TravelNoticesDateSelectionViewModelFactory> {
  private final FragmentModule module;

  public FragmentModule_TravelNoticesDateSelectionViewModelFactoryFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public TravelNoticesDateSelectionViewModelFactory get() {
    // Calls the module again on every invocation; this class keeps no instance between calls.
    return travelNoticesDateSelectionViewModelFactory(module);
  }

  public static FragmentModule_TravelNoticesDateSelectionViewModelFactoryFactory create(FragmentModule module) {
    return new FragmentModule_TravelNoticesDateSelectionViewModelFactoryFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null; otherwise
   * it passes the value through.
   */
  public static TravelNoticesDateSelectionViewModelFactory travelNoticesDateSelectionViewModelFactory(FragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.travelNoticesDateSelectionViewModelFactory());
  }
}
