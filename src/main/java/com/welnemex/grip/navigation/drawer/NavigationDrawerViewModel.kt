/*
 * Declares the contract between the navigation drawer UI and its state holder: a drawer view state
 * and drawer state, one-shot events for navigation, message items, failed attachment uploads,
 * institution link urls, card selection and deep link progress or errors, and the input methods
 * the UI calls on drawer movement, selection, footer and entry clicks and dialog results. Factory
 * hides how an instance is obtained for a FragmentActivity. BaseFactory holds every use case,
 * repository and provider and hands them to BaseNavigationDrawerViewModel through a
 * ViewModelProvider scoped to the activity, so all callers using the same activity share one
 * instance that outlives configuration changes.
 */
package com.welnemex.grip.navigation.drawer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.alert.usecase.ObserveAlertsUseCase
import com.welnemex.android.alert.usecase.SyncAlertsUseCase
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.welnemex.BuildTimeLibraryConfiguration
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.conversations.usecase.ObserveUnreadMessageCountUseCase
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.model.InstitutionLinkCard
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkCardsUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.message.MessageItemId
import com.welnemex.android.message.usecase.ObserveMessagesUseCase
import com.welnemex.android.message.usecase.SyncMessagesUseCase
import com.welnemex.android.sync.usecase.SyncInstitution
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.usecase.ObserveFailedAttachmentsUseCase
import com.welnemex.conversations.conversation.persistence.ConversationLocalDataSource
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.SyncConversationUseCase

import java.util.UUID

interface NavigationDrawerViewModel {

    /**
     * The out projection lets an implementation publish a subtype of NavigationDrawerViewState
     * while callers read it as the base type.
     */
    val viewState: NonNullMutableLiveData<out NavigationDrawerViewState>

    /**
     * Navigate to a new page
     */
    val navigation: NavigationLiveEvent

    /**
     * Observe this [SingleLiveEvent] to receive a message item to show
     */
    val navigateToMessageItem: SingleLiveEvent<MessageItemId>

    /**
     * Observe this [SingleLiveEvent] to receive a list of failed attachments to show
     */
    val showFailedAttachmentUploads: SingleLiveEvent<List<Attachment>>

    /**
     * Observe this [SingleLiveEvent] to open an external institution link url
     */
    val launchInstitutionLinkUrl: SingleLiveEvent<Pair<String, String>>

    /**
     * Observe this [SingleLiveEvent] to navigate to an institution link url
     */
    val navigateToInstitutionLinkUrl: SingleLiveEvent<Pair<String, String>>

    /**
     * Observe this [SingleLiveEvent] to show card selection for an institution link
     */
    val navigateToCardSelectionForInstitutionLink: SingleLiveEvent<Pair<InstitutionLink, List<InstitutionLinkCard>>>

    /**
     * Update view model with the state of the drawer.
     */
    fun onDrawerStateChanged(offset: Float)

    /**
     * Tells the view model which selectable entry the drawer should treat as current.
     */
    fun setSelectedItem(selectedItem: SelectableNavigationItem)

    val drawerState: NonNullMutableLiveData<DrawerState>

    /**
     * These three events carry Unit, so each only signals that deep link progress should show or
     * hide or that an error snackbar should appear, with no payload.
     */
    val showProgressForDeepLink: SingleLiveEvent<Unit>
    val dismissProgressForDeepLink: SingleLiveEvent<Unit>
    val showErrorSnackbarForDeepLink: SingleLiveEvent<Unit>

    /**
     * Pairs with footerClickListener on the footer view; the UI reports the expander tap here and
     * expansion comes back through the view state.
     */
    fun onClickUserFooter()

