/*
 * Builds an ObserveMessageListItemsUseCase for Dagger by taking one instance from each of four
 * providers and passing them, with the MessageDi module, to the module's
 * observeMessageListItemsUseCase method. get() is the path the injection graph uses, create()
 * wires a factory from providers, and the static method lets a caller that already holds the four
 * dependencies build the use case directly. Each path ends in Dagger's null check, so a null from
 * the module method fails at once instead of being injected.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.usecase.ObserveMessageListItemsUseCase;
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDi_ObserveMessageListItemsUseCaseFactory implements Factory<ObserveMessageListItemsUseCase> {
  /**
   * The module instance whose method does the construction; the factory caches nothing, so whether
   * two get() calls return the same object depends only on the module method and the four
   * providers.
   */
  private final MessageDi module;

  private final Provider<GetConversationsUseCase> observeConversationsUseCaseProvider;

  private final Provider<MessageLocalDataSource> messageDataSourceProvider;

  private final Provider<AlertLocalDataSource> alertLocalDataSourceProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  public MessageDi_ObserveMessageListItemsUseCaseFactory(MessageDi module, Provider<GetConversationsUseCase> observeConversationsUseCaseProvider, Provider<MessageLocalDataSource> messageDataSourceProvider, Provider<AlertLocalDataSource> alertLocalDataSourceProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    this.module = module;
    this.observeConversationsUseCaseProvider = observeConversationsUseCaseProvider;
    this.messageDataSourceProvider = messageDataSourceProvider;
    this.alertLocalDataSourceProvider = alertLocalDataSourceProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public ObserveMessageListItemsUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in the order listed,
    // each once per get(), before the module method runs; an exception from an earlier provider
    // means the later ones are never asked.
    return observeMessageListItemsUseCase(module, observeConversationsUseCaseProvider.get(), messageDataSourceProvider.get(), alertLocalDataSourceProvider.get(), observePrimaryInstitutionUseCaseProvider.get());
  }

  /**
   * Only stores the module and providers; no provider is queried until get() is called, so the
   * factory can be wired before its dependencies exist.
   */
  public static MessageDi_ObserveMessageListItemsUseCaseFactory create(MessageDi module, Provider<GetConversationsUseCase> observeConversationsUseCaseProvider, Provider<MessageLocalDataSource> messageDataSourceProvider, Provider<AlertLocalDataSource> alertLocalDataSourceProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    return new MessageDi_ObserveMessageListItemsUseCaseFactory(module, observeConversationsUseCaseProvider, messageDataSourceProvider, alertLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider);
  }

  public static ObserveMessageListItemsUseCase observeMessageListItemsUseCase(MessageDi instance, GetConversationsUseCase observeConversationsUseCase, MessageLocalDataSource messageDataSource, AlertLocalDataSource alertLocalDataSource, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase) {
    // checkNotNullFromProvides returns its argument unchanged when non-null and throws
    // NullPointerException otherwise, because a @Provides method may not yield null.
    return Preconditions.checkNotNullFromProvides(instance.observeMessageListItemsUseCase(observeConversationsUseCase, messageDataSource, alertLocalDataSource, observePrimaryInstitutionUseCase));
  }
}
