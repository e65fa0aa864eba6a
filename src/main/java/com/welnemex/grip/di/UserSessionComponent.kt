/*
 * Declares the Dagger graph for one local user's session. A builder takes the user's id and any
 * module instances the caller wants to supply, and build() produces a component whose listed
 * modules, together with its parent's bindings, supply every exposed object. Callers either read
 * ready-built objects from the provision properties or pass in objects created elsewhere, such as
 * views and data providers, to have their injected members filled. @Singleton-scoped bindings live
 * as long as one built component, so building another instance yields fresh copies of them.
 * Activity-level graphs are built from this one through activityComponentBuilder and can use all
 * of its bindings.
 */
package com.welnemex.grip.di

import com.welnemex.android.changeprocessor.SyncLayer
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSettingManager
import com.welnemex.android.conversations.ConversationsSyncLayer
import com.welnemex.android.database.DatabaseConfigurationFieldsModule
import com.welnemex.android.database.DatabaseConfigurationModule
import com.welnemex.android.database.conversation.AgentDao
import com.welnemex.android.database.conversation.AttachmentDao
import com.welnemex.android.database.conversation.AuthenticatedFormsDao
import com.welnemex.android.database.conversation.AutoReplyDao
import com.welnemex.android.database.conversation.ChooseNounDao
import com.welnemex.android.database.conversation.ConversationMessagesDao
import com.welnemex.android.database.conversation.ConversationsDao
import com.welnemex.android.database.conversation.DeletionDao
import com.welnemex.android.database.conversation.NounDao
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.device.usecase.DeleteCurrentDeviceUseCase
import com.welnemex.android.document.usecase.ClearCurrentUsersDocumentsUseCase
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.payee.persistence.PayeeDao
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.sync.usecase.SyncRunner
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.conversations.attachment.usecase.ClearCurrentUsersAttachmentFilesUseCase
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase
import com.welnemex.grip.account.AccountsModule
import com.welnemex.grip.activity.PasscodeActivity
import com.welnemex.grip.adapter.InstitutionSearchAdapter
import com.welnemex.grip.alert.AlertsConfigurationModule
import com.welnemex.grip.camera.BaseCameraPreview
import com.welnemex.grip.cardmanagement.CardManagementModule
import com.welnemex.grip.conversations.ConversationsIntegrationModule
import com.welnemex.grip.institution.InstitutionModule
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule
import com.welnemex.grip.loader.DepositListLoader
import com.welnemex.grip.loader.DepositSignUpAccountsLoader
import com.welnemex.grip.loader.dataprovider.AccountListProvider
import com.welnemex.grip.loader.dataprovider.AllSignedInUserEntriesProvider
import com.welnemex.grip.loader.dataprovider.CurrentUserDataProvider
import com.welnemex.grip.loader.dataprovider.DepositDataProvider
import com.welnemex.grip.loader.dataprovider.DepositSignUpAccountsProvider
import com.welnemex.grip.loader.dataprovider.DepositSignUpByAccountsDataProvider
import com.welnemex.grip.loader.dataprovider.InstitutionAbilityProvider
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider
import com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider
import com.welnemex.grip.loader.dataprovider.RemoteDepositDisclaimerProvider
import com.welnemex.grip.manager.PasscodeManager
import com.welnemex.grip.message.MessageModule
import com.welnemex.grip.model.AccountModel
import com.welnemex.grip.model.DatabaseUpdatedBusEventModel
import com.welnemex.grip.model.DepositModel
import com.welnemex.grip.model.InstitutionModel
import com.welnemex.grip.model.TransferModel
import com.welnemex.grip.model.UserModel
import com.welnemex.grip.module.ActivityComponent
import com.welnemex.grip.module.ActivityModule
import com.welnemex.grip.module.DecoratorModule
import com.welnemex.grip.module.FragmentModule
import com.welnemex.grip.module.GripLibModule
import com.welnemex.grip.module.LoginModule
import com.welnemex.grip.module.OperationModule
import com.welnemex.grip.module.SecurityModule
import com.welnemex.grip.module.ServiceModule
import com.welnemex.grip.module.UtilModule
import com.welnemex.grip.navigation.NavigationModule
import com.welnemex.grip.notification.OneSignalPushNotificationManager
import com.welnemex.grip.notification.PushNotificationRoutingUseCase
import com.welnemex.grip.password.PasswordModule
import com.welnemex.grip.payment.BillPayModule
import com.welnemex.grip.settings.SettingsModule
import com.welnemex.grip.smallbusiness.SmallBusinessModule
import com.welnemex.grip.startup.StartupModule
import com.welnemex.grip.transfer.TransferModule
import com.welnemex.grip.transfer.TransferProcessContainerRecyclerView
import com.welnemex.grip.transfer.TransferProcessContainerView
import com.welnemex.grip.transfer.external.ExternalTransferAccountsProvider
import com.welnemex.grip.transfer.interactive.TransferHoursMessageProvider
import com.welnemex.grip.transfer.scheduled.ScheduledTransferDataProvider
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferListProvider
import com.welnemex.grip.widget.HtmlView
import com.welnemex.grip.widget.account.AddAccountVerificationView
import com.welnemex.grip.widget.decorator.FadingViewDecorator
import com.welnemex.grip.widget.deposit.DepositCheckImageView
import com.welnemex.grip.widget.deposit.DepositDetailsThumbnailView
import com.welnemex.grip.widget.deposit.DepositSignUpDisabledProcessView
import com.welnemex.grip.widget.deposit.FinalizeDepositView
import com.welnemex.grip.widget.deposit.UriImageView

