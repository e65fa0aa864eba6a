/*
 * Gives Dagger SyncInstitutionDetailsUseCase values by calling the module's
 * syncInstitutionDetailsUseCase() on every get(). Nothing is cached here, so sharing depends on
 * the module method.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory implements Factory<SyncInstitutionDetailsUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory(ConversationsIntegrationModule module) {
    // The module is stored without a null check, so a null module fails only when get() first
    // calls it.
    this.module = module;
  }

  @Override
  public SyncInstitutionDetailsUseCase get() {
    return syncInstitutionDetailsUseCase(module);
  }

  public static ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory create(ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory(module);
  }

  public static SyncInstitutionDetailsUseCase syncInstitutionDetailsUseCase(ConversationsIntegrationModule instance) {
    // A null result is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.syncInstitutionDetailsUseCase());
  }
}
