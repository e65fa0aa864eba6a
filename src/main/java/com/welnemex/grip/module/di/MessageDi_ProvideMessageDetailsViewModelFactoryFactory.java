/*
 * Gives Dagger a MessageDetailsViewModelFactory built by
 * MessageDi.provideMessageDetailsViewModelFactory. get() resolves the observe-details,
 * mark-as-read and delete-messages use cases plus a DispatcherProvider from their providers and
 * passes them in that order. create() returns a new factory holding only the providers, and the
 * static provide method runs the module call and rejects a null result with NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewModelFactory;
import com.welnemex.android.message.usecase.DeleteMessagesUseCase;
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase;
import com.welnemex.android.message.usecase.ObserveMessageDetailsUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDi_ProvideMessageDetailsViewModelFactoryFactory implements Factory<MessageDetailsViewModelFactory> {
  private final MessageDi module;

  private final Provider<ObserveMessageDetailsUseCase> observeMessageDetailsUseCaseProvider;

  private final Provider<MarkMessageAsReadUseCase> markMessageAsReadUseCaseProvider;

  private final Provider<DeleteMessagesUseCase> deleteMessagesUseCaseProvider;

  /**
   * Provider for the dispatcher set handed to the view model factory as its fourth argument.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public MessageDi_ProvideMessageDetailsViewModelFactoryFactory(MessageDi module, Provider<ObserveMessageDetailsUseCase> observeMessageDetailsUseCaseProvider, Provider<MarkMessageAsReadUseCase> markMessageAsReadUseCaseProvider, Provider<DeleteMessagesUseCase> deleteMessagesUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeMessageDetailsUseCaseProvider = observeMessageDetailsUseCaseProvider;
    this.markMessageAsReadUseCaseProvider = markMessageAsReadUseCaseProvider;
    this.deleteMessagesUseCaseProvider = deleteMessagesUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MessageDetailsViewModelFactory get() {
    // The four providers are queried left to right on each call, and the module is called again
    // each time; two injections therefore share objects only if the module or a provider returns
    // shared ones.
    return provideMessageDetailsViewModelFactory(module, observeMessageDetailsUseCaseProvider.get(), markMessageAsReadUseCaseProvider.get(), deleteMessagesUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Stores the providers without calling them, so creating the factory has no side effects on the
   * dependency graph.
   */
  public static MessageDi_ProvideMessageDetailsViewModelFactoryFactory create(MessageDi module, Provider<ObserveMessageDetailsUseCase> observeMessageDetailsUseCaseProvider, Provider<MarkMessageAsReadUseCase> markMessageAsReadUseCaseProvider, Provider<DeleteMessagesUseCase> deleteMessagesUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new MessageDi_ProvideMessageDetailsViewModelFactoryFactory(module, observeMessageDetailsUseCaseProvider, markMessageAsReadUseCaseProvider, deleteMessagesUseCaseProvider, dispatchersProvider);
  }

  public static MessageDetailsViewModelFactory provideMessageDetailsViewModelFactory(MessageDi instance, ObserveMessageDetailsUseCase observeMessageDetailsUseCase, MarkMessageAsReadUseCase markMessageAsReadUseCase, DeleteMessagesUseCase deleteMessagesUseCase, DispatcherProvider dispatchers) {
    // A null from the module method turns into a NullPointerException here rather than reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageDetailsViewModelFactory(observeMessageDetailsUseCase, markMessageAsReadUseCase, deleteMessagesUseCase, dispatchers));
  }
}
