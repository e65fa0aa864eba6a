/*
 * Dagger's factory for GetConversationsUseCase: it wraps a single module from create() and
 * delegates every get() to that module's provider through the static helper.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_GetConversationsUseCaseFactory implements Factory<GetConversationsUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_GetConversationsUseCaseFactory(ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public GetConversationsUseCase get() {
    return getConversationsUseCase(module);
  }

  public static ConversationsIntegrationModule_GetConversationsUseCaseFactory create(ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_GetConversationsUseCaseFactory(module);
  }

  /**
   * The result is null-checked, so a null from the provider surfaces as a NullPointerException at
   * this point.
   */
  public static GetConversationsUseCase getConversationsUseCase(ConversationsIntegrationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getConversationsUseCase());
  }
}
