/*
 * Supplies an AlertConfigFragmentFactory by handing eleven dependencies to AlertConfigDi's
 * provideAlertConfigFragmentFactory. The dependencies are an icon resolver, nine alert-, contact-
 * and account-related use cases and a dispatcher provider. Construction and create only store the
 * providers. get() resolves all eleven at call time and routes them through the static
 * provideAlertConfigFragmentFactory, which null-checks what the module returns. No instance is
 * kept, so every get() reaches the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.GetAccountNameUseCase;
import com.welnemex.android.alertconfig.di.AlertConfigFragmentFactory;
import com.welnemex.android.alertconfig.usecase.GetAccountAlertUseCase;
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesUseCase;
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsForCategoryUseCase;
import com.welnemex.android.alertconfig.usecase.GetCurrentUserContactInfoUseCase;
import com.welnemex.android.alertconfig.usecase.GetUserAlertUseCase;
import com.welnemex.android.alertconfig.usecase.GetUserAlertsUseCase;
import com.welnemex.android.alertconfig.usecase.UpdateAccountAlertConfigUseCase;
import com.welnemex.android.alertconfig.usecase.UpdateUserAlertConfigUseCase;
import com.welnemex.android.common.ui.welnemex.icons.IconResolver;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertConfigDi_ProvideAlertConfigFragmentFactoryFactory implements Factory<AlertConfigFragmentFactory> {
  /**
   * The module that builds the result. It is used only inside the static
   * provideAlertConfigFragmentFactory and is never null-checked in this class.
   */
  private final AlertConfigDi module;

  /**
   * Every provider field is final and set once, so the sources of the dependencies cannot change
   * after construction. Only the values those sources return can differ between get() calls.
   */
  private final Provider<IconResolver> iconResolverProvider;

  private final Provider<GetAvailableAccountAlertCategoriesUseCase> getAvailableAccountAlertCategoriesUseCaseProvider;

  private final Provider<GetAvailableAccountAlertsForCategoryUseCase> getAvailableAccountAlertsForCategoryUseCaseProvider;

  private final Provider<GetAccountAlertUseCase> getAccountAlertUseCaseProvider;

  private final Provider<GetCurrentUserContactInfoUseCase> getCurrentUserContactInfoUseCaseProvider;

  private final Provider<UpdateAccountAlertConfigUseCase> updateAccountAlertConfigUseCaseProvider;

  private final Provider<GetAccountNameUseCase> getAccountNameUseCaseProvider;

  private final Provider<GetUserAlertsUseCase> getUserAlertsUseCaseProvider;

  private final Provider<GetUserAlertUseCase> getUserAlertUseCaseProvider;

  private final Provider<UpdateUserAlertConfigUseCase> updateUserAlertConfigUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Each provider parameter has a distinct type argument. Passing two of them in swapped order,
   * such as the account and user alert updaters, is therefore a compile error rather than a silent
   * miswiring.
   */
  public AlertConfigDi_ProvideAlertConfigFragmentFactoryFactory(AlertConfigDi module,
      Provider<IconResolver> iconResolverProvider,
      Provider<GetAvailableAccountAlertCategoriesUseCase> getAvailableAccountAlertCategoriesUseCaseProvider,
      Provider<GetAvailableAccountAlertsForCategoryUseCase> getAvailableAccountAlertsForCategoryUseCaseProvider,
      Provider<GetAccountAlertUseCase> getAccountAlertUseCaseProvider,
      Provider<GetCurrentUserContactInfoUseCase> getCurrentUserContactInfoUseCaseProvider,
      Provider<UpdateAccountAlertConfigUseCase> updateAccountAlertConfigUseCaseProvider,
      Provider<GetAccountNameUseCase> getAccountNameUseCaseProvider,
      Provider<GetUserAlertsUseCase> getUserAlertsUseCaseProvider,
      Provider<GetUserAlertUseCase> getUserAlertUseCaseProvider,
      Provider<UpdateUserAlertConfigUseCase> updateUserAlertConfigUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.iconResolverProvider = iconResolverProvider;
    this.getAvailableAccountAlertCategoriesUseCaseProvider = getAvailableAccountAlertCategoriesUseCaseProvider;
    this.getAvailableAccountAlertsForCategoryUseCaseProvider = getAvailableAccountAlertsForCategoryUseCaseProvider;
    this.getAccountAlertUseCaseProvider = getAccountAlertUseCaseProvider;
    this.getCurrentUserContactInfoUseCaseProvider = getCurrentUserContactInfoUseCaseProvider;
    this.updateAccountAlertConfigUseCaseProvider = updateAccountAlertConfigUseCaseProvider;
    this.getAccountNameUseCaseProvider = getAccountNameUseCaseProvider;
    this.getUserAlertsUseCaseProvider = getUserAlertsUseCaseProvider;
    this.getUserAlertUseCaseProvider = getUserAlertUseCaseProvider;
    this.updateUserAlertConfigUseCaseProvider = updateUserAlertConfigUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AlertConfigFragmentFactory get() {
    // All eleven providers are called on every get(), left to right in field order. An exception
    // from any one stops the remaining calls and the module call.
    return provideAlertConfigFragmentFactory(module, iconResolverProvider.get(), getAvailableAccountAlertCategoriesUseCaseProvider.get(), getAvailableAccountAlertsForCategoryUseCaseProvider.get(), getAccountAlertUseCaseProvider.get(), getCurrentUserContactInfoUseCaseProvider.get(), updateAccountAlertConfigUseCaseProvider.get(), getAccountNameUseCaseProvider.get(), getUserAlertsUseCaseProvider.get(), getUserAlertUseCaseProvider.get(), updateUserAlertConfigUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Returns a new factory on each call. It holds the same twelve references the constructor stores
   * and nothing more.
   */
  public static AlertConfigDi_ProvideAlertConfigFragmentFactoryFactory create(AlertConfigDi module,
      Provider<IconResolver> iconResolverProvider,
      Provider<GetAvailableAccountAlertCategoriesUseCase> getAvailableAccountAlertCategoriesUseCaseProvider,
      Provider<GetAvailableAccountAlertsForCategoryUseCase> getAvailableAccountAlertsForCategoryUseCaseProvider,
      Provider<GetAccountAlertUseCase> getAccountAlertUseCaseProvider,
      Provider<GetCurrentUserContactInfoUseCase> getCurrentUserContactInfoUseCaseProvider,
      Provider<UpdateAccountAlertConfigUseCase> updateAccountAlertConfigUseCaseProvider,
      Provider<GetAccountNameUseCase> getAccountNameUseCaseProvider,
      Provider<GetUserAlertsUseCase> getUserAlertsUseCaseProvider,
      Provider<GetUserAlertUseCase> getUserAlertUseCaseProvider,
      Provider<UpdateUserAlertConfigUseCase> updateUserAlertConfigUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AlertConfigDi_ProvideAlertConfigFragmentFactoryFactory(module, iconResolverProvider, getAvailableAccountAlertCategoriesUseCaseProvider, getAvailableAccountAlertsForCategoryUseCaseProvider, getAccountAlertUseCaseProvider, getCurrentUserContactInfoUseCaseProvider, updateAccountAlertConfigUseCaseProvider, getAccountNameUseCaseProvider, getUserAlertsUseCaseProvider, getUserAlertUseCaseProvider, updateUserAlertConfigUseCaseProvider, dispatchersProvider);
  }

  /**
   * Accepts already-built dependencies so a caller can obtain the fragment factory without
   * providers. The arguments are forwarded to the module one-for-one in the order received.
   */
  public static AlertConfigFragmentFactory provideAlertConfigFragmentFactory(AlertConfigDi module,
      IconResolver iconResolver,
      GetAvailableAccountAlertCategoriesUseCase getAvailableAccountAlertCategoriesUseCase,
      GetAvailableAccountAlertsForCategoryUseCase getAvailableAccountAlertsForCategoryUseCase,
      GetAccountAlertUseCase getAccountAlertUseCase,
      GetCurrentUserContactInfoUseCase getCurrentUserContactInfoUseCase,
      UpdateAccountAlertConfigUseCase updateAccountAlertConfigUseCase,
      GetAccountNameUseCase getAccountNameUseCase, GetUserAlertsUseCase getUserAlertsUseCase,
      GetUserAlertUseCase getUserAlertUseCase,
      UpdateUserAlertConfigUseCase updateUserAlertConfigUseCase,
      DispatcherProvider dispatcherProvider) {
    // A null from the module becomes a NullPointerException here instead of reaching code that
    // asked for an AlertConfigFragmentFactory.
    return Preconditions.checkNotNullFromProvides(module.provideAlertConfigFragmentFactory(iconResolver, getAvailableAccountAlertCategoriesUseCase, getAvailableAccountAlertsForCategoryUseCase, getAccountAlertUseCase, getCurrentUserContactInfoUseCase, updateAccountAlertConfigUseCase, getAccountNameUseCase, getUserAlertsUseCase, getUserAlertUseCase, updateUserAlertConfigUseCase, dispatcherProvider));
  }
}
