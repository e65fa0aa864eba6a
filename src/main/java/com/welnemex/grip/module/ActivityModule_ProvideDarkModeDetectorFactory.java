/*
 * Builds a DarkModeDetector from three resolved inputs (a Context, an AppThemeManager and a
 * DarkModeSettingManager), passed in that order to ActivityModule.provideDarkModeDetector. All
 * three are resolved on each get and no result is kept. Each call can therefore produce a detector
 * backed by newly resolved managers.
 */
package com.welnemex.grip.module;

import android.content.Context;
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector;
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSettingManager;
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityModule_ProvideDarkModeDetectorFactory implements Factory<DarkModeDetector> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  /**
   * Yields the theme manager that the detector consults alongside the dark-mode setting.
   */
  private final Provider<AppThemeManager> appThemeManagerProvider;

  private final Provider<DarkModeSettingManager> darkModeSettingManagerProvider;

  public ActivityModule_ProvideDarkModeDetectorFactory(ActivityModule module, Provider<Context> contextProvider, Provider<AppThemeManager> appThemeManagerProvider, Provider<DarkModeSettingManager> darkModeSettingManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appThemeManagerProvider = appThemeManagerProvider;
    this.darkModeSettingManagerProvider = darkModeSettingManagerProvider;
  }

  @Override
  public DarkModeDetector get() {
    // Providers are resolved left to right, starting with the context. If any one throws, the
    // build stops before the module is called.
    return provideDarkModeDetector(module, contextProvider.get(), appThemeManagerProvider.get(), darkModeSettingManagerProvider.get());
  }

  public static ActivityModule_ProvideDarkModeDetectorFactory create(ActivityModule module, Provider<Context> contextProvider, Provider<AppThemeManager> appThemeManagerProvider, Provider<DarkModeSettingManager> darkModeSettingManagerProvider) {
    return new ActivityModule_ProvideDarkModeDetectorFactory(module, contextProvider, appThemeManagerProvider, darkModeSettingManagerProvider);
  }

  public static DarkModeDetector provideDarkModeDetector(ActivityModule instance, Context context, AppThemeManager appThemeManager, DarkModeSettingManager darkModeSettingManager) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDarkModeDetector(context, appThemeManager, darkModeSettingManager));
  }
}
