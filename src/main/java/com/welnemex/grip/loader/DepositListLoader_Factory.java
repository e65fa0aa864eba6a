/*
 * Builds a DepositListLoader for Dagger: each get takes one bus from the provider and constructs a
 * new loader with it through newInstance, which callers holding a bus can also use directly.
 */
package com.welnemex.grip.loader;

import com.welnemex.android.utils.GripBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DepositListLoader_Factory implements Factory<DepositListLoader> {
  private final Provider<GripBus> busProvider;

  public DepositListLoader_Factory(Provider<GripBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public DepositListLoader get() {
    return newInstance(busProvider.get());
  }

  public static DepositListLoader_Factory create(Provider<GripBus> busProvider) {
    return new DepositListLoader_Factory(busProvider);
  }

  public static DepositListLoader newInstance(GripBus bus) {
    return new DepositListLoader(bus);
  }
}
