/*
 * Supplies SettingsDualPaneViewModelFactory objects by calling
 * SettingsDi.settingsDualPaneViewModelFactory with no arguments, so it holds only the module and
 * no providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.settings.view.SettingsDualPaneViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsDi_SettingsDualPaneViewModelFactoryFactory implements Factory<SettingsDualPaneViewModelFactory> {
  private final SettingsDi module;

  public SettingsDi_SettingsDualPaneViewModelFactoryFactory(SettingsDi module) {
    this.module = module;
  }

  @Override
  public SettingsDualPaneViewModelFactory get() {
    // Each call asks the module again; this class keeps no instance between calls.
    return settingsDualPaneViewModelFactory(module);
  }

  public static SettingsDi_SettingsDualPaneViewModelFactoryFactory create(SettingsDi module) {
    return new SettingsDi_SettingsDualPaneViewModelFactoryFactory(module);
  }

  public static SettingsDualPaneViewModelFactory settingsDualPaneViewModelFactory(SettingsDi instance) {
    return Preconditions.checkNotNullFromProvides(instance.settingsDualPaneViewModelFactory());
  }
}
