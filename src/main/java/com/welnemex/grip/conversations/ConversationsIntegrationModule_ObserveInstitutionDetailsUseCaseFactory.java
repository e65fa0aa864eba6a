/*
 * Hands Dagger an ObserveInstitutionDetailsUseCase by calling the stored module's provider on
 * every get(). The factory holds the module only, and the static helper does the call and the null
 * check.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory implements Factory<ObserveInstitutionDetailsUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory(ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public ObserveInstitutionDetailsUseCase get() {
    return observeInstitutionDetailsUseCase(module);
  }

  public static ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory create(ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory(module);
  }

  /**
   * Usable with just a module; if the provider returns null, this throws a NullPointerException
   * instead of passing it on.
   */
  public static ObserveInstitutionDetailsUseCase observeInstitutionDetailsUseCase(ConversationsIntegrationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.observeInstitutionDetailsUseCase());
  }
}
