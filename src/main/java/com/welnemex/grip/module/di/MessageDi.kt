/*
 * Dagger module that wires the message, alert and conversation screens. It binds the alert and
 * message data-source interfaces to SQLite implementations and builds use cases on them. It then
 * passes those use cases into one view model factory per screen, and all six factories are handed
 * to MessageFragmentFactory. None of the provider methods carries a scope annotation, so Dagger
 * calls them again for every injection. The same use case type can therefore reach two view model
 * factories as two separate instances.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.alert.persistence.AlertDao
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.alert.usecase.DeleteAlertsUseCase
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase
import com.welnemex.android.alert.usecase.ObserveAlertsUseCase
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector
import com.welnemex.android.database.alert.SqliteAlertLocalDataSource
import com.welnemex.android.database.message.SqliteMessageLocalDataSource
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.message.persistence.MessageDao
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewModelFactory
import com.welnemex.android.message.presentation.list.MessageListViewModelFactory
import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewModelFactory
import com.welnemex.android.message.usecase.DeleteMessagesUseCase
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase
import com.welnemex.android.message.usecase.ObserveAlertDetailsViewStateUseCase
import com.welnemex.android.message.usecase.ObserveMessageDetailsUseCase
import com.welnemex.android.message.usecase.ObserveMessageListItemsUseCase
import com.welnemex.android.message.view.WelnemexMobileConversationDetailsViewModelFactory
import com.welnemex.android.message.view.MessageDualPaneViewModelFactory
import com.welnemex.android.message.view.MessageFragmentFactory
import com.welnemex.android.message.view.StartAConversationViewModelFactory
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import com.welnemex.conversations.sync.ScreenRegistry
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * Dagger binds each method by its return type, not its name, so the mix of provide-prefixed and
 * bare method names has no effect on lookup. In the fragment factory method, each view model
 * factory arrives as a Provider and is passed on as a get method reference. MessageFragmentFactory
 * thus resolves each factory from the graph only when it calls that function, and again on every
 * call. The arguments to the MessageFragmentFactory constructor are positional and must match its
 * declared order. The provider method's own parameter order is free, which is why screenRegistry
 * and deepLinkNavigator appear in a different order in the two lists.
 */
@Module
class MessageDi {

  // presentation

  @Provides
  fun provideMessageFragmentFactory(
    alertDetailsViewModelFactory: Provider<AlertDetailsViewModelFactory>,
    messageDetailsViewModelFactory: Provider<MessageDetailsViewModelFactory>,
    welnemexMobileConversationDetailsViewModelFactory: Provider<WelnemexMobileConversationDetailsViewModelFactory>,
    messageListViewModelFactory: Provider<MessageListViewModelFactory>,
    messageDualPaneViewModelFactory: Provider<MessageDualPaneViewModelFactory>,
    startAConversationViewModelFactory: Provider<StartAConversationViewModelFactory>,
    @Named("baseUrl") baseUrl: String,
    okHttpClient: OkHttpClient,
    darkModeDetector: DarkModeDetector,
    deepLinkNavigator: DeepLinkNavigator,
    screenRegistry: ScreenRegistry
  ): MessageFragmentFactory =
    MessageFragmentFactory(
      alertDetailsViewModelFactory::get,
      messageDetailsViewModelFactory::get,
      welnemexMobileConversationDetailsViewModelFactory::get,
      messageListViewModelFactory::get,
      messageDualPaneViewModelFactory::get,
      startAConversationViewModelFactory::get,
      baseUrl,
      okHttpClient,
      darkModeDetector,
      screenRegistry,
      deepLinkNavigator
    )

  /**
   * The dual-pane screen gets only the conversation-creation use case.
   */
  @Provides
  fun provideMessageDualPaneViewModelFactory(
    createNewConversationUseCase: CreateNewConversationUseCase
  ): MessageDualPaneViewModelFactory =
    MessageDualPaneViewModelFactory(
      createNewConversationUseCase
    )

  /**
   * Bundles the observe, mark-read and delete use cases for a single message together with the
   * dispatcher provider the view model runs its work on.
   */
  @Provides
  fun provideMessageDetailsViewModelFactory(
    observeMessageDetailsUseCase: ObserveMessageDetailsUseCase,
    markMessageAsReadUseCase: MarkMessageAsReadUseCase,
    deleteMessagesUseCase: DeleteMessagesUseCase,
    dispatchers: DispatcherProvider
  ): MessageDetailsViewModelFactory =
    MessageDetailsViewModelFactory(
      observeMessageDetailsUseCase,
      markMessageAsReadUseCase,
      deleteMessagesUseCase,
      dispatchers
    )

  /**
   * The return type is inferred from the constructor call, and that inferred type is the binding
   * key, so changing the expression changes what this method provides.
   */
  @Provides
  fun observeMessageDetailsUseCase(
    messageDataSource: MessageLocalDataSource
  ) = ObserveMessageDetailsUseCase(messageDataSource)

  /**
   * The only place that chooses the alert storage implementation: every alert use case in this
   * module depends on the AlertLocalDataSource interface bound here.
   */
  @Provides
  fun provideAlertLocalDataSource(alertDao: AlertDao): AlertLocalDataSource =
    SqliteAlertLocalDataSource(alertDao)

  /**
   * The message counterpart of the alert binding above; every message use case here receives this
   * SQLite-backed source through the interface.
   */
  @Provides
  fun provideMessageLocalDataSource(messageDao: MessageDao): MessageLocalDataSource =
    SqliteMessageLocalDataSource(messageDao)

