/*
 * Builds a DarkModeSettingManager for one local user by resolving a Context and the user's UUID
 * and passing them to ActivityModule.provideDarkModeSettingManager. No result is kept, so each get
 * returns a manager newly obtained from the module.
 */
package com.welnemex.grip.module;

import android.content.Context;
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSettingManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.UUID;
import javax.inject.Provider;

public final class ActivityModule_ProvideDarkModeSettingManagerFactory implements Factory<DarkModeSettingManager> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  /**
   * The UUID decides which user's dark-mode setting the manager works with. Two graphs with
   * different ids get managers for different users.
   */
  private final Provider<UUID> localUserIdProvider;

  public ActivityModule_ProvideDarkModeSettingManagerFactory(ActivityModule module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public DarkModeSettingManager get() {
    return provideDarkModeSettingManager(module, contextProvider.get(), localUserIdProvider.get());
  }

  public static ActivityModule_ProvideDarkModeSettingManagerFactory create(ActivityModule module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    return new ActivityModule_ProvideDarkModeSettingManagerFactory(module, contextProvider, localUserIdProvider);
  }

  public static DarkModeSettingManager provideDarkModeSettingManager(ActivityModule instance, Context context, UUID localUserId) {
    // Rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDarkModeSettingManager(context, localUserId));
  }
}
