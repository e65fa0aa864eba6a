/*
 * Supplies MarkConversationAsReadUseCase to Dagger: each get() asks the stored module's provider
 * again through the static helper, so no instance is cached by this factory.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_MarkConversationAsReadUseCaseFactory implements Factory<MarkConversationAsReadUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_MarkConversationAsReadUseCaseFactory(ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public MarkConversationAsReadUseCase get() {
    return markConversationAsReadUseCase(module);
  }

  public static ConversationsIntegrationModule_MarkConversationAsReadUseCaseFactory create(ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_MarkConversationAsReadUseCaseFactory(module);
  }

  /**
   * The provider's result passes through a null check; null ends in a NullPointerException rather
   * than an injected null.
   */
  public static MarkConversationAsReadUseCase markConversationAsReadUseCase(ConversationsIntegrationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.markConversationAsReadUseCase());
  }
}
