/*
 * Builds HasSeparateBillPayManager for injection by passing the current values of the context and
 * local user id providers to its constructor. Nothing is cached, so each get() returns a new
 * manager for whatever user id the provider gives at that moment.
 */
package com.welnemex.grip.manager;

import android.content.Context;
import dagger.internal.Factory;
import java.util.UUID;
import javax.inject.Provider;

public final class HasSeparateBillPayManager_Factory implements Factory<HasSeparateBillPayManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UUID> localUserIdProvider;

  public HasSeparateBillPayManager_Factory(Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public HasSeparateBillPayManager get() {
    return newInstance(contextProvider.get(), localUserIdProvider.get());
  }

  public static HasSeparateBillPayManager_Factory create(Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    return new HasSeparateBillPayManager_Factory(contextProvider, localUserIdProvider);
  }

  /**
   * Builds the manager straight from values, without providers.
   */
  public static HasSeparateBillPayManager newInstance(Context context, UUID localUserId) {
    return new HasSeparateBillPayManager(context, localUserId);
  }
}
