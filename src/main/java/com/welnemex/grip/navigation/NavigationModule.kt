/*
 * Supplies the Dagger bindings for the app's top-level navigation layer. It provides the view
 * model factories for the navigation drawer, app review and EULA screens, each built directly from
 * the parameters Dagger resolves. It also provides the unread-message-count use case, and the
 * composite WelnemexMobileFragmentFactory that hands fragment creation to per-feature factories.
 * The feature factories and most of the use cases requested here come from the included feature
 * modules or elsewhere in the installing component. The providers keep no state of their own and
 * need no call order. Dagger decides when each one runs, based on what is injected.
 */
package com.welnemex.grip.navigation

import com.welnemex.android.account.view.AccountFragmentFactory
import com.welnemex.android.ach.view.AchFragmentFactory
import com.welnemex.android.alert.usecase.ObserveAlertsUseCase
import com.welnemex.android.alert.usecase.SyncAlertsUseCase
import com.welnemex.android.alertconfig.di.AlertConfigFragmentFactory
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.appreview.usecase.ShouldReviewAppUseCase
import com.welnemex.android.auth.twofactor.TwoFactorFragmentFactory
import com.welnemex.android.common.ui.welnemex.BuildTimeLibraryConfiguration
import com.welnemex.android.common.ui.dialog.DialogFragmentFactory
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory
import com.welnemex.android.conversations.usecase.ObserveUnreadMessageCountUseCase
import com.welnemex.android.dashboard.view.DashboardFragmentFactory
import com.welnemex.android.database.conversation.ConversationsDao
import com.welnemex.android.database.conversation.SqliteConversationLocalDataSource
import com.welnemex.android.developeroptions.DeveloperOptionsFragmentFactory
import com.welnemex.android.document.di.DocumentFragmentFactory
import com.welnemex.android.ensenta.di.EnsentaFragmentFactory
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountFragmentFactory
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountsDialogFragmentFactory
import com.welnemex.android.fscc.FsccFragmentFactory
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragmentFactory
import com.welnemex.android.institution.navigation.InstitutionFragmentFactory
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkCardsUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.message.usecase.ObserveMessagesUseCase
import com.welnemex.android.message.usecase.SyncMessagesUseCase
import com.welnemex.android.message.view.MessageFragmentFactory
import com.welnemex.android.organization.OrganizationFragmentFactory
import com.welnemex.android.payee.view.PayeeFragmentFactory
import com.welnemex.android.payment.PaymentFragmentFactory
import com.welnemex.android.paymentcard.navigation.CardManagementFragmentFactory
import com.welnemex.android.settings.view.SettingsFragmentFactory
import com.welnemex.android.sync.usecase.SyncInstitution
import com.welnemex.android.transaction.view.TransactionFragmentFactory
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.user.view.UserFragmentFactory
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.conversations.attachment.usecase.ObserveFailedAttachmentsUseCase
import com.welnemex.conversations.conversation.persistence.ConversationLocalDataSource
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.SyncConversationUseCase
import com.welnemex.grip.appreview.AppReviewViewModel
import com.welnemex.grip.eula.EulaViewModel
import com.welnemex.grip.module.di.AccountDi
import com.welnemex.grip.module.di.AchDi
import com.welnemex.grip.module.di.AlertConfigDi
import com.welnemex.grip.module.di.AskUsAboutThisNounDialogFragmentFactory
import com.welnemex.grip.module.di.AuthDi
import com.welnemex.grip.module.di.BottomSheetDialogFragmentFactory
import com.welnemex.grip.module.di.CardManagementDi
import com.welnemex.grip.module.di.CoilDi
import com.welnemex.grip.module.di.DashboardDi
import com.welnemex.grip.module.di.DepositDi
import com.welnemex.grip.module.di.DeveloperOptionsDi
import com.welnemex.grip.module.di.DialogDi
import com.welnemex.grip.module.di.DocumentDi
import com.welnemex.grip.module.di.EnsentaDi
import com.welnemex.grip.module.di.EulaFragmentFactory
import com.welnemex.grip.module.di.ExternalTransferAccountDi
import com.welnemex.grip.module.di.FsccDi
import com.welnemex.grip.module.di.HighRiskDi
import com.welnemex.grip.module.di.InstitutionDi
import com.welnemex.grip.module.di.InstitutionLinkDi
import com.welnemex.grip.module.di.MessageDi
import com.welnemex.grip.module.di.OrganizationDi
import com.welnemex.grip.module.di.PayeeDi
import com.welnemex.grip.module.di.PaymentCardDi
import com.welnemex.grip.module.di.PaymentDi
import com.welnemex.grip.module.di.RecoveryDi
import com.welnemex.grip.module.di.SettingsDi
import com.welnemex.grip.module.di.TransactionDi
import com.welnemex.grip.module.di.TwoFactorDi
import com.welnemex.grip.module.di.UserDi
import com.welnemex.grip.module.di.ZelleDi
import com.welnemex.grip.navigation.drawer.NavigationDrawerViewModel
import com.welnemex.grip.payment.EditPayeeFragmentFactory
import com.welnemex.grip.user.recovery.RecoveryFragmentFactory
import com.welnemex.zelle.ui.di.ZelleFragmentFactory
import dagger.Module
import dagger.Provides
import java.util.UUID
import javax.inject.Named
import javax.inject.Provider