import dagger.BindsInstance
import dagger.Subcomponent

import io.ktor.client.HttpClient

import java.time.Clock
import java.util.UUID

import javax.inject.Singleton

/**
 * Subcomponent for a user session
 */
@Subcomponent(
    modules = [
        AccountsModule::class,
        ActivityModule::class,
        AlertsConfigurationModule::class,
        BillPayModule::class,
        CardManagementModule::class,
        ConversationsIntegrationModule::class,
        DatabaseConfigurationModule::class,
        DatabaseConfigurationFieldsModule::class,
        DecoratorModule::class,
        FragmentModule::class,
        GripLibModule::class,
        InstitutionModule::class,
        InstitutionLocationsModule::class,
        LoginModule::class,
        OperationModule::class,
        PasswordModule::class,
        MessageModule::class,
        NavigationModule::class,
        SecurityModule::class,
        ServiceModule::class,
        SettingsModule::class,
        SmallBusinessModule::class,
        StartupModule::class,
        TransferModule::class,
        UtilModule::class
    ]
)
@Singleton
interface UserSessionComponent {
    /**
     * Each build() on the returned builder creates a child graph. That graph sees every binding of
     * this session component, including the bound user id, and adds its own activity-level
     * bindings.
     */
    fun activityComponentBuilder(): ActivityComponent.Builder
    val accountModel: AccountModel
    val agentDao: AgentDao
    val androidDatabaseManager: AndroidDatabaseManager
    val attachmentDao: AttachmentDao
    val authenticatedFormsDao: AuthenticatedFormsDao
    val autoReplyDao: AutoReplyDao
    val bus: GripBus
    val chooseNounDao: ChooseNounDao
    val clearCurrentUsersAttachmentFilesUseCase: ClearCurrentUsersAttachmentFilesUseCase
    val clearCurrentUsersDocumentsUseCase: ClearCurrentUsersDocumentsUseCase
    val clock: Clock
    val conversationAbilitiesLocalDataSource: ConversationAbilitiesLocalDataSource
    val conversationMessagesDao: ConversationMessagesDao
    val conversationsDao: ConversationsDao
    val conversationsSyncLayer: ConversationsSyncLayer
    /**
     * Exposed only as the interface; a module binding decides which implementation backs it. An
     * implementation built by the graph that asks for an unqualified UUID receives the localUserId
     * bound in the builder.
     */
    val darkModeSettingManager: DarkModeSettingManager
    val databaseUpdatedBusEventModel: DatabaseUpdatedBusEventModel
    val deleteCurrentDeviceUseCase: DeleteCurrentDeviceUseCase
    val deletionDao: DeletionDao
    val depositListLoader: DepositListLoader
    val depositModel: DepositModel
    val depositSignUpAccountsLoader: DepositSignUpAccountsLoader
    val dispatchers: DispatcherProvider
    val getRemoteConversationsUseCase: GetRemoteConversationsUseCase
    val httpClient: HttpClient
    val institutionAbilityProvider: InstitutionAbilityProvider
    val institutionLocalDataSource: InstitutionLocalDataSource
    val institutionModel: InstitutionModel
    val nounDao: NounDao
    val oneSignalPushNotificationManager: OneSignalPushNotificationManager
    val passcodeManager: PasscodeManager
    val payeeDao: PayeeDao
    val pushNotificationRoutingUseCase: PushNotificationRoutingUseCase
    val syncLayer: SyncLayer
    val syncRunner: SyncRunner
    val syncStatusModel: SyncStatusModel
    val syncUtil: SyncUtil
    val tableRegistry: TableRegistry
    val taskManager: TaskManager
    val tokenLocalDataSource: TokenLocalDataSource
    val transferModel: TransferModel
    val userLocalDataSource: UserLocalDataSource
    val userModel: UserModel
    fun inject(passcodeActivity: PasscodeActivity)
    fun inject(institutionSearchAdapter: InstitutionSearchAdapter)
    fun inject(baseCameraPreview: BaseCameraPreview)
    fun inject(accountListProvider: AccountListProvider)
    fun inject(allSignedInUserEntriesProvider: AllSignedInUserEntriesProvider)
    fun inject(currentUserDataProvider: CurrentUserDataProvider)
    fun inject(depositDataProvider: DepositDataProvider)
    fun inject(depositSignUpAccountsProvider: DepositSignUpAccountsProvider)
    fun inject(depositSignUpByAccountsDataProvider: DepositSignUpByAccountsDataProvider)
    /**
     * This overload sits alongside the institutionAbilityProvider property. The property returns a
     * graph-built instance, while this method fills one constructed elsewhere.
     */
    fun inject(institutionAbilityProvider: InstitutionAbilityProvider)
    fun inject(institutionBalanceSettingsDataProvider: InstitutionBalanceSettingsDataProvider)
    fun inject(mainInstitutionDataProvider: MainInstitutionDataProvider)
    fun inject(remoteDepositDisclaimerProvider: RemoteDepositDisclaimerProvider)
    fun inject(transferProcessContainerRecyclerView: TransferProcessContainerRecyclerView)
    /**
     * The nested AccountDataProvider type needs its own overload, because members injection works
     * per declared type and injecting the enclosing view does not cover it.
     */
    fun inject(accountDataProvider: TransferProcessContainerView.AccountDataProvider)
    fun inject(transferProcessContainerView: TransferProcessContainerView)
    fun inject(externalTransferAccountsProvider: ExternalTransferAccountsProvider)
    fun inject(transferHoursMessageProvider: TransferHoursMessageProvider)
    fun inject(scheduledTransferDataProvider: ScheduledTransferDataProvider)
    fun inject(scheduledTransferListProvider: ScheduledTransferListProvider)
    fun inject(htmlView: HtmlView)
    fun inject(addAccountVerificationView: AddAccountVerificationView)
    fun inject(fadingViewDecorator: FadingViewDecorator)
    fun inject(depositCheckImageView: DepositCheckImageView)
    fun inject(depositDetailsThumbnailView: DepositDetailsThumbnailView)
    fun inject(depositSignUpDisabledProcessView: DepositSignUpDisabledProcessView)
    fun inject(finalizeDepositView: FinalizeDepositView)
    fun inject(uriImageView: UriImageView)