  /**
   * The list use case draws on four inputs: conversations, stored messages, stored alerts and the
   * primary institution.
   */
  @Provides
  fun observeMessageListItemsUseCase(
    observeConversationsUseCase: GetConversationsUseCase,
    messageDataSource: MessageLocalDataSource,
    alertLocalDataSource: AlertLocalDataSource,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase
  ): ObserveMessageListItemsUseCase =
    ObserveMessageListItemsUseCase(
      observeConversationsUseCase,
      messageDataSource,
      alertLocalDataSource,
      observePrimaryInstitutionUseCase
    )

  /**
   * Besides the alert source, marking an alert read takes the injected current-time provider
   * rather than reading the clock directly.
   */
  @Provides
  fun markAlertAsReadUseCase(
    alertLocalDataSource: AlertLocalDataSource,
    currentTimeProvider: DateUtil.CurrentTimeProvider
  ): MarkAlertAsReadUseCase =
    MarkAlertAsReadUseCase(
      alertLocalDataSource,
      currentTimeProvider
    )

  /**
   * Despite its name, this method provides MarkMessageAsReadUseCase and is the binding Dagger uses
   * wherever that type is requested.
   */
  @Provides
  fun updateMessageReadStatusUseCase(
    messageDataSource: MessageLocalDataSource,
    currentTimeProvider: DateUtil.CurrentTimeProvider
  ): MarkMessageAsReadUseCase =
    MarkMessageAsReadUseCase(
      messageDataSource,
      currentTimeProvider
    )

  /**
   * Deletion of alerts needs only the alert data source.
   */
  @Provides
  fun deleteAlertsUseCase(
    alertLocalDataSource: AlertLocalDataSource
  ): DeleteAlertsUseCase =
    DeleteAlertsUseCase(alertLocalDataSource)

  /**
   * Deletion of messages needs only the message data source.
   */
  @Provides
  fun deleteMessagesUseCase(
    messageDataSource: MessageLocalDataSource
  ): DeleteMessagesUseCase =
    DeleteMessagesUseCase(messageDataSource)

  /**
   * Observing alerts depends only on the alert data source.
   */
  @Provides
  fun observeAlertsUseCase(
    alertLocalDataSource: AlertLocalDataSource
  ): ObserveAlertsUseCase =
    ObserveAlertsUseCase(alertLocalDataSource)

  /**
   * With ten dependencies, the list screen's factory is the widest in this module. It covers
   * read-marking and deletion for conversations, alerts and messages, plus archiving, the screen
   * registry and dispatchers. Its mark-read and delete use cases are built fresh here and are not
   * the instances the detail factories receive.
   */
  @Provides
  fun messageListViewModelFactory(
    observeMessageListItemsUseCase: ObserveMessageListItemsUseCase,
    createNewConversationUseCase: CreateNewConversationUseCase,
    markConversationAsReadUseCase: MarkConversationAsReadUseCase,
    markAlertAsReadUseCase: MarkAlertAsReadUseCase,
    markMessageAsReadUseCase: MarkMessageAsReadUseCase,
    deleteAlertsUseCase: DeleteAlertsUseCase,
    deleteMessagesUseCase: DeleteMessagesUseCase,
    archiveConversationUseCase: ArchiveConversationUseCase,
    screenRegistry: ScreenRegistry,
    dispatcherProvider: DispatcherProvider
  ): MessageListViewModelFactory =
    MessageListViewModelFactory(
      observeMessageListItemsUseCase,
      createNewConversationUseCase,
      markConversationAsReadUseCase,
      markAlertAsReadUseCase,
      markMessageAsReadUseCase,
      deleteAlertsUseCase,
      deleteMessagesUseCase,
      archiveConversationUseCase,
      screenRegistry,
      dispatcherProvider
    )

  /**
   * Mirrors the message details wiring for alerts, with a dedicated view-state use case in place
   * of a raw observe use case.
   */
  @Provides
  fun provideAlertDetailsViewModelFactory(
    observeAlertDetailsViewStateUseCase: ObserveAlertDetailsViewStateUseCase,
    markAlertAsReadUseCase: MarkAlertAsReadUseCase,
    deleteAlertsUseCase: DeleteAlertsUseCase,
    dispatchers: DispatcherProvider
  ): AlertDetailsViewModelFactory =
    AlertDetailsViewModelFactory(
      observeAlertDetailsViewStateUseCase,
      markAlertAsReadUseCase,
      deleteAlertsUseCase,
      dispatchers
    )

  /**
   * Builds the alert detail view state from the alert data source alone.
   */
  @Provides
  fun observeAlertDetailsViewStateUseCase(
    alertLocalDataSource: AlertLocalDataSource
  ): ObserveAlertDetailsViewStateUseCase =
    ObserveAlertDetailsViewStateUseCase(alertLocalDataSource)

  /**
   * The conversation details screen depends solely on the joined-agents lookup.
   */
  @Provides
  fun provideWelnemexMobileConversationDetailsViewModelFactory(
    getJoinedAgentsUseCase: GetJoinedAgentsUseCase
  ): WelnemexMobileConversationDetailsViewModelFactory =
    WelnemexMobileConversationDetailsViewModelFactory(
      getJoinedAgentsUseCase
    )

  /**
   * Pairs a use case that syncs institution details with one that observes them, so the screen can
   * trigger a refresh and also read the result.
   */
  @Provides
  fun startAConversationViewModelFactory(
    syncInstitutionDetailsUseCase: SyncInstitutionDetailsUseCase,
    observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase
  ): StartAConversationViewModelFactory =
    StartAConversationViewModelFactory(
      syncInstitutionDetailsUseCase,
      observeInstitutionDetailsUseCase
    )
}