/**
 * Every module listed here is pulled into whichever component installs NavigationModule. The
 * fragment factories and use cases requested below must be bound somewhere in that component.
 * Dagger checks this at compile time, so dropping an entry whose bindings are still requested
 * breaks the build, unless the same binding comes from elsewhere in the component. A feature whose
 * fragments should be created through WelnemexMobileFragmentFactory also needs a Provider parameter
 * and a matching lambda in welnemexMobileFragmentFactory, in the position its constructor expects.
 */
@Module(
    includes = [
        AccountDi::class,
        AchDi::class,
        AlertConfigDi::class,
        AuthDi::class,
        CardManagementDi::class,
        CoilDi::class,
        DashboardDi::class,
        DepositDi::class,
        DeveloperOptionsDi::class,
        DialogDi::class,
        DocumentDi::class,
        EnsentaDi::class,
        ExternalTransferAccountDi::class,
        FsccDi::class,
        HighRiskDi::class,
        InstitutionDi::class,
        InstitutionLinkDi::class,
        MessageDi::class,
        OrganizationDi::class,
        PayeeDi::class,
        PaymentDi::class,
        PaymentCardDi::class,
        RecoveryDi::class,
        SettingsDi::class,
        TransactionDi::class,
        TwoFactorDi::class,
        UserDi::class,
        ZelleDi::class
    ]
)
/**
 * Holds the app-level navigation bindings. None of the provider methods carry a scope, so every
 * injection point gets a newly built factory. The class and welnemexMobileFragmentFactory are open so
 * a subclass can supply a different WelnemexMobileFragmentFactory; the other providers stay final. In
 * welnemexMobileFragmentFactory each Provider is wrapped in a lambda that calls get(). A feature's
 * fragment factory, and the graph behind it, is therefore only built when
 * WelnemexMobileFragmentFactory invokes that lambda. It is built again on every later invocation
 * unless that factory's own binding is scoped.
 */
open class NavigationModule {

    /**
     * Provides a [NavigationDrawerViewModel.Factory] given its dependencies.
     */
    @Provides
    fun navigationDrawerViewModelFactory(
        @Named("localUserId") localUserId: UUID,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        userRepository: UserRepository,
        observeMessagesUseCase: ObserveMessagesUseCase,
        syncMessagesUseCase: SyncMessagesUseCase,
        syncAlertsUseCase: SyncAlertsUseCase,
        observeAlertsUseCase: ObserveAlertsUseCase,
        schedulers: SchedulerProvider,
        observeUnreadMessageCountUseCase: ObserveUnreadMessageCountUseCase,
        createNewConversationUseCase: CreateNewConversationUseCase,
        observeFailedAttachmentsUseCase: ObserveFailedAttachmentsUseCase,
        syncConversationUseCase: SyncConversationUseCase,
        conversationLocalDataSource: ConversationLocalDataSource,
        getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
        getInstitutionLinkUrlForAccountUseCase: GetInstitutionLinkUrlForAccountUseCase,
        getInstitutionLinkCardsUseCase: GetInstitutionLinkCardsUseCase,
        buildTimeLibraryConfiguration: BuildTimeLibraryConfiguration,
        getPrimaryInstitutionUseCase: GetPrimaryInstitutionUseCase,
        syncInstitution: SyncInstitution,
        dispatchers: DispatcherProvider,
        developerOptionsManager: DeveloperOptionsManager,
    ): NavigationDrawerViewModel.Factory =
        NavigationDrawerViewModel.BaseFactory(
            localUserId,
            observePrimaryInstitutionUseCase,
            userRepository,
            observeMessagesUseCase,
            syncMessagesUseCase,
            syncAlertsUseCase,
            observeAlertsUseCase,
            observeUnreadMessageCountUseCase,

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
        )

    /**
     * Binds ObserveUnreadMessageCountUseCase for the whole component, so this is the instance
     * navigationDrawerViewModelFactory receives for its parameter of that type. Because the
     * provider is unscoped, each injection point or Provider.get() runs this method again and gets
     * a new use case over a new data source. If another module in the same component also bound
     * ObserveUnreadMessageCountUseCase, Dagger would reject the graph at compile time with a
     * duplicate-binding error.
     */
    @Provides
    fun observeUnreadMessageCountUseCase(
        conversationsDao: ConversationsDao
    ): ObserveUnreadMessageCountUseCase {
        // The data source is built here by hand from the injected ConversationsDao, not requested
        // as the ConversationLocalDataSource binding. The object is therefore always a new
        // SqliteConversationLocalDataSource, separate from whatever ConversationLocalDataSource
        // instance the drawer factory is given. The only dependency this provider needs from the
        // component is the ConversationsDao binding. If that binding is missing, the build fails
        // at compile time rather than at run time.
        val persistence = SqliteConversationLocalDataSource(conversationsDao)
        // The use case is returned wrapping only this local data source. Its unread count can only
        // come from what that object reads through the DAO, so changing the persistence layer
        // means changing the construction on the line above.
        return ObserveUnreadMessageCountUseCase(persistence)
    }

