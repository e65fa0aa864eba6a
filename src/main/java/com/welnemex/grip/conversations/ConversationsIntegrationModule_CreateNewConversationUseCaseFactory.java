/*
 * Hands Dagger a CreateNewConversationUseCase: create() binds the factory to one module, and get()
 * calls that module's provider each time. The factory itself stores no use case.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_CreateNewConversationUseCaseFactory implements Factory<CreateNewConversationUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_CreateNewConversationUseCaseFactory(ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public CreateNewConversationUseCase get() {
    return createNewConversationUseCase(module);
  }

  public static ConversationsIntegrationModule_CreateNewConversationUseCaseFactory create(ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_CreateNewConversationUseCaseFactory(module);
  }

  /**
   * The provider's result passes a null check; a null throws a NullPointerException rather than
   * reaching the injected class.
   */
  public static CreateNewConversationUseCase createNewConversationUseCase(ConversationsIntegrationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createNewConversationUseCase());
  }
}
