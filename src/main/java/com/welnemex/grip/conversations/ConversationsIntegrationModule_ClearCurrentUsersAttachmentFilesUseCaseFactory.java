/*
 * Dagger's factory for ClearCurrentUsersAttachmentFilesUseCase. It keeps the module it was created
 * with, and each get() passes that module to the static helper, which calls the provider method.
 * No instance is held between calls.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.attachment.usecase.ClearCurrentUsersAttachmentFilesUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_ClearCurrentUsersAttachmentFilesUseCaseFactory implements Factory<ClearCurrentUsersAttachmentFilesUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_ClearCurrentUsersAttachmentFilesUseCaseFactory(ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public ClearCurrentUsersAttachmentFilesUseCase get() {
    return clearCurrentUsersAttachmentFilesUseCase(module);
  }

  public static ConversationsIntegrationModule_ClearCurrentUsersAttachmentFilesUseCaseFactory create(ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_ClearCurrentUsersAttachmentFilesUseCaseFactory(module);
  }

  /**
   * Callers can reach the use case from a module without a factory. The provider's result is
   * checked, and null throws a NullPointerException.
   */
  public static ClearCurrentUsersAttachmentFilesUseCase clearCurrentUsersAttachmentFilesUseCase(ConversationsIntegrationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.clearCurrentUsersAttachmentFilesUseCase());
  }
}
