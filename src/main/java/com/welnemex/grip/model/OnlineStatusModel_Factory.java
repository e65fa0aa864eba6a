/*
 * Supplies OnlineStatusModel to the injector from a single ConnectivityManager provider, read only
 * when get() runs. The model queries the manager on every isOnline read, so one instance also
 * reflects later network changes.
 */
package com.welnemex.grip.model;

import android.net.ConnectivityManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnlineStatusModel_Factory implements Factory<OnlineStatusModel> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public OnlineStatusModel_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public OnlineStatusModel get() {
    // Each call makes a new model around the provider's current manager.
    return newInstance(connectivityManagerProvider.get());
  }

  public static OnlineStatusModel_Factory create(Provider<ConnectivityManager> connectivityManagerProvider) {
    return new OnlineStatusModel_Factory(connectivityManagerProvider);
  }

  public static OnlineStatusModel newInstance(ConnectivityManager connectivityManager) {
    return new OnlineStatusModel(connectivityManager);
  }
}
