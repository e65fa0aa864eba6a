/*
 * Dagger's factory for EnqueueMessageUseCase. Each get() goes through the static helper to the
 * module's provider, so a new lookup runs on every request.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_EnqueueMessageUseCaseFactory implements Factory<EnqueueMessageUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_EnqueueMessageUseCaseFactory(ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public EnqueueMessageUseCase get() {
    return enqueueMessageUseCase(module);
  }

  public static ConversationsIntegrationModule_EnqueueMessageUseCaseFactory create(ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_EnqueueMessageUseCaseFactory(module);
  }

  /**
   * A null returned by the module throws a NullPointerException here, before Dagger can inject it.
   */
  public static EnqueueMessageUseCase enqueueMessageUseCase(ConversationsIntegrationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.enqueueMessageUseCase());
  }
}
