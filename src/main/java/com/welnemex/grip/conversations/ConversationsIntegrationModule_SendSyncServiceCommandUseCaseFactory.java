/*
 * Provides SendSyncServiceCommandUseCase to Dagger: get() forwards to the static method, which
 * calls the module's provides method each time and keeps nothing between calls.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_SendSyncServiceCommandUseCaseFactory implements Factory<SendSyncServiceCommandUseCase> {
  /**
   * Stored exactly as passed; create() and the constructor give the same result.
   */
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_SendSyncServiceCommandUseCaseFactory(ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public SendSyncServiceCommandUseCase get() {
    return sendSyncServiceCommandUseCase(module);
  }

  public static ConversationsIntegrationModule_SendSyncServiceCommandUseCaseFactory create(ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_SendSyncServiceCommandUseCaseFactory(module);
  }

  public static SendSyncServiceCommandUseCase sendSyncServiceCommandUseCase(ConversationsIntegrationModule instance) {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.sendSyncServiceCommandUseCase());
  }
}
