/*
 * Supplies the fragment factory produced by ZelleDi's provideZelleFragmentFactory. That method
 * takes sixteen dependencies: the application, an HTTP client, a base URL string, dispatchers, the
 * token, user, account, entitlement and institution data sources, balance settings, a clock, a
 * local user UUID, a sync helper and enrollment status storage. Constructing this class only
 * stores the module and one provider per dependency. Each get() resolves all sixteen providers in
 * parameter order and passes the values through the static helper, which calls the module and
 * rejects a null result. No value is cached by this class, so every get() both resolves the
 * dependencies again and calls the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountEntitlementsLocalDataSource;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.account.AccountUtil;
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider;
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage;
import com.welnemex.zelle.ui.di.ZelleFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ZelleDi_ProvideZelleFragmentFactoryFactory implements Factory<ZelleFragmentFactory> {
  /**
   * The module whose provides method creates the fragment factory.
   */
  private final ZelleDi module;

  private final Provider<GripApplication> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the base URL as a plain String. Its value is fixed by whatever provider is wired in,
   * and this class neither checks nor changes it.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<AccountEntitlementsLocalDataSource> accountEntitlementsLocalDataSourceProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<InstitutionBalanceSettingsDataProvider> balanceSettingsDataProvider;

  private final Provider<DateUtil.CurrentTimeProvider> timeProvider;

  /**
   * Supplies the local user identifier as a UUID. It is read on each get(), so a provider that
   * returns different values leads to different identifiers across calls.
   */
  private final Provider<UUID> localUserIdProvider;

  /**
   * Source of the sync helper handed to the module.
   */
  private final Provider<SyncUtil> syncUtilProvider;

  private final Provider<EnrollmentStatusStorage> enrollmentStatusStorageProvider;

  /**
   * Only stores references, so construction is cheap and never triggers any provider.
   */
  public ZelleDi_ProvideZelleFragmentFactoryFactory(ZelleDi module,
      Provider<GripApplication> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<AccountEntitlementsLocalDataSource> accountEntitlementsLocalDataSourceProvider,
      Provider<AccountUtil> accountUtilProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<InstitutionBalanceSettingsDataProvider> balanceSettingsDataProvider,
      Provider<DateUtil.CurrentTimeProvider> timeProvider, Provider<UUID> localUserIdProvider,
      Provider<SyncUtil> syncUtilProvider,
      Provider<EnrollmentStatusStorage> enrollmentStatusStorageProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.accountEntitlementsLocalDataSourceProvider = accountEntitlementsLocalDataSourceProvider;
    this.accountUtilProvider = accountUtilProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.balanceSettingsDataProvider = balanceSettingsDataProvider;
    this.timeProvider = timeProvider;
    this.localUserIdProvider = localUserIdProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.enrollmentStatusStorageProvider = enrollmentStatusStorageProvider;
  }

  @Override
  public ZelleFragmentFactory get() {
    // Java evaluates these arguments left to right, so providers are called in parameter order,
    // from application to enrollment storage. If any provider throws, the module method is never
    // reached. The argument order must stay in step with the helper's parameter list; several
    // parameters share reference types only by position, so a swap could still compile while
    // passing the wrong objects.
    return provideZelleFragmentFactory(module, applicationProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get(), dispatcherProvider.get(), tokenLocalDataSourceProvider.get(), userLocalDataSourceProvider.get(), requireCurrentUserUseCaseProvider.get(), accountLocalDataSourceProvider.get(), accountEntitlementsLocalDataSourceProvider.get(), accountUtilProvider.get(), institutionLocalDataSourceProvider.get(), balanceSettingsDataProvider.get(), timeProvider.get(), localUserIdProvider.get(), syncUtilProvider.get(), enrollmentStatusStorageProvider.get());
  }

  /**
   * Builds the same object as the constructor, with the same argument order.
   */
  public static ZelleDi_ProvideZelleFragmentFactoryFactory create(ZelleDi module,
      Provider<GripApplication> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<AccountEntitlementsLocalDataSource> accountEntitlementsLocalDataSourceProvider,
      Provider<AccountUtil> accountUtilProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<InstitutionBalanceSettingsDataProvider> balanceSettingsDataProvider,
      Provider<DateUtil.CurrentTimeProvider> timeProvider, Provider<UUID> localUserIdProvider,
      Provider<SyncUtil> syncUtilProvider,
      Provider<EnrollmentStatusStorage> enrollmentStatusStorageProvider) {
    return new ZelleDi_ProvideZelleFragmentFactoryFactory(module, applicationProvider, okHttpClientProvider, baseUrlProvider, dispatcherProvider, tokenLocalDataSourceProvider, userLocalDataSourceProvider, requireCurrentUserUseCaseProvider, accountLocalDataSourceProvider, accountEntitlementsLocalDataSourceProvider, accountUtilProvider, institutionLocalDataSourceProvider, balanceSettingsDataProvider, timeProvider, localUserIdProvider, syncUtilProvider, enrollmentStatusStorageProvider);
  }

  /**
   * Can be called directly with already resolved values, which skips the providers. A caller doing
   * that is responsible for passing them in the same positional order the module method expects.
   */
  public static ZelleFragmentFactory provideZelleFragmentFactory(ZelleDi instance,
      GripApplication application, OkHttpClient okHttpClient, String baseUrl,
      DispatcherProvider dispatcherProvider, TokenLocalDataSource tokenLocalDataSource,
      UserLocalDataSource userLocalDataSource,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      AccountLocalDataSource accountLocalDataSource,
      AccountEntitlementsLocalDataSource accountEntitlementsLocalDataSource,
      AccountUtil accountUtil, InstitutionLocalDataSource institutionLocalDataSource,
      InstitutionBalanceSettingsDataProvider balanceSettingsDataProvider,
      DateUtil.CurrentTimeProvider timeProvider, UUID localUserId, SyncUtil syncUtil,
      EnrollmentStatusStorage enrollmentStatusStorage) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so every
    // caller of get() receives a non-null fragment factory.
    return Preconditions.checkNotNullFromProvides(instance.provideZelleFragmentFactory(application, okHttpClient, baseUrl, dispatcherProvider, tokenLocalDataSource, userLocalDataSource, requireCurrentUserUseCase, accountLocalDataSource, accountEntitlementsLocalDataSource, accountUtil, institutionLocalDataSource, balanceSettingsDataProvider, timeProvider, localUserId, syncUtil, enrollmentStatusStorage));
  }
}
