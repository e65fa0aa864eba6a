/*
 * Supplies RemoveAttachableUseCase to Dagger by calling
 * ConversationsIntegrationModule.removeAttachableUseCase() on each get(). The factory keeps no
 * instance, so any reuse comes from what the module method returns.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_RemoveAttachableUseCaseFactory implements Factory<RemoveAttachableUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_RemoveAttachableUseCaseFactory(ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public RemoveAttachableUseCase get() {
    return removeAttachableUseCase(module);
  }

  public static ConversationsIntegrationModule_RemoveAttachableUseCaseFactory create(ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_RemoveAttachableUseCaseFactory(module);
  }

  public static RemoveAttachableUseCase removeAttachableUseCase(ConversationsIntegrationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // consumer ever receives null.
    return Preconditions.checkNotNullFromProvides(instance.removeAttachableUseCase());
  }
}
