/*
 * Supplies the base URL string from OperationModule.provideBaseUrl, with no inputs and no caching;
 * every get calls the module method again.
 */
package com.welnemex.grip.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperationModule_ProvideBaseUrlFactory implements Factory<String> {
  private final OperationModule module;

  public OperationModule_ProvideBaseUrlFactory(OperationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static OperationModule_ProvideBaseUrlFactory create(OperationModule module) {
    return new OperationModule_ProvideBaseUrlFactory(module);
  }

  public static String provideBaseUrl(OperationModule instance) {
    // A null URL is turned into a NullPointerException here, so it never reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl());
  }
}
