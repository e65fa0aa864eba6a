/*
 * Supplies a VersionInfoViewModel.Factory by resolving an AppVersion and a DeveloperOptionsManager
 * and passing both to SettingsDi.versionInfoViewModelFactory. The two providers are resolved only
 * when get() is called, and again on every call, before the module is invoked.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.settings.presentation.versioninfo.AppVersion;
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_VersionInfoViewModelFactoryFactory implements Factory<VersionInfoViewModel.Factory> {
  private final SettingsDi module;

  private final Provider<AppVersion> appVersionProvider;

  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  public SettingsDi_VersionInfoViewModelFactoryFactory(SettingsDi module,
      Provider<AppVersion> appVersionProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    this.module = module;
    this.appVersionProvider = appVersionProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
  }

  @Override
  public VersionInfoViewModel.Factory get() {
    // appVersionProvider is asked before developerOptionsManagerProvider; if it throws, the second
    // provider is never consulted.
    return versionInfoViewModelFactory(module, appVersionProvider.get(), developerOptionsManagerProvider.get());
  }

  public static SettingsDi_VersionInfoViewModelFactoryFactory create(SettingsDi module,
      Provider<AppVersion> appVersionProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    return new SettingsDi_VersionInfoViewModelFactoryFactory(module, appVersionProvider, developerOptionsManagerProvider);
  }

  public static VersionInfoViewModel.Factory versionInfoViewModelFactory(SettingsDi instance,
      AppVersion appVersion, DeveloperOptionsManager developerOptionsManager) {
    // The module's result must be non-null. A null return throws a NullPointerException instead of
    // being returned from get().
    return Preconditions.checkNotNullFromProvides(instance.versionInfoViewModelFactory(appVersion, developerOptionsManager));
  }
}