    // Dialog callbacks
    fun onDialogCancelled()
    /**
     * These dialog callbacks receive alert, message, conversation and link ids as plain Strings,
     * unlike the typed MessageItemId emitted by navigateToMessageItem.
     */
    fun onGetAlerts(alertId: String)
    fun onGetMessages(messageId: String)
    fun onGetConversation(conversationId: String)
    fun onNavigateToDeposits()
    fun onNavigateToInstitutionLink(linkId: String)
    fun onDialogClicked(button: DialogButton)
    fun onStartANewConversation()
    /**
     * The drawer's callbacks are supplied with every click, so the implementation gets them
     * together with the tapped entry rather than holding them itself.
     */
    fun onClickNavigationObject(navigationObject: NavigationDrawerListObject, callbacks: NavigationDrawerCallbacks)

    /**
     * Lets UI code get the view model from an activity without knowing the concrete class or any
     * of its dependencies.
     */
    interface Factory {
        fun create(activity: FragmentActivity): NavigationDrawerViewModel
    }

    /**
     * Only stores the local user's UUID and the dependencies; nothing is built until create is
     * called.
     */
    class BaseFactory(
        private val localUserId: UUID,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val userRepository: UserRepository,
        private val observeMessagesUseCase: ObserveMessagesUseCase,
        private val syncMessagesUseCase: SyncMessagesUseCase,
        private val syncAlertsUseCase: SyncAlertsUseCase,
        private val observeAlertsUseCase: ObserveAlertsUseCase,
        private val observeUnreadMessageCount: ObserveUnreadMessageCountUseCase,
        private val schedulers: SchedulerProvider,
        private val createNewConversationUseCase: CreateNewConversationUseCase,
        private val observeFailedAttachmentsUseCase: ObserveFailedAttachmentsUseCase,
        private val syncConversationUseCase: SyncConversationUseCase,
        private val conversationLocalDataSource: ConversationLocalDataSource,
        private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
        private val getInstitutionLinkUrlForAccountUseCase: GetInstitutionLinkUrlForAccountUseCase,
        private val getInstitutionLinkCardsUseCase: GetInstitutionLinkCardsUseCase,
        private val buildTimeLibraryConfiguration: BuildTimeLibraryConfiguration,
        private val getPrimaryInstitutionUseCase: GetPrimaryInstitutionUseCase,
        private val syncInstitution: SyncInstitution,
        private val dispatchers: DispatcherProvider,
        private val developerOptionsManager: DeveloperOptionsManager
    ) : Factory {
        // Each call builds a new ViewModelProvider.Factory, but the provider uses it only when the
        // activity's ViewModelStore holds no BaseNavigationDrawerViewModel yet; otherwise the
        // stored instance is returned and these arguments go unused.
        override fun create(activity: FragmentActivity): NavigationDrawerViewModel {
            // Ignores modelClass and always builds BaseNavigationDrawerViewModel, so it is correct
            // only for the single lookup at the end of create.
            val vmFactory = object : ViewModelProvider.Factory {
                // The cast to T cannot be checked at runtime because of type erasure; it holds
                // because the only class requested is BaseNavigationDrawerViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Arguments are positional, so their order must match the
                    // BaseNavigationDrawerViewModel constructor; note localUserId goes third here
                    // although it is first among BaseFactory's parameters.
                    return BaseNavigationDrawerViewModel(
                        observePrimaryInstitutionUseCase,
                        userRepository,
                        localUserId,
                        observeMessagesUseCase,
                        syncMessagesUseCase,
                        syncAlertsUseCase,
                        observeAlertsUseCase,
                        observeUnreadMessageCount,
                        schedulers,
                        createNewConversationUseCase,
                        observeFailedAttachmentsUseCase,
                        syncConversationUseCase,
                        conversationLocalDataSource,
                        getInstitutionLinkUrlUseCase,
                        getInstitutionLinkUrlForAccountUseCase,
                        getInstitutionLinkCardsUseCase,
                        buildTimeLibraryConfiguration,
                        getPrimaryInstitutionUseCase,
                        syncInstitution,
                        dispatchers,
                        developerOptionsManager
                    ) as T
                }
            }
            // The instance returned is typed as the interface, so callers see only
            // NavigationDrawerViewModel members.
            return ViewModelProvider(activity, vmFactory)[BaseNavigationDrawerViewModel::class.java]
        }
    }
}
