/*
 * Supplies a WelnemexMobileConversationDetailsViewModelFactory to Dagger. get() takes a
 * GetJoinedAgentsUseCase from its provider and passes it to the module method of the same name.
 * create() only wires the provider, and the static method can be called directly with an instance
 * already in hand.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.message.view.WelnemexMobileConversationDetailsViewModelFactory;
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDi_ProvideWelnemexMobileConversationDetailsViewModelFactoryFactory implements Factory<WelnemexMobileConversationDetailsViewModelFactory> {
  private final MessageDi module;

  private final Provider<GetJoinedAgentsUseCase> getJoinedAgentsUseCaseProvider;

  public MessageDi_ProvideWelnemexMobileConversationDetailsViewModelFactoryFactory(MessageDi module, Provider<GetJoinedAgentsUseCase> getJoinedAgentsUseCaseProvider) {
    this.module = module;
    this.getJoinedAgentsUseCaseProvider = getJoinedAgentsUseCaseProvider;
  }

  @Override
  public WelnemexMobileConversationDetailsViewModelFactory get() {
    // The joined-agents use case is resolved afresh on every call, just before the module builds
    // the view model factory.
    return provideWelnemexMobileConversationDetailsViewModelFactory(module, getJoinedAgentsUseCaseProvider.get());
  }

  public static MessageDi_ProvideWelnemexMobileConversationDetailsViewModelFactoryFactory create(MessageDi module, Provider<GetJoinedAgentsUseCase> getJoinedAgentsUseCaseProvider) {
    return new MessageDi_ProvideWelnemexMobileConversationDetailsViewModelFactoryFactory(module, getJoinedAgentsUseCaseProvider);
  }

  public static WelnemexMobileConversationDetailsViewModelFactory provideWelnemexMobileConversationDetailsViewModelFactory(MessageDi instance, GetJoinedAgentsUseCase getJoinedAgentsUseCase) {
    // Throws NullPointerException if the module returns null, so callers always receive a non-null
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideWelnemexMobileConversationDetailsViewModelFactory(getJoinedAgentsUseCase));
  }
}
