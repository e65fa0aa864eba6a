/*
 * Exposes a BuildTimeLibraryConfiguration by calling a LibraryModule method that takes no
 * dependencies, then rejecting null. The module reference set in the constructor is the only
 * state, and each get() asks the module again.
 */
package com.welnemex.grip.module;

import com.welnemex.android.common.ui.welnemex.BuildTimeLibraryConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryModule_BuildTimeLibraryConfigurationFactory implements Factory<BuildTimeLibraryConfiguration> {
  private final LibraryModule module;

  public LibraryModule_BuildTimeLibraryConfigurationFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public BuildTimeLibraryConfiguration get() {
    return buildTimeLibraryConfiguration(module);
  }

  public static LibraryModule_BuildTimeLibraryConfigurationFactory create(LibraryModule module) {
    return new LibraryModule_BuildTimeLibraryConfigurationFactory(module);
  }

  public static BuildTimeLibraryConfiguration buildTimeLibraryConfiguration(LibraryModule instance) {
    // A null from the module becomes a NullPointerException here instead of a null injected
    // downstream.
    return Preconditions.checkNotNullFromProvides(instance.buildTimeLibraryConfiguration());
  }
}
