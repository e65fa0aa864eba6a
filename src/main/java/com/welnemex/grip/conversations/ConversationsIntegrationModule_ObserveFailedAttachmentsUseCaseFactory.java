/*
 * Dagger's factory for ObserveFailedAttachmentsUseCase. It keeps the module from create() and, on
 * each get(), calls that module's provider through the static helper, looking the use case up
 * again every time.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.attachment.usecase.ObserveFailedAttachmentsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_ObserveFailedAttachmentsUseCaseFactory implements Factory<ObserveFailedAttachmentsUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_ObserveFailedAttachmentsUseCaseFactory(ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public ObserveFailedAttachmentsUseCase get() {
    return observeFailedAttachmentsUseCase(module);
  }

  public static ConversationsIntegrationModule_ObserveFailedAttachmentsUseCaseFactory create(ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_ObserveFailedAttachmentsUseCaseFactory(module);
  }

  /**
   * Null from the provider throws a NullPointerException here, so callers never receive a null use
   * case.
   */
  public static ObserveFailedAttachmentsUseCase observeFailedAttachmentsUseCase(ConversationsIntegrationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.observeFailedAttachmentsUseCase());
  }
}
