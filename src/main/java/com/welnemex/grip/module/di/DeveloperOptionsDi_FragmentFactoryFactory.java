package com.welnemex.grip.module.di;

import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager;
import com.welnemex.android.common.ui.welnemex.theme.InstitutionThemesProvider;
import com.welnemex.android.developeroptions.DeveloperOptionsFragmentFactory;
import com.welnemex.android.developeroptions.presentation.DeveloperInstitutionConfigurationViewModel;
import com.welnemex.android.developeroptions.presentation.DeveloperOptionsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the DeveloperOptionsFragmentFactory by delegating to
 * DeveloperOptionsDi.fragmentFactory. Nothing is cached in this class, so each get() returns
 * whatever the module method builds on that call.
 */
public final class DeveloperOptionsDi_FragmentFactoryFactory implements Factory<DeveloperOptionsFragmentFactory> {
  private final DeveloperOptionsDi module;

  private final Provider<DeveloperOptionsViewModel.Factory> developerOptionsViewModelFactoryProvider;

  private final Provider<DeveloperInstitutionConfigurationViewModel.Factory> institutionConfigurationViewModelFactoryProvider;

  private final Provider<AppThemeManager> appThemeManagerProvider;

  private final Provider<InstitutionThemesProvider> themesProvider;

  public DeveloperOptionsDi_FragmentFactoryFactory(DeveloperOptionsDi module,
      Provider<DeveloperOptionsViewModel.Factory> developerOptionsViewModelFactoryProvider,
      Provider<DeveloperInstitutionConfigurationViewModel.Factory> institutionConfigurationViewModelFactoryProvider,
      Provider<AppThemeManager> appThemeManagerProvider,
      Provider<InstitutionThemesProvider> themesProvider) {
    this.module = module;
    this.developerOptionsViewModelFactoryProvider = developerOptionsViewModelFactoryProvider;
    this.institutionConfigurationViewModelFactoryProvider = institutionConfigurationViewModelFactoryProvider;
    this.appThemeManagerProvider = appThemeManagerProvider;
    this.themesProvider = themesProvider;
  }

  /**
   * All four providers are asked on every call, left to right in argument order. If one throws,
   * the providers after it are never called and no fragment factory is built.
   */
  @Override
  public DeveloperOptionsFragmentFactory get() {
    return fragmentFactory(module, developerOptionsViewModelFactoryProvider.get(), institutionConfigurationViewModelFactoryProvider.get(), appThemeManagerProvider.get(), themesProvider.get());
  }

  public static DeveloperOptionsDi_FragmentFactoryFactory create(DeveloperOptionsDi module,
      Provider<DeveloperOptionsViewModel.Factory> developerOptionsViewModelFactoryProvider,
      Provider<DeveloperInstitutionConfigurationViewModel.Factory> institutionConfigurationViewModelFactoryProvider,
      Provider<AppThemeManager> appThemeManagerProvider,
      Provider<InstitutionThemesProvider> themesProvider) {
    return new DeveloperOptionsDi_FragmentFactoryFactory(module, developerOptionsViewModelFactoryProvider, institutionConfigurationViewModelFactoryProvider, appThemeManagerProvider, themesProvider);
  }

  /**
   * Static entry point that works without Provider wrappers. A null returned by the module method
   * becomes a NullPointerException here, so it never reaches the injection site.
   */
  public static DeveloperOptionsFragmentFactory fragmentFactory(DeveloperOptionsDi instance,
      DeveloperOptionsViewModel.Factory developerOptionsViewModelFactory,
      DeveloperInstitutionConfigurationViewModel.Factory institutionConfigurationViewModelFactory,
      AppThemeManager appThemeManager, InstitutionThemesProvider themes) {
    return Preconditions.checkNotNullFromProvides(instance.fragmentFactory(developerOptionsViewModelFactory, institutionConfigurationViewModelFactory, appThemeManager, themes));
  }
}
