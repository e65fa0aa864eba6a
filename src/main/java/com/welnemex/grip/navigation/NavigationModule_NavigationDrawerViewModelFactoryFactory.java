/*
 * Produces a NavigationDrawerViewModel.Factory by handing 21 dependencies to NavigationModule's
 * navigationDrawerViewModelFactory method. They cover the local user id, the primary institution,
 * messages, alerts, unread counts, conversations and attachments, institution links, build
 * configuration, two threading helpers and developer options. The constructor and create() only
 * store the module and one provider per dependency. get() resolves every provider in field order
 * and forwards the values in that same order, which must match the module method's parameter list.
 * The static navigationDrawerViewModelFactory method makes the same call for callers holding ready
 * values, and the null check on its result is the only check made.
 */
package com.welnemex.grip.navigation;

import com.welnemex.android.alert.usecase.ObserveAlertsUseCase;
import com.welnemex.android.alert.usecase.SyncAlertsUseCase;
import com.welnemex.android.common.ui.welnemex.BuildTimeLibraryConfiguration;
import com.welnemex.android.conversations.usecase.ObserveUnreadMessageCountUseCase;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkCardsUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.message.usecase.ObserveMessagesUseCase;
import com.welnemex.android.message.usecase.SyncMessagesUseCase;
import com.welnemex.android.sync.usecase.SyncInstitution;
import com.welnemex.android.user.persistence.UserRepository;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.conversations.attachment.usecase.ObserveFailedAttachmentsUseCase;
import com.welnemex.conversations.conversation.persistence.ConversationLocalDataSource;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.conversations.conversation.usecase.SyncConversationUseCase;
import com.welnemex.grip.navigation.drawer.NavigationDrawerViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.UUID;
import javax.inject.Provider;

public final class NavigationModule_NavigationDrawerViewModelFactoryFactory implements Factory<NavigationDrawerViewModel.Factory> {
  /**
   * Receiver of the navigationDrawerViewModelFactory call, held so that get() can call the
   * module's method each time.
   */
  private final NavigationModule module;

  /**
   * Gives the UUID that goes first to the module method. ZelleDi_EnrollmentStatusStorageFactory
   * takes a Provider of the same UUID type for its local user id.
   */
  private final Provider<UUID> localUserIdProvider;

  /**
   * The primary institution reaches the module by two routes: this observing use case and
   * GetPrimaryInstitutionUseCase further down. Both are passed, and neither replaces the other.
   */
  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The message use cases come as an observe-then-sync pair. The alert use cases that follow
   * reverse that order, sync first, so keep positions straight when editing.
   */
  private final Provider<ObserveMessagesUseCase> observeMessagesUseCaseProvider;

  private final Provider<SyncMessagesUseCase> syncMessagesUseCaseProvider;

  private final Provider<SyncAlertsUseCase> syncAlertsUseCaseProvider;

  private final Provider<ObserveAlertsUseCase> observeAlertsUseCaseProvider;

  /**
   * SchedulerProvider goes eighth and a separate DispatcherProvider goes twentieth. The module
   * receives both, so neither stands in for the other.
   */
  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * The same type that NavigationModule_ObserveUnreadMessageCountUseCaseFactory builds from a
   * ConversationsDao; the drawer takes it through its own Provider.
   */
  private final Provider<ObserveUnreadMessageCountUseCase> observeUnreadMessageCountUseCaseProvider;

  /**
   * This and the next three dependencies, down to conversationLocalDataSourceProvider, come from
   * the conversations packages. The unread count use case above comes from the android
   * conversations package instead.
   */
  private final Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

  private final Provider<ObserveFailedAttachmentsUseCase> observeFailedAttachmentsUseCaseProvider;

  private final Provider<SyncConversationUseCase> syncConversationUseCaseProvider;

  private final Provider<ConversationLocalDataSource> conversationLocalDataSourceProvider;

  /**
   * Three institution-link use cases follow, for a URL, a URL for an account and cards. They are
   * passed in this order as the fourteenth to sixteenth arguments.
   */
  private final Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider;

  private final Provider<GetInstitutionLinkUrlForAccountUseCase> getInstitutionLinkUrlForAccountUseCaseProvider;

  private final Provider<GetInstitutionLinkCardsUseCase> getInstitutionLinkCardsUseCaseProvider;

