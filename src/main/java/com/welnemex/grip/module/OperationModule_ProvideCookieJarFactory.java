/*
 * Provides the okhttp3 CookieJar returned by OperationModule.provideCookieJar and takes no
 * dependencies. Each get calls the module again, so whether one jar is shared depends on scoping
 * around this factory.
 */
package com.welnemex.grip.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.CookieJar;

public final class OperationModule_ProvideCookieJarFactory implements Factory<CookieJar> {
  private final OperationModule module;

  public OperationModule_ProvideCookieJarFactory(OperationModule module) {
    this.module = module;
  }

  @Override
  public CookieJar get() {
    return provideCookieJar(module);
  }

  public static OperationModule_ProvideCookieJarFactory create(OperationModule module) {
    return new OperationModule_ProvideCookieJarFactory(module);
  }

  public static CookieJar provideCookieJar(OperationModule instance) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCookieJar());
  }
}
