/*
 * Yields the module's InstitutionThemesProvider on every get(), with a null result turned into a
 * NullPointerException, and no caching in between.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.common.ui.welnemex.theme.InstitutionThemesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsDi_InstitutionThemesProviderFactory implements Factory<InstitutionThemesProvider> {
  private final SettingsDi module;

  public SettingsDi_InstitutionThemesProviderFactory(SettingsDi module) {
    this.module = module;
  }

  @Override
  public InstitutionThemesProvider get() {
    return institutionThemesProvider(module);
  }

  public static SettingsDi_InstitutionThemesProviderFactory create(SettingsDi module) {
    return new SettingsDi_InstitutionThemesProviderFactory(module);
  }

  public static InstitutionThemesProvider institutionThemesProvider(SettingsDi instance) {
    // The module is called afresh each time, with no arguments.
    return Preconditions.checkNotNullFromProvides(instance.institutionThemesProvider());
  }
}
