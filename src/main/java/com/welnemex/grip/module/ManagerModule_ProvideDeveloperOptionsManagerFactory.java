/*
 * Supplies a DeveloperOptionsManager on each get() by resolving the Context and user UUID
 * providers and passing them to ManagerModule.provideDeveloperOptionsManager, which builds a
 * DeveloperOptionsSharedPreferencesManager behind the interface. No instance is kept between
 * calls.
 */
package com.welnemex.grip.module;

import android.content.Context;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.UUID;
import javax.inject.Provider;

public final class ManagerModule_ProvideDeveloperOptionsManagerFactory implements Factory<DeveloperOptionsManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Yields the UUID that reaches the module method as localUserId.
   */
  private final Provider<UUID> localUserIdProvider;

  public ManagerModule_ProvideDeveloperOptionsManagerFactory(ManagerModule module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public DeveloperOptionsManager get() {
    // Both providers are resolved on every call, the context first.
    return provideDeveloperOptionsManager(module, contextProvider.get(), localUserIdProvider.get());
  }

  public static ManagerModule_ProvideDeveloperOptionsManagerFactory create(ManagerModule module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    return new ManagerModule_ProvideDeveloperOptionsManagerFactory(module, contextProvider, localUserIdProvider);
  }

  /**
   * Static path taking resolved values. A null return becomes a NullPointerException.
   */
  public static DeveloperOptionsManager provideDeveloperOptionsManager(ManagerModule instance, Context context, UUID localUserId) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeveloperOptionsManager(context, localUserId));
  }
}
