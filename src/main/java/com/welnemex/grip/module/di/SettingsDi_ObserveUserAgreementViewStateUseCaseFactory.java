/*
 * Supplies UserAgreementViewStateUseCase values by calling
 * SettingsDi.observeUserAgreementViewStateUseCase with a DispatcherProvider, an EulaManager and a
 * DocumentDisclosureManager, in that order. Every other factory here that takes a
 * DispatcherProvider passes it later in the list; this one passes it first. The positional order
 * in the constructor, create, get and the static method has to follow that.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.settings.usecase.UserAgreementViewStateUseCase;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_ObserveUserAgreementViewStateUseCaseFactory implements Factory<UserAgreementViewStateUseCase> {
  private final SettingsDi module;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Provider of the EulaManager passed as the module method's second argument.
   */
  private final Provider<EulaManager> eulaManagerProvider;

  private final Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

  /**
   * Only stores the three providers; resolution is deferred to get.
   */
  public SettingsDi_ObserveUserAgreementViewStateUseCaseFactory(SettingsDi module, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<EulaManager> eulaManagerProvider, Provider<DocumentDisclosureManager> documentDisclosureManagerProvider) {
    this.module = module;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.eulaManagerProvider = eulaManagerProvider;
    this.documentDisclosureManagerProvider = documentDisclosureManagerProvider;
  }

  @Override
  public UserAgreementViewStateUseCase get() {
    // The dispatcher provider is resolved first, then the EulaManager provider, then the
    // disclosure manager provider, matching the module method's parameter order.
    return observeUserAgreementViewStateUseCase(module, dispatcherProviderProvider.get(), eulaManagerProvider.get(), documentDisclosureManagerProvider.get());
  }

  public static SettingsDi_ObserveUserAgreementViewStateUseCaseFactory create(SettingsDi module, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<EulaManager> eulaManagerProvider, Provider<DocumentDisclosureManager> documentDisclosureManagerProvider) {
    return new SettingsDi_ObserveUserAgreementViewStateUseCaseFactory(module, dispatcherProviderProvider, eulaManagerProvider, documentDisclosureManagerProvider);
  }

  public static UserAgreementViewStateUseCase observeUserAgreementViewStateUseCase(SettingsDi instance, DispatcherProvider dispatcherProvider, EulaManager eulaManager, DocumentDisclosureManager documentDisclosureManager) {
    // Returns the module's value, or throws NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(instance.observeUserAgreementViewStateUseCase(dispatcherProvider, eulaManager, documentDisclosureManager));
  }
}