    /**
     * Setters may be called in any order and return the same builder for chaining; build() comes
     * last.
     */
    @Subcomponent.Builder
    interface Builder {
        fun activityModule(module: ActivityModule): Builder
        // Throws IllegalStateException if localUserId was never set, because Dagger checks every
        // @BindsInstance argument before creating the component. A module with a setter that is
        // left unset is created through its no-argument constructor when it has one; otherwise
        // build() throws the same exception.
        fun build(): UserSessionComponent
        // Module setters hand in a prepared module instance, which lets a caller supply modules
        // that hold state or need constructor arguments. Listed modules without a setter here must
        // be creatable by Dagger on its own.
        fun conversationsModule(conversationsModule: ConversationsIntegrationModule): Builder
        fun databaseFieldsModule(databaseFieldsModule: DatabaseConfigurationFieldsModule): Builder
        fun databaseModule(databaseModule: DatabaseConfigurationModule): Builder
        fun gripLibModule(gripLibModule: GripLibModule): Builder
        // Binds the local user id into this graph as a plain UUID. Any binding here or in activity
        // components that depends on an unqualified UUID receives it. A module that also provides
        // an unqualified UUID would be rejected by Dagger as a duplicate binding.
        @BindsInstance fun localUserId(localUserId: UUID): Builder
        fun operationModule(operationModule: OperationModule): Builder
    }
}
