/*
 * Builds a SecurityPreferencesManager for one local user by resolving a Context and the user's
 * UUID and passing them to ActivityModule.provideSecurityPreferencesManager. The factory keeps
 * nothing between calls, so each get returns a new result from the module.
 */
package com.welnemex.grip.module;

import android.content.Context;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.UUID;
import javax.inject.Provider;

public final class ActivityModule_ProvideSecurityPreferencesManagerFactory implements Factory<SecurityPreferencesManager> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  /**
   * The UUID ties the manager to one local user's security preferences. A graph for another user
   * supplies a different id.
   */
  private final Provider<UUID> localUserIdProvider;

  public ActivityModule_ProvideSecurityPreferencesManagerFactory(ActivityModule module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public SecurityPreferencesManager get() {
    // The Context is resolved before the UUID, matching the parameter order of the module method.
    return provideSecurityPreferencesManager(module, contextProvider.get(), localUserIdProvider.get());
  }

  public static ActivityModule_ProvideSecurityPreferencesManagerFactory create(ActivityModule module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    return new ActivityModule_ProvideSecurityPreferencesManagerFactory(module, contextProvider, localUserIdProvider);
  }

  public static SecurityPreferencesManager provideSecurityPreferencesManager(ActivityModule instance, Context context, UUID localUserId) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityPreferencesManager(context, localUserId));
  }
}
