/*
 * Supplies a MessageListViewModelFactory that the MessageDi module assembles from ten
 * dependencies: five message and alert use cases, three conversation use cases, a ScreenRegistry
 * and a DispatcherProvider. The class stores eleven references, the module plus one Provider per
 * dependency, and resolves nothing until get(). Each get() call then reads all ten providers in
 * declaration order. It hands the values to the static method, which forwards them to the module
 * and refuses a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.usecase.DeleteAlertsUseCase;
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase;
import com.welnemex.android.message.presentation.list.MessageListViewModelFactory;
import com.welnemex.android.message.usecase.DeleteMessagesUseCase;
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase;
import com.welnemex.android.message.usecase.ObserveMessageListItemsUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase;
import com.welnemex.conversations.sync.ScreenRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDi_MessageListViewModelFactoryFactory implements Factory<MessageListViewModelFactory> {
  private final MessageDi module;

  /**
   * The providers are held unresolved, so building this factory does not build any use case, and
   * the component can wire providers before their targets exist.
   */
  private final Provider<ObserveMessageListItemsUseCase> observeMessageListItemsUseCaseProvider;

  private final Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

  private final Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider;

  private final Provider<MarkAlertAsReadUseCase> markAlertAsReadUseCaseProvider;

  private final Provider<MarkMessageAsReadUseCase> markMessageAsReadUseCaseProvider;

  private final Provider<DeleteAlertsUseCase> deleteAlertsUseCaseProvider;

  private final Provider<DeleteMessagesUseCase> deleteMessagesUseCaseProvider;

  private final Provider<ArchiveConversationUseCase> archiveConversationUseCaseProvider;

  /**
   * This provider and the use-case providers are read once per get() call, so each new view-model
   * factory gets whatever instances those bindings supply at that moment.
   */
  private final Provider<ScreenRegistry> screenRegistryProvider;

  /**
   * Supplies the DispatcherProvider that the module passes to the view-model factory; it is
   * resolved last, after every use case and the ScreenRegistry.
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Parameter order here, in create() and in the static method must stay aligned with the module
   * method; all ten types differ, so a mismatch shows up as a compile error, not a wrong binding.
   */
  public MessageDi_MessageListViewModelFactoryFactory(MessageDi module, Provider<ObserveMessageListItemsUseCase> observeMessageListItemsUseCaseProvider, Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider, Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider, Provider<MarkAlertAsReadUseCase> markAlertAsReadUseCaseProvider, Provider<MarkMessageAsReadUseCase> markMessageAsReadUseCaseProvider, Provider<DeleteAlertsUseCase> deleteAlertsUseCaseProvider, Provider<DeleteMessagesUseCase> deleteMessagesUseCaseProvider, Provider<ArchiveConversationUseCase> archiveConversationUseCaseProvider, Provider<ScreenRegistry> screenRegistryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.observeMessageListItemsUseCaseProvider = observeMessageListItemsUseCaseProvider;
    this.createNewConversationUseCaseProvider = createNewConversationUseCaseProvider;
    this.markConversationAsReadUseCaseProvider = markConversationAsReadUseCaseProvider;
    this.markAlertAsReadUseCaseProvider = markAlertAsReadUseCaseProvider;
    this.markMessageAsReadUseCaseProvider = markMessageAsReadUseCaseProvider;
    this.deleteAlertsUseCaseProvider = deleteAlertsUseCaseProvider;
    this.deleteMessagesUseCaseProvider = deleteMessagesUseCaseProvider;
    this.archiveConversationUseCaseProvider = archiveConversationUseCaseProvider;
    this.screenRegistryProvider = screenRegistryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public MessageListViewModelFactory get() {
    // Java evaluates these ten get() calls left to right, so if one provider throws, the ones
    // after it are not resolved and no view-model factory is built.
    return messageListViewModelFactory(module, observeMessageListItemsUseCaseProvider.get(), createNewConversationUseCaseProvider.get(), markConversationAsReadUseCaseProvider.get(), markAlertAsReadUseCaseProvider.get(), markMessageAsReadUseCaseProvider.get(), deleteAlertsUseCaseProvider.get(), deleteMessagesUseCaseProvider.get(), archiveConversationUseCaseProvider.get(), screenRegistryProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Mirrors the constructor exactly; callers pass the module first and then the providers in the
   * same ten-slot order.
   */
  public static MessageDi_MessageListViewModelFactoryFactory create(MessageDi module, Provider<ObserveMessageListItemsUseCase> observeMessageListItemsUseCaseProvider, Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider, Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider, Provider<MarkAlertAsReadUseCase> markAlertAsReadUseCaseProvider, Provider<MarkMessageAsReadUseCase> markMessageAsReadUseCaseProvider, Provider<DeleteAlertsUseCase> deleteAlertsUseCaseProvider, Provider<DeleteMessagesUseCase> deleteMessagesUseCaseProvider, Provider<ArchiveConversationUseCase> archiveConversationUseCaseProvider, Provider<ScreenRegistry> screenRegistryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new MessageDi_MessageListViewModelFactoryFactory(module, observeMessageListItemsUseCaseProvider, createNewConversationUseCaseProvider, markConversationAsReadUseCaseProvider, markAlertAsReadUseCaseProvider, markMessageAsReadUseCaseProvider, deleteAlertsUseCaseProvider, deleteMessagesUseCaseProvider, archiveConversationUseCaseProvider, screenRegistryProvider, dispatcherProviderProvider);
  }

  public static MessageListViewModelFactory messageListViewModelFactory(MessageDi instance, ObserveMessageListItemsUseCase observeMessageListItemsUseCase, CreateNewConversationUseCase createNewConversationUseCase, MarkConversationAsReadUseCase markConversationAsReadUseCase, MarkAlertAsReadUseCase markAlertAsReadUseCase, MarkMessageAsReadUseCase markMessageAsReadUseCase, DeleteAlertsUseCase deleteAlertsUseCase, DeleteMessagesUseCase deleteMessagesUseCase, ArchiveConversationUseCase archiveConversationUseCase, ScreenRegistry screenRegistry, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.messageListViewModelFactory(observeMessageListItemsUseCase, createNewConversationUseCase, markConversationAsReadUseCase, markAlertAsReadUseCase, markMessageAsReadUseCase, deleteAlertsUseCase, deleteMessagesUseCase, archiveConversationUseCase, screenRegistry, dispatcherProvider));
  }
}
