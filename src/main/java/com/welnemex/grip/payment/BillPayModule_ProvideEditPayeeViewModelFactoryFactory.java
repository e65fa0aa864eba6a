/*
 * Wraps BillPayModule's provideEditPayeeViewModelFactory as a Factory for
 * EditPayeeViewModel.Factory. Nine providers are held, one for each parameter of that module
 * method. get asks each of them for a value in declaration order and calls the method through the
 * static helper, which throws NullPointerException if the module returned null. No result is
 * stored, so every get calls the module method again with fresh provider values.
 */
package com.welnemex.grip.payment;

import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase;
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.payee.presentation.EditPayeeViewModel;
import com.welnemex.android.payee.usecase.DeletePayeeUseCase;
import com.welnemex.android.payee.usecase.EditPayeeUseCase;
import com.welnemex.android.payee.usecase.GetPayeeUseCase;
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Being a dagger.internal.Factory, this is also a Provider and can be used wherever a provider of
 * EditPayeeViewModel.Factory is expected.
 */
public final class BillPayModule_ProvideEditPayeeViewModelFactoryFactory implements Factory<EditPayeeViewModel.Factory> {
  /**
   * The module instance whose provideEditPayeeViewModelFactory is called on every get; a null
   * module would throw on the first get.
   */
  private final BillPayModule module;

  /**
   * The providers from here down match the module method's parameters one for one, in the same
   * order that get passes them.
   */
  private final Provider<GetPayeeUseCase> getPayeeUseCaseProvider;

  private final Provider<EditPayeeUseCase> editPayeeUseCaseProvider;

  private final Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider;

  private final Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<ObservePaymentFromAccountsUseCase> observePaymentFromAccountsUseCaseProvider;

  /**
   * Supplies the RoutingNumberValidationUseCase binding, which is passed as the module method's
   * routingNumberLookupUseCase parameter.
   */
  private final Provider<RoutingNumberValidationUseCase> routingNumberLookupUseCaseProvider;

  /**
   * Its get returns the DispatcherProvider object itself, not a dispatcher.
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public BillPayModule_ProvideEditPayeeViewModelFactoryFactory(BillPayModule module, Provider<GetPayeeUseCase> getPayeeUseCaseProvider, Provider<EditPayeeUseCase> editPayeeUseCaseProvider, Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider, Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider, Provider<UserManager> userManagerProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<ObservePaymentFromAccountsUseCase> observePaymentFromAccountsUseCaseProvider, Provider<RoutingNumberValidationUseCase> routingNumberLookupUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.getPayeeUseCaseProvider = getPayeeUseCaseProvider;
    this.editPayeeUseCaseProvider = editPayeeUseCaseProvider;
    this.deletePayeeUseCaseProvider = deletePayeeUseCaseProvider;
    this.highRiskAuthorizationServiceProvider = highRiskAuthorizationServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.observePaymentFromAccountsUseCaseProvider = observePaymentFromAccountsUseCaseProvider;
    this.routingNumberLookupUseCaseProvider = routingNumberLookupUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public EditPayeeViewModel.Factory get() {
    // All nine values are fetched before the module method runs, so a provider that throws stops
    // the build before any factory is made.
    return provideEditPayeeViewModelFactory(module, getPayeeUseCaseProvider.get(), editPayeeUseCaseProvider.get(), deletePayeeUseCaseProvider.get(), highRiskAuthorizationServiceProvider.get(), userManagerProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), observePaymentFromAccountsUseCaseProvider.get(), routingNumberLookupUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * A static entry point with the same effect as the constructor.
   */
  public static BillPayModule_ProvideEditPayeeViewModelFactoryFactory create(BillPayModule module, Provider<GetPayeeUseCase> getPayeeUseCaseProvider, Provider<EditPayeeUseCase> editPayeeUseCaseProvider, Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider, Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider, Provider<UserManager> userManagerProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<ObservePaymentFromAccountsUseCase> observePaymentFromAccountsUseCaseProvider, Provider<RoutingNumberValidationUseCase> routingNumberLookupUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new BillPayModule_ProvideEditPayeeViewModelFactoryFactory(module, getPayeeUseCaseProvider, editPayeeUseCaseProvider, deletePayeeUseCaseProvider, highRiskAuthorizationServiceProvider, userManagerProvider, observePrimaryInstitutionUseCaseProvider, observePaymentFromAccountsUseCaseProvider, routingNumberLookupUseCaseProvider, dispatcherProviderProvider);
  }

  /**
   * A caller that already holds the nine values can build the factory here without providers. A
   * null return from the module still throws.
   */
  public static EditPayeeViewModel.Factory provideEditPayeeViewModelFactory(BillPayModule instance, GetPayeeUseCase getPayeeUseCase, EditPayeeUseCase editPayeeUseCase, DeletePayeeUseCase deletePayeeUseCase, HighRiskAuthorizationService highRiskAuthorizationService, UserManager userManager, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, ObservePaymentFromAccountsUseCase observePaymentFromAccountsUseCase, RoutingNumberValidationUseCase routingNumberLookupUseCase, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditPayeeViewModelFactory(getPayeeUseCase, editPayeeUseCase, deletePayeeUseCase, highRiskAuthorizationService, userManager, observePrimaryInstitutionUseCase, observePaymentFromAccountsUseCase, routingNumberLookupUseCase, dispatcherProvider));
  }
}