  /**
   * Passed seventeenth, between the institution-link cards use case and
   * GetPrimaryInstitutionUseCase.
   */
  private final Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider;

  private final Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider;

  private final Provider<SyncInstitution> syncInstitutionProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Last of the 21 dependencies, and so the last argument to the module method.
   */
  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  /**
   * Stores references only and checks none of them. A null provider surfaces as a
   * NullPointerException the first time get() calls it.
   */
  public NavigationModule_NavigationDrawerViewModelFactoryFactory(NavigationModule module, Provider<UUID> localUserIdProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<UserRepository> userRepositoryProvider, Provider<ObserveMessagesUseCase> observeMessagesUseCaseProvider, Provider<SyncMessagesUseCase> syncMessagesUseCaseProvider, Provider<SyncAlertsUseCase> syncAlertsUseCaseProvider, Provider<ObserveAlertsUseCase> observeAlertsUseCaseProvider, Provider<SchedulerProvider> schedulersProvider, Provider<ObserveUnreadMessageCountUseCase> observeUnreadMessageCountUseCaseProvider, Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider, Provider<ObserveFailedAttachmentsUseCase> observeFailedAttachmentsUseCaseProvider, Provider<SyncConversationUseCase> syncConversationUseCaseProvider, Provider<ConversationLocalDataSource> conversationLocalDataSourceProvider, Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider, Provider<GetInstitutionLinkUrlForAccountUseCase> getInstitutionLinkUrlForAccountUseCaseProvider, Provider<GetInstitutionLinkCardsUseCase> getInstitutionLinkCardsUseCaseProvider, Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider, Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider, Provider<SyncInstitution> syncInstitutionProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    this.module = module;
    this.localUserIdProvider = localUserIdProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.observeMessagesUseCaseProvider = observeMessagesUseCaseProvider;
    this.syncMessagesUseCaseProvider = syncMessagesUseCaseProvider;
    this.syncAlertsUseCaseProvider = syncAlertsUseCaseProvider;
    this.observeAlertsUseCaseProvider = observeAlertsUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.observeUnreadMessageCountUseCaseProvider = observeUnreadMessageCountUseCaseProvider;
    this.createNewConversationUseCaseProvider = createNewConversationUseCaseProvider;
    this.observeFailedAttachmentsUseCaseProvider = observeFailedAttachmentsUseCaseProvider;
    this.syncConversationUseCaseProvider = syncConversationUseCaseProvider;
    this.conversationLocalDataSourceProvider = conversationLocalDataSourceProvider;
    this.getInstitutionLinkUrlUseCaseProvider = getInstitutionLinkUrlUseCaseProvider;
    this.getInstitutionLinkUrlForAccountUseCaseProvider = getInstitutionLinkUrlForAccountUseCaseProvider;
    this.getInstitutionLinkCardsUseCaseProvider = getInstitutionLinkCardsUseCaseProvider;
    this.buildTimeLibraryConfigurationProvider = buildTimeLibraryConfigurationProvider;
    this.getPrimaryInstitutionUseCaseProvider = getPrimaryInstitutionUseCaseProvider;
    this.syncInstitutionProvider = syncInstitutionProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
  }

