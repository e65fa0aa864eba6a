/*
 * Supplies a StartAConversationViewModelFactory to Dagger from
 * MessageDi.startAConversationViewModelFactory. get() resolves a SyncInstitutionDetailsUseCase and
 * an ObserveInstitutionDetailsUseCase and passes them in that order, the sync use case first.
 * create() only stores the module and providers, and the static method performs the module call
 * and Dagger's null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.message.view.StartAConversationViewModelFactory;
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase;
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDi_StartAConversationViewModelFactoryFactory implements Factory<StartAConversationViewModelFactory> {
  private final MessageDi module;

  private final Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider;

  private final Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider;

  public MessageDi_StartAConversationViewModelFactoryFactory(MessageDi module, Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider, Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider) {
    this.module = module;
    this.syncInstitutionDetailsUseCaseProvider = syncInstitutionDetailsUseCaseProvider;
    this.observeInstitutionDetailsUseCaseProvider = observeInstitutionDetailsUseCaseProvider;
  }

  @Override
  public StartAConversationViewModelFactory get() {
    // The sync provider is queried before the observe provider, because Java evaluates arguments
    // left to right; if the first throws, the second is never asked.
    return startAConversationViewModelFactory(module, syncInstitutionDetailsUseCaseProvider.get(), observeInstitutionDetailsUseCaseProvider.get());
  }

  public static MessageDi_StartAConversationViewModelFactoryFactory create(MessageDi module, Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider, Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider) {
    return new MessageDi_StartAConversationViewModelFactoryFactory(module, syncInstitutionDetailsUseCaseProvider, observeInstitutionDetailsUseCaseProvider);
  }

  /**
   * A static entry point that needs no factory instance, so a caller holding both use cases can
   * build the view model factory directly; a null result throws NullPointerException.
   */
  public static StartAConversationViewModelFactory startAConversationViewModelFactory(MessageDi instance, SyncInstitutionDetailsUseCase syncInstitutionDetailsUseCase, ObserveInstitutionDetailsUseCase observeInstitutionDetailsUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.startAConversationViewModelFactory(syncInstitutionDetailsUseCase, observeInstitutionDetailsUseCase));
  }
}
