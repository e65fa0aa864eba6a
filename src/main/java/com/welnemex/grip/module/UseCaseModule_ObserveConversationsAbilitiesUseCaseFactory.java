/*
 * Supplies ObserveConversationsAbilitiesUseCase by passing the
 * ConversationAbilitiesLocalDataSource from its provider to
 * UseCaseModule.observeConversationsAbilitiesUseCase each time get() is called.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource;
import com.welnemex.android.institution.usecase.ObserveConversationsAbilitiesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ObserveConversationsAbilitiesUseCaseFactory implements Factory<ObserveConversationsAbilitiesUseCase> {
  private final UseCaseModule module;

  private final Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider;

  public UseCaseModule_ObserveConversationsAbilitiesUseCaseFactory(UseCaseModule module,
      Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider) {
    this.module = module;
    this.conversationAbilitiesLocalDataSourceProvider = conversationAbilitiesLocalDataSourceProvider;
  }

  @Override
  public ObserveConversationsAbilitiesUseCase get() {
    // The single dependency is resolved at call time, not at construction. A provider that fails
    // therefore throws here, and the module method is not reached.
    return observeConversationsAbilitiesUseCase(module, conversationAbilitiesLocalDataSourceProvider.get());
  }

  public static UseCaseModule_ObserveConversationsAbilitiesUseCaseFactory create(
      UseCaseModule module,
      Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider) {
    // Equivalent to the constructor; it stores the same two references without checks.
    return new UseCaseModule_ObserveConversationsAbilitiesUseCaseFactory(module, conversationAbilitiesLocalDataSourceProvider);
  }

  public static ObserveConversationsAbilitiesUseCase observeConversationsAbilitiesUseCase(
      UseCaseModule instance,
      ConversationAbilitiesLocalDataSource conversationAbilitiesLocalDataSource) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException and
    // returns any other result unchanged.
    return Preconditions.checkNotNullFromProvides(instance.observeConversationsAbilitiesUseCase(conversationAbilitiesLocalDataSource));
  }
}
