/*
 * Produces an ObserveUnreadMessageCountUseCase from a ConversationsDao through NavigationModule's
 * observeUnreadMessageCountUseCase method. The DAO is resolved only inside get(), once per call.
 * The result is the same type that the drawer view model factory takes through its own provider.
 */
package com.welnemex.grip.navigation;

import com.welnemex.android.conversations.usecase.ObserveUnreadMessageCountUseCase;
import com.welnemex.android.database.conversation.ConversationsDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigationModule_ObserveUnreadMessageCountUseCaseFactory implements Factory<ObserveUnreadMessageCountUseCase> {
  private final NavigationModule module;

  private final Provider<ConversationsDao> conversationsDaoProvider;

  public NavigationModule_ObserveUnreadMessageCountUseCaseFactory(NavigationModule module, Provider<ConversationsDao> conversationsDaoProvider) {
    this.module = module;
    this.conversationsDaoProvider = conversationsDaoProvider;
  }

  @Override
  public ObserveUnreadMessageCountUseCase get() {
    return observeUnreadMessageCountUseCase(module, conversationsDaoProvider.get());
  }

  public static NavigationModule_ObserveUnreadMessageCountUseCaseFactory create(NavigationModule module, Provider<ConversationsDao> conversationsDaoProvider) {
    return new NavigationModule_ObserveUnreadMessageCountUseCaseFactory(module, conversationsDaoProvider);
  }

  /**
   * Callers with a DAO in hand can use this static path; a null from the module becomes a
   * NullPointerException.
   */
  public static ObserveUnreadMessageCountUseCase observeUnreadMessageCountUseCase(NavigationModule instance, ConversationsDao conversationsDao) {
    return Preconditions.checkNotNullFromProvides(instance.observeUnreadMessageCountUseCase(conversationsDao));
  }
}
