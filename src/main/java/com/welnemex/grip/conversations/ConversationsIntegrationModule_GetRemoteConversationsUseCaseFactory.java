/*
 * Dagger's factory for GetRemoteConversationsUseCase. create() ties it to one module, and get()
 * runs the static helper, which calls the provider and null-checks its result on every request.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory implements Factory<GetRemoteConversationsUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory(ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public GetRemoteConversationsUseCase get() {
    return getRemoteConversationsUseCase(module);
  }

  public static ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory create(ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory(module);
  }

  /**
   * Reachable without a factory instance; a null result from the provider throws a
   * NullPointerException.
   */
  public static GetRemoteConversationsUseCase getRemoteConversationsUseCase(ConversationsIntegrationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getRemoteConversationsUseCase());
  }
}
