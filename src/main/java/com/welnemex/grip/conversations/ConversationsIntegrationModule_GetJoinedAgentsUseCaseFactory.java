/*
 * Gives Dagger a GetJoinedAgentsUseCase, calling the module's provider each time get() is called.
 * The factory holds only the module, never the use case.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_GetJoinedAgentsUseCaseFactory implements Factory<GetJoinedAgentsUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_GetJoinedAgentsUseCaseFactory(ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public GetJoinedAgentsUseCase get() {
    return getJoinedAgentsUseCase(module);
  }

  public static ConversationsIntegrationModule_GetJoinedAgentsUseCaseFactory create(ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_GetJoinedAgentsUseCaseFactory(module);
  }

  /**
   * A null from the provider throws a NullPointerException here instead of being injected.
   */
  public static GetJoinedAgentsUseCase getJoinedAgentsUseCase(ConversationsIntegrationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getJoinedAgentsUseCase());
  }
}
