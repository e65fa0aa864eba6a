/*
 * Supplies the nested Factory type of PaymentsUnableToEnrollViewModel by calling
 * PaymentDi.paymentsUnableToEnrollViewModelFactory with a CreateNewConversationUseCase, a
 * RequirePrimaryInstitutionUseCase and a DispatcherProvider. The three providers are stored at
 * construction and read only in get(). get() resolves them in that order and forwards them to the
 * module. Because the binding draws on the conversations, institution and utils packages, the
 * Dagger graph must bind all three types before this one can be built.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.payment.presentation.PaymentsUnableToEnrollViewModel;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PaymentsUnableToEnrollViewModel.Factory from the module, given CreateNewConversationUseCase, RequirePrimaryInstitutionUseCase, DispatcherProvider.
 */
public final class PaymentDi_PaymentsUnableToEnrollViewModelFactoryFactory implements Factory<PaymentsUnableToEnrollViewModel.Factory> {
  /**
   * Shared module instance; every get() call delegates to the same object.
   */
  private final PaymentDi module;

  private final Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public PaymentDi_PaymentsUnableToEnrollViewModelFactoryFactory(PaymentDi module, Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.createNewConversationUseCaseProvider = createNewConversationUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public PaymentsUnableToEnrollViewModel.Factory get() {
    // Each call resolves all three dependencies afresh from their providers, since this class
    // keeps no result between calls.
    return paymentsUnableToEnrollViewModelFactory(module, createNewConversationUseCaseProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  public static PaymentDi_PaymentsUnableToEnrollViewModelFactoryFactory create(PaymentDi module, Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new PaymentDi_PaymentsUnableToEnrollViewModelFactoryFactory(module, createNewConversationUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, dispatcherProviderProvider);
  }

  /**
   * Entry point for callers that already hold resolved dependencies. It applies the same null
   * check as get() but skips the providers entirely.
   */
  public static PaymentsUnableToEnrollViewModel.Factory paymentsUnableToEnrollViewModelFactory(PaymentDi instance, CreateNewConversationUseCase createNewConversationUseCase, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase, DispatcherProvider dispatcherProvider) {
    // A null return from the module surfaces here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.paymentsUnableToEnrollViewModelFactory(createNewConversationUseCase, requirePrimaryInstitutionUseCase, dispatcherProvider));
  }
}
