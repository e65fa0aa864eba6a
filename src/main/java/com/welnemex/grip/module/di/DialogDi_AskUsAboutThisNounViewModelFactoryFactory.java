package com.welnemex.grip.module.di;

import android.app.Application;

import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.conversations.noun.AskUsAboutThisNounViewModelFactory;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.payee.usecase.GetPayeeUseCase;
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase;
import com.welnemex.android.transaction.usecase.GetTransactionUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AskUsAboutThisNounViewModelFactory through DialogDi. This object holds only providers,
 * and the real construction happens in the module method on every get().
 */
public final class DialogDi_AskUsAboutThisNounViewModelFactoryFactory implements Factory<AskUsAboutThisNounViewModelFactory> {
  private final DialogDi module;

  private final Provider<GetConversationsUseCase> getConversationsUseCaseProvider;

  private final Provider<AddAttachableUseCase> addAttachableUseCaseProvider;

  private final Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

  private final Provider<GetTransactionUseCase> getTransactionUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private final Provider<GetPartialPaymentUseCase> getPartialPaymentUseCaseProvider;

  private final Provider<GetPayeeUseCase> getPayeeUseCaseProvider;

  private final Provider<GetDateModelPaymentsConfigurationUseCase> getDateModelPaymentsConfigurationUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The constructor, create, get and the static method all pass the same eleven dependencies in
   * the same order. A parameter added to or removed from
   * DialogDi.askUsAboutThisNounViewModelFactory must change in all four places at the same
   * position. Several parameters share similar use-case types, so a swap may be caught only where
   * the types differ.
   */
  public DialogDi_AskUsAboutThisNounViewModelFactoryFactory(DialogDi module,
      Provider<GetConversationsUseCase> getConversationsUseCaseProvider,
      Provider<AddAttachableUseCase> addAttachableUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<GetTransactionUseCase> getTransactionUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetPartialPaymentUseCase> getPartialPaymentUseCaseProvider,
      Provider<GetPayeeUseCase> getPayeeUseCaseProvider,
      Provider<GetDateModelPaymentsConfigurationUseCase> getDateModelPaymentsConfigurationUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.getConversationsUseCaseProvider = getConversationsUseCaseProvider;
    this.addAttachableUseCaseProvider = addAttachableUseCaseProvider;
    this.createNewConversationUseCaseProvider = createNewConversationUseCaseProvider;
    this.getTransactionUseCaseProvider = getTransactionUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.getPartialPaymentUseCaseProvider = getPartialPaymentUseCaseProvider;
    this.getPayeeUseCaseProvider = getPayeeUseCaseProvider;
    this.getDateModelPaymentsConfigurationUseCaseProvider = getDateModelPaymentsConfigurationUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call resolves all eleven providers before the module method runs. If any provider
   * throws, no factory is built, and the providers later in the list are never called. Application
   * is resolved last.
   */
  @Override
  public AskUsAboutThisNounViewModelFactory get() {
    return askUsAboutThisNounViewModelFactory(module, getConversationsUseCaseProvider.get(), addAttachableUseCaseProvider.get(), createNewConversationUseCaseProvider.get(), getTransactionUseCaseProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), getAccountUseCaseProvider.get(), getPartialPaymentUseCaseProvider.get(), getPayeeUseCaseProvider.get(), getDateModelPaymentsConfigurationUseCaseProvider.get(), dispatchersProvider.get(), applicationProvider.get());
  }

  /**
   * Same as calling the constructor directly, with the arguments in the same order.
   */
  public static DialogDi_AskUsAboutThisNounViewModelFactoryFactory create(DialogDi module,
      Provider<GetConversationsUseCase> getConversationsUseCaseProvider,
      Provider<AddAttachableUseCase> addAttachableUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<GetTransactionUseCase> getTransactionUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetPartialPaymentUseCase> getPartialPaymentUseCaseProvider,
      Provider<GetPayeeUseCase> getPayeeUseCaseProvider,
      Provider<GetDateModelPaymentsConfigurationUseCase> getDateModelPaymentsConfigurationUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<Application> applicationProvider) {
    return new DialogDi_AskUsAboutThisNounViewModelFactoryFactory(module, getConversationsUseCaseProvider, addAttachableUseCaseProvider, createNewConversationUseCaseProvider, getTransactionUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, getAccountUseCaseProvider, getPartialPaymentUseCaseProvider, getPayeeUseCaseProvider, getDateModelPaymentsConfigurationUseCaseProvider, dispatchersProvider, applicationProvider);
  }

  /**
   * Static entry point for callers that already hold the dependencies. A null returned by the
   * module method is rejected with a NullPointerException.
   */
  public static AskUsAboutThisNounViewModelFactory askUsAboutThisNounViewModelFactory(
      DialogDi instance, GetConversationsUseCase getConversationsUseCase,
      AddAttachableUseCase addAttachableUseCase,
      CreateNewConversationUseCase createNewConversationUseCase,
      GetTransactionUseCase getTransactionUseCase,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
      GetAccountUseCase getAccountUseCase,
      GetPartialPaymentUseCase getPartialPaymentUseCase, GetPayeeUseCase getPayeeUseCase,
      GetDateModelPaymentsConfigurationUseCase getDateModelPaymentsConfigurationUseCase,
      DispatcherProvider dispatchers, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.askUsAboutThisNounViewModelFactory(getConversationsUseCase, addAttachableUseCase, createNewConversationUseCase, getTransactionUseCase, requirePrimaryInstitutionUseCase, getAccountUseCase, getPartialPaymentUseCase, getPayeeUseCase, getDateModelPaymentsConfigurationUseCase, dispatchers, application));
  }
}
