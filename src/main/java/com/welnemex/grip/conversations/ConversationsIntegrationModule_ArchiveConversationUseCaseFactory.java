/*
 * Dagger's factory for ArchiveConversationUseCase: create() wraps one module, and every get() asks
 * that module again, so each call is a new container lookup.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_ArchiveConversationUseCaseFactory implements Factory<ArchiveConversationUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_ArchiveConversationUseCaseFactory(ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public ArchiveConversationUseCase get() {
    return archiveConversationUseCase(module);
  }

  public static ConversationsIntegrationModule_ArchiveConversationUseCaseFactory create(ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_ArchiveConversationUseCaseFactory(module);
  }

  /**
   * The null check turns a missing result into a NullPointerException right here, at the point
   * where Dagger asked for the use case.
   */
  public static ArchiveConversationUseCase archiveConversationUseCase(ConversationsIntegrationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.archiveConversationUseCase());
  }
}
