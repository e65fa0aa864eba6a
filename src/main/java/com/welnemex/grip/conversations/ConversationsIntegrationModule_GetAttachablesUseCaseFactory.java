/*
 * Supplies GetAttachablesUseCase to Dagger by calling the stored module's provider on each get().
 * Nothing is kept between calls, so sharing depends on the container's binding.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_GetAttachablesUseCaseFactory implements Factory<GetAttachablesUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_GetAttachablesUseCaseFactory(ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public GetAttachablesUseCase get() {
    return getAttachablesUseCase(module);
  }

  public static ConversationsIntegrationModule_GetAttachablesUseCaseFactory create(ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_GetAttachablesUseCaseFactory(module);
  }

  /**
   * The static path checks the provider's result: null throws a NullPointerException.
   */
  public static GetAttachablesUseCase getAttachablesUseCase(ConversationsIntegrationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAttachablesUseCase());
  }
}
