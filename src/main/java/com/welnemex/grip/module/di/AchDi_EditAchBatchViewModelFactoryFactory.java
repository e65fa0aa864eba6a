/*
 * Yields an EditAchBatchViewModelFactory built by AchDi from four inputs: an entitlements
 * observer, an ACH companies getter, a getter for a company's available SEC codes, and a
 * DispatcherProvider. get() resolves the four providers in that order and passes them through the
 * static editAchBatchViewModelFactory. That method invokes the module and throws on a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModelFactory;
import com.welnemex.android.ach.usecase.GetAchCompaniesUseCase;
import com.welnemex.android.ach.usecase.GetAchCompanyAvailableSecCodesUseCase;
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchDi_EditAchBatchViewModelFactoryFactory implements Factory<EditAchBatchViewModelFactory> {
  /**
   * Module whose editAchBatchViewModelFactory method performs the construction each time get()
   * runs.
   */
  private final AchDi module;

  private final Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider;

  private final Provider<GetAchCompaniesUseCase> getAchCompaniesUseCaseProvider;

  /**
   * Provider for the use case that lists a company's available SEC codes. Like the others, it is
   * only asked inside get().
   */
  private final Provider<GetAchCompanyAvailableSecCodesUseCase> getAchCompanyAvailableSecCodesUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public AchDi_EditAchBatchViewModelFactoryFactory(AchDi module,
      Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider,
      Provider<GetAchCompaniesUseCase> getAchCompaniesUseCaseProvider,
      Provider<GetAchCompanyAvailableSecCodesUseCase> getAchCompanyAvailableSecCodesUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Copies the five references as given; validation is deferred to the point where get()
    // dereferences them.
    this.module = module;
    this.observeAchEntitlementsUseCaseProvider = observeAchEntitlementsUseCaseProvider;
    this.getAchCompaniesUseCaseProvider = getAchCompaniesUseCaseProvider;
    this.getAchCompanyAvailableSecCodesUseCaseProvider = getAchCompanyAvailableSecCodesUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EditAchBatchViewModelFactory get() {
    // Four provider calls are evaluated left to right: entitlements, companies, SEC codes, then
    // dispatchers. If the companies provider throws, neither the SEC code use case nor the
    // dispatchers are requested.
    return editAchBatchViewModelFactory(module, observeAchEntitlementsUseCaseProvider.get(), getAchCompaniesUseCaseProvider.get(), getAchCompanyAvailableSecCodesUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Equivalent to calling the constructor; each call yields a new factory over the same module and
   * providers.
   */
  public static AchDi_EditAchBatchViewModelFactoryFactory create(AchDi module,
      Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider,
      Provider<GetAchCompaniesUseCase> getAchCompaniesUseCaseProvider,
      Provider<GetAchCompanyAvailableSecCodesUseCase> getAchCompanyAvailableSecCodesUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AchDi_EditAchBatchViewModelFactoryFactory(module, observeAchEntitlementsUseCaseProvider, getAchCompaniesUseCaseProvider, getAchCompanyAvailableSecCodesUseCaseProvider, dispatchersProvider);
  }

  /**
   * Builds the view-model factory from resolved instances, forwarding them unchanged in the same
   * order to the module.
   */
  public static EditAchBatchViewModelFactory editAchBatchViewModelFactory(AchDi module,
      ObserveAchEntitlementsUseCase observeAchEntitlementsUseCase,
      GetAchCompaniesUseCase getAchCompaniesUseCase,
      GetAchCompanyAvailableSecCodesUseCase getAchCompanyAvailableSecCodesUseCase,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides passes a non-null module result through and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(module.editAchBatchViewModelFactory(observeAchEntitlementsUseCase, getAchCompaniesUseCase, getAchCompanyAvailableSecCodesUseCase, dispatchers));
  }
}