  @Override
  public NavigationDrawerViewModel.Factory get() {
    // Resolves all 21 providers on every call, in field order. Because arguments are evaluated
    // left to right, an exception from one provider leaves the ones after it untouched and the
    // module method is not reached.
    return navigationDrawerViewModelFactory(module, localUserIdProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), userRepositoryProvider.get(), observeMessagesUseCaseProvider.get(), syncMessagesUseCaseProvider.get(), syncAlertsUseCaseProvider.get(), observeAlertsUseCaseProvider.get(), schedulersProvider.get(), observeUnreadMessageCountUseCaseProvider.get(), createNewConversationUseCaseProvider.get(), observeFailedAttachmentsUseCaseProvider.get(), syncConversationUseCaseProvider.get(), conversationLocalDataSourceProvider.get(), getInstitutionLinkUrlUseCaseProvider.get(), getInstitutionLinkUrlForAccountUseCaseProvider.get(), getInstitutionLinkCardsUseCaseProvider.get(), buildTimeLibraryConfigurationProvider.get(), getPrimaryInstitutionUseCaseProvider.get(), syncInstitutionProvider.get(), dispatchersProvider.get(), developerOptionsManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same 22 arguments in the same order.
   */
  public static NavigationModule_NavigationDrawerViewModelFactoryFactory create(NavigationModule module, Provider<UUID> localUserIdProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<UserRepository> userRepositoryProvider, Provider<ObserveMessagesUseCase> observeMessagesUseCaseProvider, Provider<SyncMessagesUseCase> syncMessagesUseCaseProvider, Provider<SyncAlertsUseCase> syncAlertsUseCaseProvider, Provider<ObserveAlertsUseCase> observeAlertsUseCaseProvider, Provider<SchedulerProvider> schedulersProvider, Provider<ObserveUnreadMessageCountUseCase> observeUnreadMessageCountUseCaseProvider, Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider, Provider<ObserveFailedAttachmentsUseCase> observeFailedAttachmentsUseCaseProvider, Provider<SyncConversationUseCase> syncConversationUseCaseProvider, Provider<ConversationLocalDataSource> conversationLocalDataSourceProvider, Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider, Provider<GetInstitutionLinkUrlForAccountUseCase> getInstitutionLinkUrlForAccountUseCaseProvider, Provider<GetInstitutionLinkCardsUseCase> getInstitutionLinkCardsUseCaseProvider, Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider, Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider, Provider<SyncInstitution> syncInstitutionProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    return new NavigationModule_NavigationDrawerViewModelFactoryFactory(module, localUserIdProvider, observePrimaryInstitutionUseCaseProvider, userRepositoryProvider, observeMessagesUseCaseProvider, syncMessagesUseCaseProvider, syncAlertsUseCaseProvider, observeAlertsUseCaseProvider, schedulersProvider, observeUnreadMessageCountUseCaseProvider, createNewConversationUseCaseProvider, observeFailedAttachmentsUseCaseProvider, syncConversationUseCaseProvider, conversationLocalDataSourceProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkUrlForAccountUseCaseProvider, getInstitutionLinkCardsUseCaseProvider, buildTimeLibraryConfigurationProvider, getPrimaryInstitutionUseCaseProvider, syncInstitutionProvider, dispatchersProvider, developerOptionsManagerProvider);
  }

  /**
   * Parameter order mirrors get() and the module method: localUserId first and
   * developerOptionsManager last, with schedulers eighth and dispatchers twentieth.
   */
  public static NavigationDrawerViewModel.Factory navigationDrawerViewModelFactory(NavigationModule instance, UUID localUserId, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, UserRepository userRepository, ObserveMessagesUseCase observeMessagesUseCase, SyncMessagesUseCase syncMessagesUseCase, SyncAlertsUseCase syncAlertsUseCase, ObserveAlertsUseCase observeAlertsUseCase, SchedulerProvider schedulers, ObserveUnreadMessageCountUseCase observeUnreadMessageCountUseCase, CreateNewConversationUseCase createNewConversationUseCase, ObserveFailedAttachmentsUseCase observeFailedAttachmentsUseCase, SyncConversationUseCase syncConversationUseCase, ConversationLocalDataSource conversationLocalDataSource, GetInstitutionLinkUrlUseCase getInstitutionLinkUrlUseCase, GetInstitutionLinkUrlForAccountUseCase getInstitutionLinkUrlForAccountUseCase, GetInstitutionLinkCardsUseCase getInstitutionLinkCardsUseCase, BuildTimeLibraryConfiguration buildTimeLibraryConfiguration, GetPrimaryInstitutionUseCase getPrimaryInstitutionUseCase, SyncInstitution syncInstitution, DispatcherProvider dispatchers, DeveloperOptionsManager developerOptionsManager) {
    // checkNotNullFromProvides returns the module's result unchanged and throws a
    // NullPointerException only when that result is null.
    return Preconditions.checkNotNullFromProvides(instance.navigationDrawerViewModelFactory(localUserId, observePrimaryInstitutionUseCase, userRepository, observeMessagesUseCase, syncMessagesUseCase, syncAlertsUseCase, observeAlertsUseCase, schedulers, observeUnreadMessageCountUseCase, createNewConversationUseCase, observeFailedAttachmentsUseCase, syncConversationUseCase, conversationLocalDataSource, getInstitutionLinkUrlUseCase, getInstitutionLinkUrlForAccountUseCase, getInstitutionLinkCardsUseCase, buildTimeLibraryConfiguration, getPrimaryInstitutionUseCase, syncInstitution, dispatchers, developerOptionsManager));
  }
}
