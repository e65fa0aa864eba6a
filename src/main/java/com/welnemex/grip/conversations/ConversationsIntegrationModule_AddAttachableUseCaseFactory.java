/*
 * Gives Dagger an AddAttachableUseCase by calling the module's provider each time get() runs.
 * Nothing is cached here, so reuse depends on the Kodein binding behind the module.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_AddAttachableUseCaseFactory implements Factory<AddAttachableUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_AddAttachableUseCaseFactory(ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public AddAttachableUseCase get() {
    return addAttachableUseCase(module);
  }

  public static ConversationsIntegrationModule_AddAttachableUseCaseFactory create(ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_AddAttachableUseCaseFactory(module);
  }

  /**
   * Used by get(), and by callers that hold only a module. A null from the provider throws a
   * NullPointerException instead of being passed on.
   */
  public static AddAttachableUseCase addAttachableUseCase(ConversationsIntegrationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.addAttachableUseCase());
  }
}
