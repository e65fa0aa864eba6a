/*
 * Obtains an AppVersion by passing an Android Context to SettingsDi.appVersion. The Context is
 * resolved only when get() is called, not when the factory is built.
 */
package com.welnemex.grip.module.di;

import android.content.Context;
import com.welnemex.android.settings.presentation.versioninfo.AppVersion;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_AppVersionFactory implements Factory<AppVersion> {
  private final SettingsDi module;

  private final Provider<Context> contextProvider;

  public SettingsDi_AppVersionFactory(SettingsDi module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersion get() {
    // Each call goes back to the module with whatever Context the provider currently returns.
    return appVersion(module, contextProvider.get());
  }

  public static SettingsDi_AppVersionFactory create(SettingsDi module, Provider<Context> contextProvider) {
    return new SettingsDi_AppVersionFactory(module, contextProvider);
  }

  public static AppVersion appVersion(SettingsDi instance, Context context) {
    // A null AppVersion from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.appVersion(context));
  }
}
