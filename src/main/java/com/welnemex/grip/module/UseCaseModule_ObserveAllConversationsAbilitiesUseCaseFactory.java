/*
 * Supplies ObserveAllConversationsAbilitiesUseCase from UseCaseModule by combining a
 * ConversationAbilitiesLocalDataSource with an ObservePrimaryInstitutionUseCase. get() resolves
 * both from their providers, data source first, then delegates to the static
 * observeAllConversationsAbilitiesUseCase method, which calls the module and rejects a null
 * result. Nothing is cached in this class, so instance sharing depends on the supplied providers
 * and on the module method.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource;
import com.welnemex.android.institution.usecase.ObserveAllConversationsAbilitiesUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ObserveAllConversationsAbilitiesUseCaseFactory implements Factory<ObserveAllConversationsAbilitiesUseCase> {
  private final UseCaseModule module;

  private final Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider;

  /**
   * The use case obtained here is an input to the product, not the product itself; like the data
   * source, it is resolved again on each get().
   */
  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  public UseCaseModule_ObserveAllConversationsAbilitiesUseCaseFactory(UseCaseModule module,
      Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    // The constructor only stores references; null providers are not detected until get().
    this.module = module;
    this.conversationAbilitiesLocalDataSourceProvider = conversationAbilitiesLocalDataSourceProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public ObserveAllConversationsAbilitiesUseCase get() {
    return observeAllConversationsAbilitiesUseCase(module, conversationAbilitiesLocalDataSourceProvider.get(), observePrimaryInstitutionUseCaseProvider.get());
  }

  public static UseCaseModule_ObserveAllConversationsAbilitiesUseCaseFactory create(
      UseCaseModule module,
      Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    return new UseCaseModule_ObserveAllConversationsAbilitiesUseCaseFactory(module, conversationAbilitiesLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider);
  }

  public static ObserveAllConversationsAbilitiesUseCase observeAllConversationsAbilitiesUseCase(
      UseCaseModule instance,
      ConversationAbilitiesLocalDataSource conversationAbilitiesLocalDataSource,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase) {
    // Throws NullPointerException if the module returns null, so callers never receive a null use
    // case.
    return Preconditions.checkNotNullFromProvides(instance.observeAllConversationsAbilitiesUseCase(conversationAbilitiesLocalDataSource, observePrimaryInstitutionUseCase));
  }
}
