/*
 * Exposes GripLibMiscModule.appVersionProvider as a Dagger Factory. It keeps the module and a
 * VersionModel provider, and resolves the VersionModel only when get() runs. The value then goes
 * to the static helper, which calls the module and rejects a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.sharedpreferences.VersionModel;
import com.welnemex.android.sync.persistence.AppVersionProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GripLibMiscModule_AppVersionProviderFactory implements Factory<AppVersionProvider> {
  private final GripLibMiscModule module;

  private final Provider<VersionModel> versionModelProvider;

  public GripLibMiscModule_AppVersionProviderFactory(GripLibMiscModule module, Provider<VersionModel> versionModelProvider) {
    this.module = module;
    this.versionModelProvider = versionModelProvider;
  }

  @Override
  public AppVersionProvider get() {
    // Each call yields a new AppVersionProvider object; nothing is cached here.
    return appVersionProvider(module, versionModelProvider.get());
  }

  public static GripLibMiscModule_AppVersionProviderFactory create(GripLibMiscModule module, Provider<VersionModel> versionModelProvider) {
    return new GripLibMiscModule_AppVersionProviderFactory(module, versionModelProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException.
   */
  public static AppVersionProvider appVersionProvider(GripLibMiscModule instance, VersionModel versionModel) {
    return Preconditions.checkNotNullFromProvides(instance.appVersionProvider(versionModel));
  }
}
