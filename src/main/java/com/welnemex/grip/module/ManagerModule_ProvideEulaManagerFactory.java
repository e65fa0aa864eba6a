/*
 * Supplies an EulaManager on each get() from a resolved Context and user UUID via
 * ManagerModule.provideEulaManager. Nothing is cached, so every request yields a new manager for
 * whatever id the UUID provider returns at that moment.
 */
package com.welnemex.grip.module;

import android.content.Context;
import com.welnemex.android.useragreement.persistence.EulaManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.UUID;
import javax.inject.Provider;

public final class ManagerModule_ProvideEulaManagerFactory implements Factory<EulaManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Yields the UUID that the module method receives as localUserId.
   */
  private final Provider<UUID> localUserIdProvider;

  public ManagerModule_ProvideEulaManagerFactory(ManagerModule module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public EulaManager get() {
    // The context is resolved first, then the user id, on every call.
    return provideEulaManager(module, contextProvider.get(), localUserIdProvider.get());
  }

  public static ManagerModule_ProvideEulaManagerFactory create(ManagerModule module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    return new ManagerModule_ProvideEulaManagerFactory(module, contextProvider, localUserIdProvider);
  }

  /**
   * A null from the module method throws a NullPointerException instead of reaching the caller.
   */
  public static EulaManager provideEulaManager(ManagerModule instance, Context context, UUID localUserId) {
    return Preconditions.checkNotNullFromProvides(instance.provideEulaManager(context, localUserId));
  }
}
