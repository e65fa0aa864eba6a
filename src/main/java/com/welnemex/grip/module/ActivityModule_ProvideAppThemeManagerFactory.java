/*
 * Builds an AppThemeManager for one local user by resolving a Context and the user's UUID and
 * passing both to ActivityModule.provideAppThemeManager. Nothing is cached, so each get returns
 * the result of a new module call.
 */
package com.welnemex.grip.module;

import android.content.Context;
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.UUID;
import javax.inject.Provider;

public final class ActivityModule_ProvideAppThemeManagerFactory implements Factory<AppThemeManager> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the UUID that selects whose theme settings the manager reads and writes.
   */
  private final Provider<UUID> localUserIdProvider;

  public ActivityModule_ProvideAppThemeManagerFactory(ActivityModule module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public AppThemeManager get() {
    return provideAppThemeManager(module, contextProvider.get(), localUserIdProvider.get());
  }

  public static ActivityModule_ProvideAppThemeManagerFactory create(ActivityModule module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    return new ActivityModule_ProvideAppThemeManagerFactory(module, contextProvider, localUserIdProvider);
  }

  public static AppThemeManager provideAppThemeManager(ActivityModule instance, Context context, UUID localUserId) {
    // A null from the module is turned into a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAppThemeManager(context, localUserId));
  }
}
