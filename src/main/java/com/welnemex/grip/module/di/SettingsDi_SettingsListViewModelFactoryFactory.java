/*
 * Supplies a SettingsListViewModel.Factory to Dagger by resolving five dependencies from their
 * providers and passing them to the SettingsDi module's settingsListViewModelFactory method. The
 * constructor and create only store the module and the providers, so nothing is resolved until
 * get() runs. Each get() resolves every provider again and then goes through the static
 * settingsListViewModelFactory, which calls the module and applies the null check. Whether
 * repeated get() calls share one instance depends on the module method and on the providers' own
 * bindings.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSettingManager;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewModel;
import com.welnemex.android.settings.usecase.GetFeedbackUseCase;
import com.welnemex.android.settings.usecase.settingslist.ObserveSettingsListViewStateUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsListViewModelFactoryFactory implements Factory<SettingsListViewModel.Factory> {
  /**
   * The module does the actual construction, and the same reference serves every get() call, so
   * any state the module keeps is shared between those calls.
   */
  private final SettingsDi module;

  /**
   * The providers are kept unresolved; their get() is deferred to this class's get(), so wiring
   * this factory creates none of the use cases or managers.
   */
  private final Provider<ObserveSettingsListViewStateUseCase> observeSettingsListViewStateUseCaseProvider;

  private final Provider<GetFeedbackUseCase> getFeedbackUseCaseProvider;

  private final Provider<DarkModeSettingManager> darkModeSettingManagerProvider;

  private final Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_SettingsListViewModelFactoryFactory(SettingsDi module,
      Provider<ObserveSettingsListViewStateUseCase> observeSettingsListViewStateUseCaseProvider,
      Provider<GetFeedbackUseCase> getFeedbackUseCaseProvider,
      Provider<DarkModeSettingManager> darkModeSettingManagerProvider,
      Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeSettingsListViewStateUseCaseProvider = observeSettingsListViewStateUseCaseProvider;
    this.getFeedbackUseCaseProvider = getFeedbackUseCaseProvider;
    this.darkModeSettingManagerProvider = darkModeSettingManagerProvider;
    this.getInstitutionLinkUrlUseCaseProvider = getInstitutionLinkUrlUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SettingsListViewModel.Factory get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: view-state
    // use case, feedback use case, dark mode manager, institution link URL use case, dispatchers.
    // If one of them throws, the later ones are never asked and no factory is built.
    return settingsListViewModelFactory(module, observeSettingsListViewStateUseCaseProvider.get(), getFeedbackUseCaseProvider.get(), darkModeSettingManagerProvider.get(), getInstitutionLinkUrlUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Takes the same parameters, in the same order, as the constructor, and returns a new factory on
   * each call; keep the two signatures aligned when adding a dependency.
   */
  public static SettingsDi_SettingsListViewModelFactoryFactory create(SettingsDi module,
      Provider<ObserveSettingsListViewStateUseCase> observeSettingsListViewStateUseCaseProvider,
      Provider<GetFeedbackUseCase> getFeedbackUseCaseProvider,
      Provider<DarkModeSettingManager> darkModeSettingManagerProvider,
      Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_SettingsListViewModelFactoryFactory(module, observeSettingsListViewStateUseCaseProvider, getFeedbackUseCaseProvider, darkModeSettingManagerProvider, getInstitutionLinkUrlUseCaseProvider, dispatchersProvider);
  }

  public static SettingsListViewModel.Factory settingsListViewModelFactory(SettingsDi instance,
      ObserveSettingsListViewStateUseCase observeSettingsListViewStateUseCase,
      GetFeedbackUseCase getFeedbackUseCase, DarkModeSettingManager darkModeSettingManager,
      GetInstitutionLinkUrlUseCase getInstitutionLinkUrlUseCase,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands null to a consumer.
    return Preconditions.checkNotNullFromProvides(instance.settingsListViewModelFactory(observeSettingsListViewStateUseCase, getFeedbackUseCase, darkModeSettingManager, getInstitutionLinkUrlUseCase, dispatchers));
  }
}
