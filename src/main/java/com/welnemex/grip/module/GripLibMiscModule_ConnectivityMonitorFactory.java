/*
 * Wraps GripLibMiscModule.connectivityMonitor in Dagger's Factory interface. get() fetches the
 * Context from its provider and calls the static helper, which builds the monitor through the
 * module and throws if the result is null.
 */
package com.welnemex.grip.module;

import android.content.Context;
import com.welnemex.android.utils.ConnectivityMonitor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GripLibMiscModule_ConnectivityMonitorFactory implements Factory<ConnectivityMonitor> {
  private final GripLibMiscModule module;

  private final Provider<Context> contextProvider;

  public GripLibMiscModule_ConnectivityMonitorFactory(GripLibMiscModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityMonitor get() {
    // A new ReactiveNetworkConnectivityMonitor comes from each call, since the module method is
    // unscoped and this class caches nothing.
    return connectivityMonitor(module, contextProvider.get());
  }

  public static GripLibMiscModule_ConnectivityMonitorFactory create(GripLibMiscModule module, Provider<Context> contextProvider) {
    return new GripLibMiscModule_ConnectivityMonitorFactory(module, contextProvider);
  }

  public static ConnectivityMonitor connectivityMonitor(GripLibMiscModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.connectivityMonitor(context));
  }
}
