/*
 * Assembles an ObserveSettingsListViewStateUseCase from ten dependencies by passing them, with the
 * SettingsDi module, to the module's observeSettingsListViewStateUseCase method. The constructor
 * and create only record the module and the ten Providers, so no dependency is touched until
 * get(). Each get() resolves the Providers in parameter order, starting with the UUID and ending
 * with RequireCurrentUserUseCase. It then delegates to the static
 * observeSettingsListViewStateUseCase, which calls the module and rejects a null result. The
 * factory holds no other state and caches nothing, so repeated get() calls each reach the module
 * and each re-read every Provider.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSettingManager;
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.settings.usecase.settingslist.ObserveSettingsListViewStateUseCase;
import com.welnemex.android.user.persistence.UserRepository;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class SettingsDi_ObserveSettingsListViewStateUseCaseFactory implements Factory<ObserveSettingsListViewStateUseCase> {
  private final SettingsDi module;

  /**
   * Supplies the UUID passed as localUserId. It is read anew on every get(), so each use case
   * receives whatever value this Provider returns at that moment, not a value captured when the
   * factory was built.
   */
  private final Provider<UUID> localUserIdProvider;

  /**
   * Supplies the UserRepository argument, which is passed second, right after the UUID.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  private final Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider;

  private final Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

  private final Provider<DarkModeSettingManager> darkModeSettingManagerProvider;

  private final Provider<AppThemeManager> appThemeManagerProvider;

  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  /**
   * Supplies the last argument. Its position in the constructor, in create and in the module call
   * must stay the same, because the static method passes the values purely by position.
   */
  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Only stores references. Nothing is checked for null here, so a missing Provider fails later,
   * inside get(), when it is dereferenced.
   */
  public SettingsDi_ObserveSettingsListViewStateUseCaseFactory(SettingsDi module,
      Provider<UUID> localUserIdProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<DocumentDisclosureManager> documentDisclosureManagerProvider,
      Provider<DarkModeSettingManager> darkModeSettingManagerProvider,
      Provider<AppThemeManager> appThemeManagerProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.localUserIdProvider = localUserIdProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.observeEnabledDisplayAccountsUseCaseProvider = observeEnabledDisplayAccountsUseCaseProvider;
    this.documentDisclosureManagerProvider = documentDisclosureManagerProvider;
    this.darkModeSettingManagerProvider = darkModeSettingManagerProvider;
    this.appThemeManagerProvider = appThemeManagerProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public ObserveSettingsListViewStateUseCase get() {
    // Ten Provider calls run left to right before the module is invoked. For example, if the
    // UserRepository Provider throws, only the UUID Provider has been queried. The remaining eight
    // are never called, and no use case is built.
    return observeSettingsListViewStateUseCase(module, localUserIdProvider.get(), userRepositoryProvider.get(), institutionLocalDataSourceProvider.get(), documentSettingsLocalDataSourceProvider.get(), observeEnabledDisplayAccountsUseCaseProvider.get(), documentDisclosureManagerProvider.get(), darkModeSettingManagerProvider.get(), appThemeManagerProvider.get(), developerOptionsManagerProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static SettingsDi_ObserveSettingsListViewStateUseCaseFactory create(SettingsDi module,
      Provider<UUID> localUserIdProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<DocumentDisclosureManager> documentDisclosureManagerProvider,
      Provider<DarkModeSettingManager> darkModeSettingManagerProvider,
      Provider<AppThemeManager> appThemeManagerProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    // Equivalent to the constructor, with identical parameter order. It offers a static entry
    // point and adds no checks or caching of its own.
    return new SettingsDi_ObserveSettingsListViewStateUseCaseFactory(module, localUserIdProvider, userRepositoryProvider, institutionLocalDataSourceProvider, documentSettingsLocalDataSourceProvider, observeEnabledDisplayAccountsUseCaseProvider, documentDisclosureManagerProvider, darkModeSettingManagerProvider, appThemeManagerProvider, developerOptionsManagerProvider, requireCurrentUserUseCaseProvider);
  }

  /**
   * The static form lets callers that already hold the UUID and the nine other instances build the
   * use case directly. It still applies the same non-null rule as get().
   */
  public static ObserveSettingsListViewStateUseCase observeSettingsListViewStateUseCase(
      SettingsDi instance, UUID localUserId, UserRepository userRepository,
      InstitutionLocalDataSource institutionLocalDataSource,
      DocumentSettingsLocalDataSource documentSettingsLocalDataSource,
      ObserveEnabledDisplayAccountsUseCase observeEnabledDisplayAccountsUseCase,
      DocumentDisclosureManager documentDisclosureManager,
      DarkModeSettingManager darkModeSettingManager, AppThemeManager appThemeManager,
      DeveloperOptionsManager developerOptionsManager,
      RequireCurrentUserUseCase requireCurrentUserUseCase) {
    // The module's return value must be non-null. A null return raises NullPointerException here,
    // so get() either returns a use case or throws.
    return Preconditions.checkNotNullFromProvides(instance.observeSettingsListViewStateUseCase(localUserId, userRepository, institutionLocalDataSource, documentSettingsLocalDataSource, observeEnabledDisplayAccountsUseCase, documentDisclosureManager, darkModeSettingManager, appThemeManager, developerOptionsManager, requireCurrentUserUseCase));
  }
}
