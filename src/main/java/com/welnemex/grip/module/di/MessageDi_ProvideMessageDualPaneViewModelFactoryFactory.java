/*
 * Supplies a MessageDualPaneViewModelFactory to Dagger by taking a CreateNewConversationUseCase
 * from its provider and passing it to MessageDi.provideMessageDualPaneViewModelFactory. create()
 * builds the factory from its provider, and the static method does the module call and null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.message.view.MessageDualPaneViewModelFactory;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDi_ProvideMessageDualPaneViewModelFactoryFactory implements Factory<MessageDualPaneViewModelFactory> {
  private final MessageDi module;

  private final Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

  public MessageDi_ProvideMessageDualPaneViewModelFactoryFactory(MessageDi module, Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider) {
    this.module = module;
    this.createNewConversationUseCaseProvider = createNewConversationUseCaseProvider;
  }

  @Override
  public MessageDualPaneViewModelFactory get() {
    // One provider lookup and one module call per get(); the factory keeps no result.
    return provideMessageDualPaneViewModelFactory(module, createNewConversationUseCaseProvider.get());
  }

  public static MessageDi_ProvideMessageDualPaneViewModelFactoryFactory create(MessageDi module, Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider) {
    return new MessageDi_ProvideMessageDualPaneViewModelFactoryFactory(module, createNewConversationUseCaseProvider);
  }

  public static MessageDualPaneViewModelFactory provideMessageDualPaneViewModelFactory(MessageDi instance, CreateNewConversationUseCase createNewConversationUseCase) {
    // Dagger's check throws NullPointerException if the module returns null, since a provides
    // method must not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageDualPaneViewModelFactory(createNewConversationUseCase));
  }
}