    /**
     * Provides a [AppReviewViewModel.Factory] given its dependencies.
     */
    @Provides
    fun appReviewViewModelFactory(
        useCase: ShouldReviewAppUseCase,
        manager: AppEventManager
    ): AppReviewViewModel.Factory =
        AppReviewViewModel.Factory(
            useCase,
            manager
        )

    /**
     * Provides a [EulaViewModel.Factory] given its dependencies.
     */
    @Provides
    fun eulaViewModelFactory(
        manager: EulaManager,
        updateEulaAcceptance: UpdateEulaAcceptance,
        dispatcherProvider: DispatcherProvider
    ): EulaViewModel.Factory =
        EulaViewModel.Factory(
            manager,
            updateEulaAcceptance,
            dispatcherProvider
        )

    /**
     * Provides a [WelnemexMobileFragmentFactory] given its dependencies.
     */
    @Provides
    open fun welnemexMobileFragmentFactory(
        dialogFragmentFactory: Provider<DialogFragmentFactory>,
        bottomSheetDialogFragmentFactory: Provider<BottomSheetDialogFragmentFactory>,
        dashboardFragmentFactory: Provider<DashboardFragmentFactory>,
        documentFragmentFactory: Provider<DocumentFragmentFactory>,
        userFragmentFactory: Provider<UserFragmentFactory>,
        accountFragmentFactory: Provider<AccountFragmentFactory>,
        transactionFragmentFactory: Provider<TransactionFragmentFactory>,
        askUsAboutNounFactory: Provider<AskUsAboutThisNounDialogFragmentFactory>,
        externalTransferAccountFactory: Provider<ExternalTransferAccountFragmentFactory>,
        externalTransferAccountDialogFactory: Provider<ExternalTransferAccountsDialogFragmentFactory>,
        highRiskAuthorizationFragmentFactory: Provider<HighRiskAuthorizationFragmentFactory>,
        zelleFragmentFactory: Provider<ZelleFragmentFactory>,
        ensentaFragmentFactory: Provider<EnsentaFragmentFactory>,
        paymentFragmentFactory: Provider<PaymentFragmentFactory>,
        messageFragmentFactory: Provider<MessageFragmentFactory>,
        settingsFragmentFactory: Provider<SettingsFragmentFactory>,
        organizationFragmentFactory: Provider<OrganizationFragmentFactory>,
        payeeFragmentFactory: Provider<PayeeFragmentFactory>,
        alertConfigFragmentFactory: Provider<AlertConfigFragmentFactory>,
        editPayeeFragmentFactory: Provider<EditPayeeFragmentFactory>,
        recoveryFragmentFactory: Provider<RecoveryFragmentFactory>,
        twoFactorFragmentFactory: Provider<TwoFactorFragmentFactory>,
        eulaFragmentFactory: Provider<EulaFragmentFactory>,
        achFragmentFactory: Provider<AchFragmentFactory>,
        developerOptionsFragmentFactory: Provider<DeveloperOptionsFragmentFactory>,
        institutionFragmentFactory: Provider<InstitutionFragmentFactory>,
        cardManagementFragmentFactory: Provider<CardManagementFragmentFactory>,
        fsccFragmentFactory: Provider<FsccFragmentFactory>
    ): WelnemexMobileFragmentFactory =
        WelnemexMobileFragmentFactory(
            { dialogFragmentFactory.get() },
            { bottomSheetDialogFragmentFactory.get() },
            { dashboardFragmentFactory.get() },
            { documentFragmentFactory.get() },
            { userFragmentFactory.get() },
            { accountFragmentFactory.get() },
            { transactionFragmentFactory.get() },
            { askUsAboutNounFactory.get() },
            { externalTransferAccountFactory.get() },
            { externalTransferAccountDialogFactory.get() },
            { highRiskAuthorizationFragmentFactory.get() },
            { zelleFragmentFactory.get() },
            { ensentaFragmentFactory.get() },
            { paymentFragmentFactory.get() },
            { messageFragmentFactory.get() },
            { settingsFragmentFactory.get() },
            { organizationFragmentFactory.get() },
            { payeeFragmentFactory.get() },
            { alertConfigFragmentFactory.get() },
            { editPayeeFragmentFactory.get() },
            { recoveryFragmentFactory.get() },
            { twoFactorFragmentFactory.get() },
            { eulaFragmentFactory.get() },
            { achFragmentFactory.get() },
            { developerOptionsFragmentFactory.get() },
            { institutionFragmentFactory.get() },
            { cardManagementFragmentFactory.get() },
            { fsccFragmentFactory.get() }
        )

}
