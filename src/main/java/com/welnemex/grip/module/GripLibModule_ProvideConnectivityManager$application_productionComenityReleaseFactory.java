/*
 * Builds a ConnectivityManager by resolving a Context and handing it to
 * GripLibModule.provideConnectivityManager. The Context is fetched from its provider on every
 * get(), not held, so the system service is looked up again each time. Both the module call and
 * the null check run through the static method.
 */
package com.welnemex.grip.module;

import android.content.Context;
import android.net.ConnectivityManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GripLibModule_ProvideConnectivityManager$application_productionComenityReleaseFactory implements Factory<ConnectivityManager> {
  private final GripLibModule module;

  /**
   * Holds the source of the Context argument, which is asked once for each get() call.
   */
  private final Provider<Context> contextProvider;

  public GripLibModule_ProvideConnectivityManager$application_productionComenityReleaseFactory(GripLibModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager$application_productionComenityRelease(module, contextProvider.get());
  }

  public static GripLibModule_ProvideConnectivityManager$application_productionComenityReleaseFactory create(GripLibModule module, Provider<Context> contextProvider) {
    return new GripLibModule_ProvideConnectivityManager$application_productionComenityReleaseFactory(module, contextProvider);
  }

  /**
   * Takes an already resolved Context, so a caller can skip the provider and still get the same
   * null check.
   */
  public static ConnectivityManager provideConnectivityManager$application_productionComenityRelease(GripLibModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager$application_productionComenityRelease(context));
  }
}
