/*
 * Provides SyncConversationUseCase to Dagger through
 * ConversationsIntegrationModule.syncConversationUseCase(), which is called again on each get().
 * The factory caches nothing, so callers share one use case only if the module returns the same
 * one.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.conversation.usecase.SyncConversationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_SyncConversationUseCaseFactory implements Factory<SyncConversationUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_SyncConversationUseCaseFactory(ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public SyncConversationUseCase get() {
    return syncConversationUseCase(module);
  }

  public static ConversationsIntegrationModule_SyncConversationUseCaseFactory create(ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_SyncConversationUseCaseFactory(module);
  }

  public static SyncConversationUseCase syncConversationUseCase(ConversationsIntegrationModule instance) {
    // The provides method must not return null; checkNotNullFromProvides throws a
    // NullPointerException if it does.
    return Preconditions.checkNotNullFromProvides(instance.syncConversationUseCase());
  }
}
