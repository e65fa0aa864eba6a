package com.welnemex.grip.di;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.view.AccountFragmentFactory;
import com.welnemex.android.ach.view.AchFragmentFactory;
import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.common.ui.dialog.DialogFragmentFactory;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.dashboard.view.DashboardFragmentFactory;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideConversationDataSourceFactory;
import com.welnemex.android.developeroptions.DeveloperOptionsFragmentFactory;
import com.welnemex.android.document.di.DocumentFragmentFactory;
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountFragmentFactory;
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountsDialogFragmentFactory;
import com.welnemex.android.fscc.FsccFragmentFactory;
import com.welnemex.android.fscc.network.FSCCPaymentNetworkService;
import com.welnemex.android.fscc.persistence.InMemoryCreditCardDetailsRepository;
import com.welnemex.android.fscc.presentation.CreateAutoPayViewModelFactory;
import com.welnemex.android.fscc.presentation.FsccAccountSelectionViewModelFactory;
import com.welnemex.android.fscc.presentation.FsccImmediatePaymentViewModelFactory;
import com.welnemex.android.fscc.presentation.ManageAutoPayViewModelFactory;
import com.welnemex.android.fscc.usecase.CreateAutoPayUseCase;
import com.welnemex.android.fscc.usecase.DeleteAutopayUseCase;
import com.welnemex.android.fscc.usecase.EditAutopayUseCase;
import com.welnemex.android.fscc.usecase.GetCreditCardDetailsUseCase;
import com.welnemex.android.fscc.usecase.GetInitialFsccStateUseCase;
import com.welnemex.android.fscc.usecase.GetInitialManageAutoPayStateUseCase;
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragmentFactory;
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService;
import com.welnemex.android.institution.navigation.InstitutionFragmentFactory;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.organization.OrganizationFragmentFactory;
import com.welnemex.android.password.usecase.PasswordService;
import com.welnemex.android.payee.view.PayeeFragmentFactory;
import com.welnemex.android.payment.usecase.CreatePaymentUseCase;
import com.welnemex.android.payment.usecase.DeletePaymentUseCase;
import com.welnemex.android.payment.usecase.GetAvailableDeliveryOptionsUseCase;
import com.welnemex.android.payment.usecase.GetPaymentUseCase;
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase;
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase;
import com.welnemex.android.payment.usecase.UpdatePaymentUseCase;
import com.welnemex.android.paymentcard.navigation.CardManagementFragmentFactory;
import com.welnemex.android.transaction.view.TransactionFragmentFactory;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institution.InstitutionModule_InstitutionLinkCardSelectionViewModelFactory;
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionViewModel;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ProvideAnalyticsTrackerFactory;
import com.welnemex.grip.module.ActivityModule_ProvideFirebaseAnalyticsFactory;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_ProvideCurrentUser$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LibraryModule_PasswordServiceFactory;
import com.welnemex.grip.module.LibraryModule_ProvideAchBatchNetworkServiceFactory;
import com.welnemex.grip.module.LibraryModule_ProvideGetAchBatchUseCaseFactory;
import com.welnemex.grip.module.LibraryModule_ProvideGetAchBatchesUseCaseFactory;
import com.welnemex.grip.module.LibraryModule_ProvideGetWiresUseCaseFactory;
import com.welnemex.grip.module.LibraryModule_ProvideInitiateAchBatchUseCaseFactory;
import com.welnemex.grip.module.LibraryModule_ProvideTransmitWireUseCaseFactory;
import com.welnemex.grip.module.LibraryModule_ProvideWireNetworkServiceFactory;
import com.welnemex.grip.module.LibraryModule_UserProfileServiceFactory;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.ManagerModule_AppEventManagerFactory;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.ServiceModule_ScheduledTransferServiceFactory;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_GetCreatePaymentUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetGetAvailableDeliveryOptionsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetUpdatePaymentUseCaseFactory;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AlertConfigDi;
import com.welnemex.grip.module.di.AskUsAboutThisNounDialogFragmentFactory;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.BottomSheetDialogFragmentFactory;
import com.welnemex.grip.module.di.CardManagementDi;
import com.welnemex.grip.module.di.CoilDi;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DepositDi;
import com.welnemex.grip.module.di.DeveloperOptionsDi;
import com.welnemex.grip.module.di.DialogDi;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.EulaFragmentFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.FsccDi;
import com.welnemex.grip.module.di.FsccDi_CreateAutoPayViewModelFactoryFactory;
import com.welnemex.grip.module.di.FsccDi_DeleteAutoPayUseCaseFactory;
import com.welnemex.grip.module.di.FsccDi_EditAutoPayUseCaseFactory;
import com.welnemex.grip.module.di.FsccDi_FsccFragmentFactoryFactory;
import com.welnemex.grip.module.di.FsccDi_GetManageAutoPayStateUseCaseFactory;
import com.welnemex.grip.module.di.FsccDi_ManageAutoPayViewModelFactoryFactory;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionLinkDi;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PaymentCardDi;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.PaymentDi_ProvideGetAddRecurringPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.RecoveryDi;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.ZelleDi;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.navigation.NavigationModule_WelnemexMobileFragmentFactoryFactory;
import com.welnemex.grip.password.PasswordManagementViewModelFactory;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.password.PasswordModule_PasswordManagementViewModelFactoryFactory;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.payment.BillPayModule_ProvidePaymentProcessViewModelFactoryFactory;
import com.welnemex.grip.payment.EditPayeeFragmentFactory;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule_AchBatchesViewModelFactoryFactory;
import com.welnemex.grip.smallbusiness.SmallBusinessModule_WireViewModelFactoryFactory;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchesViewModel;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.transfer.TransferModule;
import com.welnemex.grip.transfer.TransferModule_ScheduledTransferViewModelFactoryFactory;
import dagger.internal.DoubleCheck;
import java.util.UUID;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private final DaggerAppComponent appComponent = this;

    /**
     * Holds the providers for one user session. A provider wrapped in DoubleCheck yields one
     * lazily created instance per UserSessionComponentImpl, so a new instance of this class starts
     * with fresh scoped objects. A provider left unwrapped builds a new object on every get().
     */
    private static final class UserSessionComponentImpl implements UserSessionComponent {
        private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;
        private Provider<FsccAccountSelectionViewModelFactory> accountSelectionViewModelFactoryProvider;
        private Provider<AchBatchesViewModel.Factory> achBatchesViewModelFactoryProvider;
        private Provider<AppEventManager> appEventManagerProvider;
        private Provider<AskUsAboutThisNounDialogFragmentFactory> askUsAboutThisNounDialogFragmentFactoryProvider;
        private Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider;
        private Provider<BottomSheetDialogFragmentFactory> bottomSheetDialogFragmentFactoryProvider;
        private Provider<CardManagementFragmentFactory> cardManagementFragmentFactoryProvider;
        private Provider<CreateAutoPayUseCase> createAutoPayUseCaseProvider;
        private Provider<CreateAutoPayViewModelFactory> createAutoPayViewModelFactoryProvider;
        private Provider<DashboardFragmentFactory> dashboardFragmentFactoryProvider;
        private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;
        private Provider<DeleteAutopayUseCase> deleteAutoPayUseCaseProvider;
        private Provider<DialogFragmentFactory> dialogFragmentFactoryProvider;
        private Provider<DocumentFragmentFactory> documentFragmentFactoryProvider;
        private Provider<EditAutopayUseCase> editAutoPayUseCaseProvider;
        private Provider<EditPayeeFragmentFactory> editPayeeFragmentFactoryProvider;
        private Provider<EulaFragmentFactory> eulaFragmentFactoryProvider;
        private Provider<ExternalTransferAccountsDialogFragmentFactory> externalTransferAccountDialogFragmentFactoryProvider;
        private Provider<ExternalTransferAccountFragmentFactory> externalTransferAccountFragmentFactoryProvider;
        private Provider<AccountFragmentFactory> fragmentFactoryProvider;
        private Provider<TransactionFragmentFactory> fragmentFactoryProvider2;
        private Provider<AchFragmentFactory> fragmentFactoryProvider3;
        private Provider<DeveloperOptionsFragmentFactory> fragmentFactoryProvider4;
        private Provider<FsccFragmentFactory> fsccFragmentFactoryProvider;
        private Provider<FSCCPaymentNetworkService> fsccPaymentNetworkServiceProvider;
        private Provider<CreatePaymentUseCase> getCreatePaymentUseCaseProvider;
        private Provider<GetCreditCardDetailsUseCase> getCreditCardDetailsUseCaseProvider;
        private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
        private Provider<DeletePaymentUseCase> getDeletePaymentUseCaseProvider;
        private Provider<GetAvailableDeliveryOptionsUseCase> getGetAvailableDeliveryOptionsUseCaseProvider;
        private Provider<GetPaymentUseCase> getGetPaymentUseCaseProvider;
        private Provider<GetInitialFsccStateUseCase> getImmediatePaymentStateUseCaseProvider;
        private Provider<GetInstitutionLinkUrlForAccountUseCase> getInstitutionLinkUrlForAccountUseCaseProvider;
        private Provider<GetInitialManageAutoPayStateUseCase> getManageAutoPayStateUseCaseProvider;
        private Provider<UpdatePaymentUseCase> getUpdatePaymentUseCaseProvider;
        private Provider<HighRiskAuthorizationFragmentFactory> highRiskAuthorizationFragmentFactoryProvider;
        private Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider;
        private Provider<FsccImmediatePaymentViewModelFactory> immediatePayViewModelFactoryProvider;
        private Provider<InMemoryCreditCardDetailsRepository> inMemoryCreditCardDetailsRepositoryProvider;
        private Provider<InstitutionFragmentFactory> institutionFragmentFactoryProvider;
        private Provider<InstitutionLinkCardSelectionViewModel.Factory> institutionLinkCardSelectionViewModelProvider;
        private Provider<ManageAutoPayViewModelFactory> manageAutoPayViewModelFactoryProvider;
        private Provider<ObservePaymentLandingListsUseCase> observePayeeListViewStateUseCaseProvider;
        private Provider<ObservePaymentFromAccountsUseCase> observePaymentFromAccountsUseCaseProvider;
        private Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;
        private Provider<OrganizationFragmentFactory> organizationFragmentFactoryProvider;
        private Provider<PasswordManagementViewModelFactory> passwordManagementViewModelFactoryProvider;
        private Provider<PasswordService> passwordServiceProvider;
        private Provider<PayeeFragmentFactory> payeeFragmentFactoryProvider;
        private Provider<GripBus> provideGripBusProvider;

        // Wires the autopay, navigation, analytics, payment, small-business, transfer and password providers.
        private void initialize8(AccountsModule accountsModule, ActivityModule activityModule,
                AlertsConfigurationModule alertsConfigurationModule, BillPayModule billPayModule,
                CardManagementModule cardManagementModule, ConversationsIntegrationModule conversationsIntegrationModule,
                DatabaseConfigurationModule databaseConfigurationModule,
                DatabaseConfigurationFieldsModule databaseConfigurationFieldsModule,
                DecoratorModule decoratorModule, FragmentModule fragmentModule, GripLibModule gripLibModule,
                GripLibMiscModule gripLibMiscModule, LibraryModule libraryModule, ManagerModule managerModule,
                SyncModule syncModule, SyncLayerModule syncLayerModule, UseCaseModule useCaseModule,
                InstitutionModule institutionModule, InstitutionLocationsModule institutionLocationsModule,
                LoginModule loginModule, OperationModule operationModule, PasswordModule passwordModule,
                MessageModule messageModule, NavigationModule navigationModule,
                AccountDi accountDi, AchDi achDi, AlertConfigDi alertConfigDi, AuthDi authDi,
                CardManagementDi cardManagementDi, CoilDi coilDi,
                DashboardDi dashboardDi, DepositDi depositDi, DeveloperOptionsDi developerOptionsDi, DialogDi dialogDi,
                DocumentDi documentDi, EnsentaDi ensentaDi,
                ExternalTransferAccountDi externalTransferAccountDi, FsccDi fsccDi, HighRiskDi highRiskDi,
                InstitutionDi institutionDi,
                InstitutionLinkDi institutionLinkDi, MessageDi messageDi, OrganizationDi organizationDi,
                PayeeDi payeeDi, PaymentDi paymentDi,
                PaymentCardDi paymentCardDi, RecoveryDi recoveryDi, SettingsDi settingsDi,
                TransactionDi transactionDi, TwoFactorDi twoFactorDi, UserDi userDi,
                ZelleDi zelleDi, SecurityModule securityModule, ServiceModule serviceModule,
                SettingsModule settingsModule,
                SmallBusinessModule smallBusinessModule, StartupModule startupModule,
                TransferModule transferModule, UtilModule utilModule,
                UUID uuid) {
            // Each create() call below captures the provider references it is given at that
            // moment. Every provider field passed in must already be assigned, either earlier in
            // this method or before it runs. Assigning a field later never reaches a factory that
            // has already been built, and a field that is still null is captured as null.
            createAutoPayViewModelFactoryProvider = FsccDi_CreateAutoPayViewModelFactoryFactory.create(fsccDi,
                    createAutoPayUseCaseProvider, getImmediatePaymentStateUseCaseProvider, provideDispatcherProvider);
            // This is not wrapped in DoubleCheck, so each get() builds a new use case from the
            // current providers.
            getManageAutoPayStateUseCaseProvider = FsccDi_GetManageAutoPayStateUseCaseFactory.create(fsccDi,
                    accountLocalDataSourceProvider, inMemoryCreditCardDetailsRepositoryProvider,
                    requirePrimaryInstitutionUseCaseProvider, provideExternalTransferAccountLocalDataSourceProvider);
            // The edit and delete use cases take the same three providers, in the same order.
            editAutoPayUseCaseProvider = FsccDi_EditAutoPayUseCaseFactory.create(fsccDi,
                    requireCurrentUserUseCaseProvider, fsccPaymentNetworkServiceProvider,
                    getCreditCardDetailsUseCaseProvider);
            // The cast holds because create() returns this factory type, and the parenthesised
            // assignment yields the value just stored in the field.
            FsccDi_DeleteAutoPayUseCaseFactory deleteAutoPayUseCaseFactory = (FsccDi_DeleteAutoPayUseCaseFactory) (deleteAutoPayUseCaseProvider = FsccDi_DeleteAutoPayUseCaseFactory.create(fsccDi,
                    requireCurrentUserUseCaseProvider, fsccPaymentNetworkServiceProvider,
                    getCreditCardDetailsUseCaseProvider));
            // This must follow the assignments of getManageAutoPayStateUseCaseProvider,
            // editAutoPayUseCaseProvider and the delete factory, since it takes all three. The
            // local deleteAutoPayUseCaseFactory is the same object that was just stored in
            // deleteAutoPayUseCaseProvider, so passing either one gives the same wiring.
            FsccDi_ManageAutoPayViewModelFactoryFactory manageAutoPayViewModelFactoryFactory = (FsccDi_ManageAutoPayViewModelFactoryFactory) (manageAutoPayViewModelFactoryProvider = FsccDi_ManageAutoPayViewModelFactoryFactory.create(fsccDi,
                    getManageAutoPayStateUseCaseProvider, editAutoPayUseCaseProvider, deleteAutoPayUseCaseFactory,
                    provideDispatcherProvider));
            FsccDi_FsccFragmentFactoryFactory fsccFragmentFactoryFactory;
            // This needs createAutoPayViewModelFactoryProvider and the manage-autopay factory,
            // which were both assigned above. The result is kept in the field and in a local. The
            // local is the last argument of the navigation factory below, so the two steps must
            // stay in this order.
            fsccFragmentFactoryProvider = fsccFragmentFactoryFactory = FsccDi_FsccFragmentFactoryFactory.create(fsccDi,
                    immediatePayViewModelFactoryProvider, accountSelectionViewModelFactoryProvider,
                    createAutoPayViewModelFactoryProvider, manageAutoPayViewModelFactoryFactory);
            // This takes every feature fragment factory provider, so it has to come after all of
            // them are assigned. Its last argument is the local fsccFragmentFactoryFactory, which
            // is the same object as fsccFragmentFactoryProvider. The argument order must match the
            // parameter order of NavigationModule_WelnemexMobileFragmentFactoryFactory.create,
            // because several arguments share types, and a swap of two same-typed providers would
            // still compile.
            welnemexMobileFragmentFactoryProvider = NavigationModule_WelnemexMobileFragmentFactoryFactory.create(navigationModule,
                    dialogFragmentFactoryProvider, bottomSheetDialogFragmentFactoryProvider,
                    dashboardFragmentFactoryProvider, documentFragmentFactoryProvider, userFragmentFactoryProvider,
                    fragmentFactoryProvider, fragmentFactoryProvider2, askUsAboutThisNounDialogFragmentFactoryProvider,
                    externalTransferAccountFragmentFactoryProvider,
                    externalTransferAccountDialogFragmentFactoryProvider, highRiskAuthorizationFragmentFactoryProvider,
                    provideZelleFragmentFactoryProvider, provideEnsentaFragmentFactoryProvider,
                    paymentFragmentFactoryProvider, provideMessageFragmentFactoryProvider,
                    settingsFragmentFactoryProvider, organizationFragmentFactoryProvider, payeeFragmentFactoryProvider,
                    provideAlertConfigFragmentFactoryProvider, editPayeeFragmentFactoryProvider,
                    recoveryFragmentFactoryProvider, twoFactorFragmentFactoryProvider, eulaFragmentFactoryProvider,
                    fragmentFactoryProvider3, fragmentFactoryProvider4, institutionFragmentFactoryProvider,
                    cardManagementFragmentFactoryProvider, fsccFragmentFactoryFactory);
            // The Firebase analytics provider is assigned inside the tracker's argument list, so
            // it is built first and stored before the tracker factory captures it. Both are
            // wrapped in DoubleCheck. The tracker therefore reuses the one analytics instance held
            // by this component instead of creating its own.
            provideAnalyticsTrackerProvider = DoubleCheck.provider(ActivityModule_ProvideAnalyticsTrackerFactory.create(activityModule,
                    provideFirebaseAnalyticsProvider = DoubleCheck.provider(ActivityModule_ProvideFirebaseAnalyticsFactory.create(activityModule,
                    appComponent.applicationProvider, provideShouldCollectAnalyticsProvider))));
            // This is unscoped, so the provider method runs again on every get() instead of
            // keeping the first result.
            provideCurrentUser$application_productionComenityReleaseProvider = GripLibModule_ProvideCurrentUser$application_productionComenityReleaseFactory.create(gripLibModule,
                    provideLocalUserId$application_productionComenityReleaseProvider);
            // This is scoped with DoubleCheck, so one PasswordService is shared by this component.
            // Among the users in this method is the password management view model factory at the
            // end.
            passwordServiceProvider = DoubleCheck.provider(LibraryModule_PasswordServiceFactory.create(libraryModule,
                    providePasswordApiProvider, provideTaskManagerProvider, defaultApiErrorHandlerProvider));
            // This is scoped, so one conversation data source is built lazily from the DAO
            // provider and then reused.
            provideConversationDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideConversationDataSourceFactory.create(databaseConfigurationModule,
                    provideConversationsDaoProvider));
            // This is a single shared AppEventManager. Both the payment process and the scheduled
            // transfer view model factories below receive this same provider.
            appEventManagerProvider = DoubleCheck.provider(ManagerModule_AppEventManagerFactory.create(managerModule,
                    provideContext$application_productionComenityReleaseProvider));
            userProfileServiceProvider = DoubleCheck.provider(LibraryModule_UserProfileServiceFactory.create(libraryModule,
                    provideUserApiProvider, provideTaskManagerProvider, defaultApiErrorHandlerProvider,
                    userLocalDataSourceProvider));
            // This is scoped, so one factory instance serves every request made through this
            // component.
            institutionLinkCardSelectionViewModelProvider = DoubleCheck.provider(InstitutionModule_InstitutionLinkCardSelectionViewModelFactory.create(institutionModule,
                    getInstitutionLinkUrlForAccountUseCaseProvider, provideDispatcherProvider,
                    appComponent.applicationProvider));
            provideGetAddRecurringPaymentsConfigurationUseCaseProvider = PaymentDi_ProvideGetAddRecurringPaymentsConfigurationUseCaseFactory.create(paymentDi,
                    providePaymentsConfigurationLocalDataSourceProvider);
            // These three payment use cases are unscoped. Each get() yields a new use case, while
            // the shared current-user and payment providers are the ones passed in here.
            getGetAvailableDeliveryOptionsUseCaseProvider = UseCaseModule_GetGetAvailableDeliveryOptionsUseCaseFactory.create(useCaseModule,
                    requireCurrentUserUseCaseProvider, paymentNetworkServiceProvider);
            getCreatePaymentUseCaseProvider = UseCaseModule_GetCreatePaymentUseCaseFactory.create(useCaseModule,
                    requireCurrentUserUseCaseProvider, paymentLocalDataSourceProvider, paymentNetworkServiceProvider);
            // The local is the same object as getUpdatePaymentUseCaseProvider. It is handed to the
            // payment process factory below under that name.
            UseCaseModule_GetUpdatePaymentUseCaseFactory updatePaymentUseCaseFactory = (UseCaseModule_GetUpdatePaymentUseCaseFactory) (getUpdatePaymentUseCaseProvider = UseCaseModule_GetUpdatePaymentUseCaseFactory.create(useCaseModule,
                    requireCurrentUserUseCaseProvider, paymentLocalDataSourceProvider, paymentNetworkServiceProvider));
            // This must run after the delivery-options, create and update payment providers above
            // are assigned. The argument order must follow the parameter order of the create()
            // method.
            providePaymentProcessViewModelFactoryProvider = DoubleCheck.provider(BillPayModule_ProvidePaymentProcessViewModelFactoryFactory.create(billPayModule,
                    provideGetAddRecurringPaymentsConfigurationUseCaseProvider,
                    provideGetManageRecurringPaymentsConfigurationUseCaseProvider,
                    observePaymentFromAccountsUseCaseProvider, observePayeeListViewStateUseCaseProvider,
                    observePrimaryInstitutionUseCaseProvider, appEventManagerProvider, provideDispatcherProvider,
                    getGetAvailableDeliveryOptionsUseCaseProvider, getCreatePaymentUseCaseProvider, updatePaymentUseCaseFactory,
                    getDeletePaymentUseCaseProvider, getGetPaymentUseCaseProvider));
            // The ACH network service provider is unscoped, so each use case that asks for it gets
            // its own service instance. The local and the field are the same object.
            LibraryModule_ProvideAchBatchNetworkServiceFactory achBatchNetworkServiceFactory = (LibraryModule_ProvideAchBatchNetworkServiceFactory) (provideAchBatchNetworkServiceProvider = LibraryModule_ProvideAchBatchNetworkServiceFactory.create(libraryModule,
                    provideHttpClientProvider, defaultApiErrorHandlerProvider));
            // This gets the local factory while the next two get the field. Both refer to one
            // provider, so all three ACH use cases are wired the same way.
            provideGetAchBatchesUseCaseProvider = LibraryModule_ProvideGetAchBatchesUseCaseFactory.create(libraryModule,
                    requireCurrentUserUseCaseProvider, achBatchNetworkServiceFactory);
            provideGetAchBatchUseCaseProvider = LibraryModule_ProvideGetAchBatchUseCaseFactory.create(libraryModule,
                    requireCurrentUserUseCaseProvider, provideAchBatchNetworkServiceProvider);
            provideInitiateAchBatchUseCaseProvider = LibraryModule_ProvideInitiateAchBatchUseCaseFactory.create(libraryModule,
                    requireCurrentUserUseCaseProvider, provideAchBatchNetworkServiceProvider);
            // This must follow the three ACH use case assignments it takes. The DoubleCheck
            // wrapper keeps a single view model factory per component.
            achBatchesViewModelFactoryProvider = DoubleCheck.provider(SmallBusinessModule_AchBatchesViewModelFactoryFactory.create(smallBusinessModule,
                    appComponent.applicationProvider, provideGetAchBatchesUseCaseProvider,
                    provideGetAchBatchUseCaseProvider, provideInitiateAchBatchUseCaseProvider,
                    provideDispatcherProvider));
            // This follows the ACH block pattern. The network service is unscoped, and the local
            // and the field hold the same provider.
            LibraryModule_ProvideWireNetworkServiceFactory wireNetworkServiceFactory = (LibraryModule_ProvideWireNetworkServiceFactory) (provideWireNetworkServiceProvider = LibraryModule_ProvideWireNetworkServiceFactory.create(libraryModule,
                    provideHttpClientProvider, defaultApiErrorHandlerProvider));
            provideGetWiresUseCaseProvider = LibraryModule_ProvideGetWiresUseCaseFactory.create(libraryModule,
                    requireCurrentUserUseCaseProvider, wireNetworkServiceFactory);
            // The local transmitWireUseCaseFactory and provideTransmitWireUseCaseProvider are one
            // object. The wire view model factory below receives it through the local.
            LibraryModule_ProvideTransmitWireUseCaseFactory transmitWireUseCaseFactory = (LibraryModule_ProvideTransmitWireUseCaseFactory) (provideTransmitWireUseCaseProvider = LibraryModule_ProvideTransmitWireUseCaseFactory.create(libraryModule,
                    requireCurrentUserUseCaseProvider, provideWireNetworkServiceProvider));
            wireViewModelFactoryProvider = DoubleCheck.provider(SmallBusinessModule_WireViewModelFactoryFactory.create(smallBusinessModule,
                    observePrimaryInstitutionUseCaseProvider, provideGetWiresUseCaseProvider, transmitWireUseCaseFactory,
                    provideDispatcherProvider));
            // The raw Provider local holds the same DoubleCheck-wrapped object as
            // scheduledTransferServiceProvider. The view model factory below therefore shares the
            // single ScheduledTransferService of this component rather than getting a fresh one.
            Provider transferServiceProvider = scheduledTransferServiceProvider = DoubleCheck.provider(ServiceModule_ScheduledTransferServiceFactory.create(serviceModule,
                    provideGripBusProvider, defaultApiErrorHandlerProvider, provideTaskManagerProvider));
            // This must come after the scheduled transfer service assignment above. It also needs
            // highRiskAuthorizationServiceProvider, getCurrentUserUseCaseProvider and
            // appEventManagerProvider to be set by then.
            scheduledTransferViewModelFactoryProvider = DoubleCheck.provider(TransferModule_ScheduledTransferViewModelFactoryFactory.create(transferModule,
                    provideSchedulerProvider, provideDispatcherProvider, transferServiceProvider, highRiskAuthorizationServiceProvider,
                    observePrimaryInstitutionUseCaseProvider, getCurrentUserUseCaseProvider, syncUtilProvider,
                    appEventManagerProvider));
            // This must follow the passwordServiceProvider assignment above. It captures that
            // scoped provider, so the factory and any other holder share one PasswordService.
            passwordManagementViewModelFactoryProvider = DoubleCheck.provider(PasswordModule_PasswordManagementViewModelFactoryFactory.create(passwordModule,
                    passwordServiceProvider, observePrimaryInstitutionUseCaseProvider, provideGripBusProvider,
                    provideSchedulerProvider, provideDispatcherProvider, appComponent.applicationProvider,
                    provideSmartLockUtilProvider));
        }
    }
}
