/*
 * Builds use-case objects for a Dagger dependency graph. Each @Provides method asks the graph for
 * collaborators such as network APIs, local data sources, the shared error handler, dispatcher or
 * scheduler providers, task executors and the event bus. It then passes them to one use-case
 * constructor. Dagger looks up every binding by its return type, so a request starts at an
 * injection site, reaches the provider returning that type, and that provider in turn asks the
 * graph for its own parameters. Some providers feed others in this same module, such as the scoped
 * AdvancedCardRulesRepository and the CreateAccountUseCase used by bill-pay sign-in. Every
 * provider except the repository is unscoped, so each injection gets a new instance.
 */
package com.welnemex.grip.module

import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.usecase.BusCreateAccountUseCase
import com.welnemex.android.account.usecase.CreateAccountUseCase
import com.welnemex.android.account.usecase.GetAccountNumberUseCase
import com.welnemex.android.account.usecase.GetAccountRewardsUseCase
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.aggtransfer.network.AggTransferApi
import com.welnemex.android.aggtransfer.usecase.ConfirmAccountToAccountTransferUseCase
import com.welnemex.android.aggtransfer.usecase.InitiateAggregationTransferUseCase
import com.welnemex.android.aggtransfer.usecase.SelectFromTransferAccountUseCase
import com.welnemex.android.aggtransfer.usecase.SelectToTransferInformationUseCase
import com.welnemex.android.aggtransfer.usecase.SelectTransferClassUseCase
import com.welnemex.android.alert.network.AlertNetworkService
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.alert.usecase.SyncAlertsUseCase
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.appreview.usecase.ShouldReviewAppUseCase
import com.welnemex.android.conversations.noun.payment.ObserveDisplayPaymentNounsUseCase
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.deposit.usecase.ReadDepositsUseCase
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase
import com.welnemex.android.depositaccount.network.DepositAccountApi
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource
import com.welnemex.android.depositaccount.usecase.CreateRdcAccountsUseCase
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsByIdsUseCase
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsUseCase
import com.welnemex.android.device.network.DeviceApi
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.device.persistence.PushNotificationInfoProvider
import com.welnemex.android.device.usecase.SyncDeviceAndRegistrationUseCase
import com.welnemex.android.document.network.DocumentApi
import com.welnemex.android.document.network.DocumentNetworkService
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.persistence.DocumentLocalDataSource
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.document.usecase.AcceptDocumentDisclosureUseCase
import com.welnemex.android.document.usecase.GetDocumentDisclosureUseCase
import com.welnemex.android.document.usecase.RefreshDocumentsUseCase
import com.welnemex.android.document.usecase.UpdateAccountDocumentSettingsUseCase
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.externaltransferaccount.shared.usecase.SyncExternalTransferAccountsUseCase
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import com.welnemex.android.institution.network.InstitutionApi
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.persistence.RemoveInstitutionAndAssociatedInformationUseCase
import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase
import com.welnemex.android.institution.usecase.InstitutionSearchUseCase
import com.welnemex.android.institution.usecase.ObserveAllConversationsAbilitiesUseCase
import com.welnemex.android.institution.usecase.ObserveConversationsAbilitiesUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase
import com.welnemex.android.membertransfer.network.MemberTransferApi
import com.welnemex.android.membertransfer.usecase.CreateMemberTransferUseCase
import com.welnemex.android.membertransfer.usecase.GetMemberTransferAccountsUseCase
import com.welnemex.android.message.network.MessageApi
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.message.usecase.SyncMessagesUseCase
import com.welnemex.android.network.BusTaskExecutor
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.FlowTaskExecutor
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.payee.PayeeApiService
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.payee.usecase.BillPayFetchUseCase
import com.welnemex.android.payee.usecase.SyncPayeesUseCase
import com.welnemex.android.payment.network.BillPayConfigurationNetworkService
import com.welnemex.android.payment.network.BillPayEnrollmentNetworkService
import com.welnemex.android.payment.network.PaymentApi
import com.welnemex.android.payment.network.PaymentNetworkService
import com.welnemex.android.payment.persistence.PaymentLocalDataSource
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource
import com.welnemex.android.payment.signin.usecase.BillPaySignInUseCase
import com.welnemex.android.payment.usecase.CreatePaymentUseCase
import com.welnemex.android.payment.usecase.DeletePaymentUseCase
import com.welnemex.android.payment.usecase.GetAvailableDeliveryOptionsUseCase
import com.welnemex.android.payment.usecase.GetBillPayConfigurationUseCase
import com.welnemex.android.payment.usecase.GetPaymentUseCase
import com.welnemex.android.payment.usecase.PostBillPayEnrollmentUseCase
import com.welnemex.android.payment.usecase.SyncPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.SyncPaymentsUseCase
import com.welnemex.android.payment.usecase.UpdatePaymentUseCase
import com.welnemex.android.paymentcard.network.PaymentCardNetworkService
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.FetchCardsUseCase
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.ObserveCardUseCase
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.usecase.SelectLoginOptionUseCase
import com.welnemex.android.transfer.legacy.network.TransferApi
import com.welnemex.android.transfer.legacy.usecase.DeleteScheduledTransferUseCase
import com.welnemex.android.transfer.legacy.usecase.EditScheduledTransferUseCase
import com.welnemex.android.transfer.legacy.usecase.InitiateScheduledTransferUseCase
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource
import com.welnemex.android.user.usecase.ChangePasscodeUseCase
import com.welnemex.android.user.usecase.CheckPasscodeUseCase
import com.welnemex.android.user.usecase.PostUserActivityUseCase
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.SyncUserPreferencesUseCase
import com.welnemex.android.user.usecase.UpdatePreferredNameUseCase
import com.welnemex.android.user.usecase.UpdateRunningBalanceEnabledUseCase
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.verification.network.VerificationApi
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsUseCase
import com.welnemex.android.verification.usecase.DismissUsernamePasswordVerificationUseCase
import com.welnemex.android.verification.usecase.VerifiedUsernamePasswordUseCase
import com.welnemex.grip.webview.GetJwtUseCase
import com.welnemex.grip.webview.GetTimeBasedPasscodeConfigurationUseCase

import dagger.Module
import dagger.Provides

import java.time.Clock

import javax.inject.Singleton

@Module
class UseCaseModule {
    /**
     * The explicit return type fixes the binding key to GetAccountRewardsUseCase. Dagger fills the
     * four parameters by type, so their order in this signature does not matter, but the order
     * inside the constructor call must match the use case's constructor.
     */
    @Provides
    fun provideGetAccountRewardsUseCase(
        accountApi: AccountApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        errorHandler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ): GetAccountRewardsUseCase =
        GetAccountRewardsUseCase(
            accountApi,
            requireCurrentUserUseCase,
            errorHandler,
            dispatcherProvider,
        )

    /**
     * Takes the same four dependencies, in the same order, as the rewards provider. Whether both
     * use cases end up with the same RequireCurrentUserUseCase object depends on how that type is
     * scoped where it is bound; an unscoped binding gives each one a fresh instance.
     */
    @Provides
    fun provideGetAccountNumberUseCase(
        accountApi: AccountApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        errorHandler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ): GetAccountNumberUseCase =
        GetAccountNumberUseCase(
            accountApi,
            requireCurrentUserUseCase,
            errorHandler,
            dispatcherProvider,
        )

    /**
     * The return type is inferred, so the binding key is whatever class the expression builds,
     * here ObservePrimaryInstitutionUseCase. observeAllConversationsAbilitiesUseCase further down
     * consumes this binding, so changes to this method's parameters reach that provider too.
     */
    @Provides
    fun observePrimaryInstitutionUseCase(institutionLocalDataSource: InstitutionLocalDataSource) =
        ObservePrimaryInstitutionUseCase(
            institutionLocalDataSource,
        )

    /**
     * Unlike most network-backed providers here, it passes no error handler and no dispatcher
     * provider. The use case gets only the payee API, the payee store and the current-user lookup.
     */
    @Provides
    fun syncPayeesUseCase(
        api: PayeeApiService,
        payeeLocalDataSource: PayeeLocalDataSource,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): SyncPayeesUseCase =
        SyncPayeesUseCase(
            api,
            payeeLocalDataSource,
            requireCurrentUserUseCase,
        )

    /**
     * Shares the PayeeApiService type with the payee sync provider above. Both receive whatever
     * the graph binds for that type, and there are only two dependencies, passed in declared
     * order.
     */
    @Provides
    fun billPayFetchUseCase(
        payeeService: PayeeApiService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): BillPayFetchUseCase =
        BillPayFetchUseCase(
            payeeService,
            requireCurrentUserUseCase,
        )

    /**
     * The only provider in this module that takes java.time.Clock. All seven arguments go to the
     * constructor in the order they are declared. This includes UpdatedSinceLocalDataSource and
     * EtagRepository, so any time the use case reads comes from the Clock the graph supplies.
     */
    @Provides
    fun syncPaymentsUseCase(
        api: PaymentApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        paymentLocalDataSource: PaymentLocalDataSource,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        updatedSinceLocalDataSource: UpdatedSinceLocalDataSource,
        etagRepository: EtagRepository,
        clock: Clock,
    ): SyncPaymentsUseCase =
        SyncPaymentsUseCase(
            api,
            defaultApiErrorHandler,
            paymentLocalDataSource,
            requireCurrentUserUseCase,
            updatedSinceLocalDataSource,
            etagRepository,
            clock,
        )

    /**
     * Shares the PaymentsConfigurationLocalDataSource type with the display-payment provider
     * below, and the PaymentApi and error-handler types with the payment sync above. All four
     * arguments are passed in declared order.
     */
    @Provides
    fun syncPaymentsConfigurationUseCase(
        api: PaymentApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): SyncPaymentsConfigurationUseCase =
        SyncPaymentsConfigurationUseCase(
            api,
            defaultApiErrorHandler,
            paymentsConfigurationLocalDataSource,
            requireCurrentUserUseCase,
        )

    /**
     * The method name differs from the type it returns. Dagger keys this binding on
     * ObserveDisplayPaymentNounsUseCase and ignores the method name, so renaming the method
     * changes nothing for injection sites. It combines four local data sources and no network API
     * or current-user lookup.
     */
    @Provides
    fun observePayeePaymentsUseCase(
        paymentLocalDataSource: PaymentLocalDataSource,
        accountLocalDataSource: AccountLocalDataSource,
        payeeLocalDataSource: PayeeLocalDataSource,
        paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
    ): ObserveDisplayPaymentNounsUseCase =
        ObserveDisplayPaymentNounsUseCase(
            paymentLocalDataSource,
            accountLocalDataSource,
            payeeLocalDataSource,
            paymentsConfigurationLocalDataSource,
        )

    /**
     * Receives EtagRepository, as syncPaymentsUseCase does. Both get the instance the graph
     * provides for that type, so whether they share one object depends on that binding's scope.
     */
    @Provides
    fun syncUserPreferencesUseCase(
        api: UserApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
        etagRepository: EtagRepository,
    ): SyncUserPreferencesUseCase =
        SyncUserPreferencesUseCase(
            api,
            defaultApiErrorHandler,
            requireCurrentUserUseCase,
            userPreferencesLocalDataSource,
            etagRepository,
        )

    /**
     * The DispatcherProvider parameter is named dispatchers here and dispatcherProvider in other
     * providers. Dagger resolves parameters by type alone, so every spelling receives the same
     * binding.
     */
    @Provides
    fun updatePreferredNameUseCase(
        api: UserApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        userLocalDataSource: UserLocalDataSource,
        dispatchers: DispatcherProvider,
    ): UpdatePreferredNameUseCase =
        UpdatePreferredNameUseCase(
            api,
            defaultApiErrorHandler,
            requireCurrentUserUseCase,
            userLocalDataSource,
            dispatchers,
        )

    /**
     * Depends only on the local preferences store. No API, error handler or current-user lookup is
     * passed in.
     */
    @Provides
    fun updateRunningBalanceEnabledUseCase(
        userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
    ): UpdateRunningBalanceEnabledUseCase =
        UpdateRunningBalanceEnabledUseCase(
            userPreferencesLocalDataSource,
        )

    /**
     * No current-user lookup is passed here; the use case gets only the user API, the error
     * handler and the dispatcher provider, in declared order.
     */
    @Provides
    fun postUserActivityUseCase(
        api: UserApi,
        errorHandler: DefaultApiErrorHandler,
        dispatchers: DispatcherProvider,
    ): PostUserActivityUseCase =
        PostUserActivityUseCase(
            api,
            errorHandler,
            dispatchers,
        )

    /**
     * Expression-bodied with an inferred type. If this call were changed to build a different
     * class, the bound type would silently change and any injection site asking for
     * ObserveCardUseCase would fail to resolve.
     */
    @Provides
    fun observeCardUseCase(paymentCardLocalDataSource: PaymentCardLocalDataSource) =
        ObserveCardUseCase(paymentCardLocalDataSource)

    /**
     * Reads abilities from the conversation-abilities store alone. The all-institutions variant
     * below takes the same store and also the primary-institution observer.
     */
    @Provides
    fun observeConversationsAbilitiesUseCase(
        conversationAbilitiesLocalDataSource: ConversationAbilitiesLocalDataSource,
    ) = ObserveConversationsAbilitiesUseCase(
        conversationAbilitiesLocalDataSource,
    )

    /**
     * The ObservePrimaryInstitutionUseCase argument comes from the provider near the top of this
     * module. Because that binding is unscoped, each object built here gets its own observer
     * instance.
     */
    @Provides
    fun observeAllConversationsAbilitiesUseCase(
        conversationAbilitiesLocalDataSource: ConversationAbilitiesLocalDataSource,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    ) = ObserveAllConversationsAbilitiesUseCase(
        conversationAbilitiesLocalDataSource,
        observePrimaryInstitutionUseCase,
    )

    @Provides
    fun provideGetAdvancedCardRulesUseCase(
        repository: AdvancedCardRulesRepository,
        schedulers: SchedulerProvider,
    ) = GetAdvancedCardRulesUseCase(
        repository,
        schedulers,
    )

    /**
     * Receives the same AdvancedCardRulesRepository instance as GetAdvancedCardRulesUseCase. That
     * single shared repository is the only link between the two use cases in this module. The
     * remaining arguments are passed in declared order.
     */
    @Provides
    fun provideFetchAdvancedCardRulesUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        paymentCardNetworkService: PaymentCardNetworkService,
        paymentCardLocalDataSource: PaymentCardLocalDataSource,
        repository: AdvancedCardRulesRepository,
    ) = FetchAdvancedCardRulesUseCase(
        requireCurrentUserUseCase,
        paymentCardNetworkService,
        paymentCardLocalDataSource,
        repository,
    )

    /**
     * Shares the PaymentCardNetworkService and PaymentCardLocalDataSource types with the rules
     * fetch provider above. It also takes the travel-notice store but not the card-rules
     * repository.
     */
    @Provides
    fun provideFetchCardsUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        paymentCardNetworkService: PaymentCardNetworkService,
        paymentCardLocalDataSource: PaymentCardLocalDataSource,
        travelNoticeLocalDataSource: TravelNoticeLocalDataSource,
    ) = FetchCardsUseCase(
        requireCurrentUserUseCase,
        paymentCardNetworkService,
        paymentCardLocalDataSource,
        travelNoticeLocalDataSource,
    )

    /**
     * Gets the user store directly instead of the current-user lookup, together with the
     * dispatcher provider.
     */
    @Provides
    fun changePasscodeUseCase(
        userLocalDataSource: UserLocalDataSource,
        dispatcherProvider: DispatcherProvider,
    ) = ChangePasscodeUseCase(
        userLocalDataSource,
        dispatcherProvider,
    )

    /**
     * Combines the current-user lookup with UserManager. There is no network API or dispatcher
     * among its dependencies.
     */
    @Provides
    fun profilePhotoInfoUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        userManager: UserManager,
    ) = ProfilePhotoInfoUseCase(
        requireCurrentUserUseCase,
        userManager,
    )

    /**
     * Uses AlertNetworkService rather than an API interface, and no error handler or dispatcher
     * provider is passed.
     */
    @Provides
    fun syncAlertsUseCase(
        alertNetworkService: AlertNetworkService,
        alertLocalDataSource: AlertLocalDataSource,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ) = SyncAlertsUseCase(
        alertNetworkService,
        alertLocalDataSource,
        requireCurrentUserUseCase,
    )

    /**
     * The constructor receives its arguments in a different order than this signature declares
     * them: the current-user lookup first, then the verified and pending account stores, then the
     * API and the error handler. Only the order inside the call has to match the constructor.
     */
    @Provides
    fun syncExternalTransferAccountsUseCase(
        api: ExternalTransferAccountsApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
        externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
        errorHandler: DefaultApiErrorHandler,
    ) = SyncExternalTransferAccountsUseCase(
        requireCurrentUserUseCase,
        externalTransferAccountLocalDataSource,
        pendingExternalTransferAccountLocalDataSource,
        api,
        errorHandler,
    )

    /**
     * The MessageLocalDataSource parameter is named messageDataSource. Resolution is by type, so
     * the name has no effect on which instance arrives.
     */
    @Provides
    fun syncMessagesUseCase(
        api: MessageApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        messageDataSource: MessageLocalDataSource,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ) = SyncMessagesUseCase(
        api,
        defaultApiErrorHandler,
        messageDataSource,
        requireCurrentUserUseCase,
    )

    /**
     * A single dependency, the current-user lookup, with no store or API.
     */
    @Provides
    fun checkPasscodeUseCase(requireCurrentUserUseCase: RequireCurrentUserUseCase) =
        CheckPasscodeUseCase(requireCurrentUserUseCase)

    /**
     * Takes API, current-user lookup, error handler and dispatcher provider, in declared order.
     * The next three aggregation-transfer providers take the identical set, so a change to the
     * shared dependency list usually touches all four.
     */
    @Provides
    fun confirmAccountToAccountTransferUseCase(
        api: AggTransferApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        handler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ) = ConfirmAccountToAccountTransferUseCase(
        api,
        requireCurrentUserUseCase,
        handler,
        dispatcherProvider,
    )

    /**
     * Same dependency shape as the confirm-transfer provider, all backed by AggTransferApi.
     */
    @Provides
    fun selectTransferClassUseCase(
        api: AggTransferApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        handler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ) = SelectTransferClassUseCase(
        api,
        requireCurrentUserUseCase,
        handler,
        dispatcherProvider,
    )

    /**
     * Same four AggTransferApi-based dependencies, passed in declared order.
     */
    @Provides
    fun selectFromTransferAccountUseCase(
        api: AggTransferApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        handler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ) = SelectFromTransferAccountUseCase(
        api,
        requireCurrentUserUseCase,
        handler,
        dispatcherProvider,
    )

    /**
     * Same four AggTransferApi-based dependencies, passed in declared order.
     */
    @Provides
    fun selectToTransferInformationUseCase(
        api: AggTransferApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        handler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ) = SelectToTransferInformationUseCase(
        api,
        requireCurrentUserUseCase,
        handler,
        dispatcherProvider,
    )

    /**
     * Backed by VerificationApi, like the two username/password verification providers below. The
     * arguments are passed in declared order.
     */
    @Provides
    fun answerLoginQuestionsUseCase(
        api: VerificationApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        handler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ) = AnswerLoginQuestionsUseCase(
        api,
        requireCurrentUserUseCase,
        handler,
        dispatcherProvider,
    )

    /**
     * Backed by SignInApi rather than VerificationApi; otherwise it has the same four-dependency
     * shape.
     */
    @Provides
    fun selectLoginOptionUseCase(
        api: SignInApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        handler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ) = SelectLoginOptionUseCase(
        api,
        requireCurrentUserUseCase,
        handler,
        dispatcherProvider,
    )

    /**
     * Same four dependencies as the login-questions provider, sharing VerificationApi.
     */
    @Provides
    fun verifiedUsernamePasswordUseCase(
        api: VerificationApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        handler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ) = VerifiedUsernamePasswordUseCase(
        api,
        requireCurrentUserUseCase,
        handler,
        dispatcherProvider,
    )

    /**
     * Unlike the other verification providers, it takes no dispatcher provider, only API,
     * current-user lookup and error handler.
     */
    @Provides
    fun dismissUsernamePasswordVerificationUseCase(
        api: VerificationApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        handler: DefaultApiErrorHandler,
    ) = DismissUsernamePasswordVerificationUseCase(
        api,
        requireCurrentUserUseCase,
        handler,
    )

    /**
     * The constructor expects tokenLocalDataSource before timeProvider, which is the reverse of
     * their order in this signature. DateUtil.CurrentTimeProvider is a nested type, and its
     * binding is resolved like any other parameter type.
     */
    @Provides
    fun syncDeviceAndRegistrationUseCase(
        api: DeviceApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        deviceProvider: DeviceProvider,
        pushNotificationInfoProvider: PushNotificationInfoProvider,
        timeProvider: DateUtil.CurrentTimeProvider,
        tokenLocalDataSource: TokenLocalDataSource,
        dispatchers: DispatcherProvider,
    ) = SyncDeviceAndRegistrationUseCase(
        api,
        defaultApiErrorHandler,
        requireCurrentUserUseCase,
        deviceProvider,
        pushNotificationInfoProvider,
        tokenLocalDataSource,
        timeProvider,
        dispatchers,
    )

    /**
     * DeveloperOptionsManager is the first constructor argument here. The six arguments are passed
     * in declared order, sharing DocumentDisclosureManager with the disclosure getter below.
     */
    @Provides
    fun acceptDocumentDisclosureUseCase(
        developerOptionsManager: DeveloperOptionsManager,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        documentDisclosureManager: DocumentDisclosureManager,
        api: DocumentApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ) = AcceptDocumentDisclosureUseCase(
        developerOptionsManager,
        requireCurrentUserUseCase,
        documentDisclosureManager,
        api,
        defaultApiErrorHandler,
        dispatcherProvider,
    )

    /**
     * Also starts with DeveloperOptionsManager. It writes through
     * DocumentSettingsLocalDataSource's type, which the disclosure getter and document refresh
     * providers below also take.
     */
    @Provides
    fun updateAccountDocumentSettingsUseCase(
        developerOptionsManager: DeveloperOptionsManager,
        api: DocumentApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ) = UpdateAccountDocumentSettingsUseCase(
        developerOptionsManager,
        api,
        requireCurrentUserUseCase,
        documentSettingsLocalDataSource,
        defaultApiErrorHandler,
    )

    /**
     * Purely local: the disclosure manager and the document settings store, with no API or
     * current-user lookup.
     */
    @Provides
    fun getDocumentDisclosureUseCase(
        documentDisclosureManager: DocumentDisclosureManager,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    ) = GetDocumentDisclosureUseCase(
        documentDisclosureManager,
        documentSettingsLocalDataSource,
    )

    /**
     * Combines the current-user lookup, both document stores and DocumentNetworkService, in
     * declared order.
     */
    @Provides
    fun refreshDocumentsUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        documentLocalDataSource: DocumentLocalDataSource,
        networkService: DocumentNetworkService,
    ) = RefreshDocumentsUseCase(
        requireCurrentUserUseCase,
        documentSettingsLocalDataSource,
        documentLocalDataSource,
        networkService,
    )

    @Provides
    @Singleton
    fun provideAdvancedCardRulesRepository(schedulerProvider: SchedulerProvider): AdvancedCardRulesRepository =
        AdvancedCardRulesRepository(schedulerProvider)

    /**
     * Member-transfer use cases take the API, then the error handler, then the current-user
     * lookup, which differs from the current-user-before-handler order used by most providers in
     * this module.
     */
    @Provides
    fun getMemberTransferAccountsUseCase(
        api: MemberTransferApi,
        apiErrorHandler: DefaultApiErrorHandler,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        dispatcherProvider: DispatcherProvider,
    ) = GetMemberTransferAccountsUseCase(
        api,
        apiErrorHandler,
        requireCurrentUserUseCase,
        dispatcherProvider,
    )

    /**
     * Same dependency order as the member-transfer accounts provider just above.
     */
    @Provides
    fun createMemberTransferUseCase(
        api: MemberTransferApi,
        apiErrorHandler: DefaultApiErrorHandler,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        dispatcherProvider: DispatcherProvider,
    ) = CreateMemberTransferUseCase(
        api,
        apiErrorHandler,
        requireCurrentUserUseCase,
        dispatcherProvider,
    )

    /**
     * The constructor takes the current-user lookup before the error handler, the reverse of this
     * signature's order. Resolution is by type, so the swap inside the call is what must match the
     * constructor.
     */
    @Provides
    fun getDepositAccountsUseCase(
        api: DepositAccountApi,
        apiErrorHandler: DefaultApiErrorHandler,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        dispatcherProvider: DispatcherProvider,
    ) = GetDepositAccountsUseCase(
        api,
        requireCurrentUserUseCase,
        apiErrorHandler,
        dispatcherProvider,
    )

    /**
     * Same reordering as the deposit-accounts provider: the current-user lookup goes before the
     * error handler in the constructor call.
     */
    @Provides
    fun createRdcAccountsUseCase(
        api: DepositAccountApi,
        apiErrorHandler: DefaultApiErrorHandler,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        dispatcherProvider: DispatcherProvider,
    ) = CreateRdcAccountsUseCase(
        api,
        requireCurrentUserUseCase,
        apiErrorHandler,
        dispatcherProvider,
    )

    /**
     * Depends on GetAccountUseCase rather than on any data source or API.
     */
    @Provides
    fun createDisplayDepositAccountUseCase(getAccountUseCase: GetAccountUseCase) =
        CreateDisplayDepositAccountUseCase(getAccountUseCase)

    /**
     * The method name mentions a time window, but the binding is keyed on ReadDepositsUseCase
     * alone. Any caller injecting that type receives this instance whatever the method is called.
     */
    @Provides
    fun provideReadDepositsFromPast30DaysUseCase(depositLocalDataSource: DepositLocalDataSource) =
        ReadDepositsUseCase(depositLocalDataSource)

    /**
     * Wraps the deposit-account store only.
     */
    @Provides
    fun provideGetDepositAccountsByIdsUseCase(depositAccountLocalDataSource: DepositAccountLocalDataSource) =
        GetDepositAccountsByIdsUseCase(depositAccountLocalDataSource)

    /**
     * The constructor takes the error handler before the bus, the reverse of this signature's
     * order. This variant receives GripBus with BusTaskExecutor, while CreateAccountUseCase below
     * receives FlowTaskExecutor and no bus.
     */
    @Provides
    fun busCreateAccountUseCase(
        api: AccountApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        bus: GripBus,
        handler: DefaultApiErrorHandler,
        taskExecutor: BusTaskExecutor,
    ) = BusCreateAccountUseCase(
        api,
        requireCurrentUserUseCase,
        requirePrimaryInstitutionUseCase,
        handler,
        bus,
        taskExecutor,
    )

    /**
     * Built with FlowTaskExecutor and without the bus. This binding is consumed by
     * provideBillPaySignInUseCase near the end of this module, so changes to its parameters affect
     * bill-pay sign-in too.
     */
    @Provides
    fun createAccountUseCase(
        api: AccountApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        handler: DefaultApiErrorHandler,
        taskExecutor: FlowTaskExecutor,
    ) = CreateAccountUseCase(
        api,
        requireCurrentUserUseCase,
        requirePrimaryInstitutionUseCase,
        handler,
        taskExecutor,
    )

    /**
     * Wraps the institution-link store only, with no network or user dependency.
     */
    @Provides
    fun observeAccountInstitutionLinksUseCase(institutionLinkLocalDataSource: InstitutionLinkLocalDataSource) =
        ObserveAccountInstitutionLinksUseCase(
            institutionLinkLocalDataSource,
        )

    /**
     * The constructor expects developerOptionsManager before dispatchers, the reverse of their
     * order in this signature. No current-user lookup is passed.
     */
    @Provides
    fun institutionSearchUseCase(
        api: InstitutionApi,
        errorHandler: DefaultApiErrorHandler,
        dispatchers: DispatcherProvider,
        developerOptionsManager: DeveloperOptionsManager,
    ) = InstitutionSearchUseCase(
        api,
        errorHandler,
        developerOptionsManager,
        dispatchers,
    )

    /**
     * Uses the primary-institution requirement instead of the current-user lookup, alongside the
     * institution API.
     */
    @Provides
    fun getInstitutionLocationsUseCase(
        api: InstitutionApi,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        handler: DefaultApiErrorHandler,
        dispatchers: DispatcherProvider,
    ) = GetInstitutionLocationsUseCase(
        api,
        requirePrimaryInstitutionUseCase,
        handler,
        dispatchers,
    )

    /**
     * Takes the bus and BusTaskExecutor together with a DispatcherProvider. The arguments are
     * passed in declared order.
     */
    @Provides
    fun initiateAggTransferUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        api: AggTransferApi,
        bus: GripBus,
        taskExecutor: BusTaskExecutor,
        dispatchers: DispatcherProvider,
    ) = InitiateAggregationTransferUseCase(
        requireCurrentUserUseCase,
        api,
        bus,
        taskExecutor,
        dispatchers,
    )

    /**
     * The constructor takes the bus and executor before TransferApi, so api moves from second in
     * this signature to fourth in the call.
     */
    @Provides
    fun initiateScheduledTransferUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        api: TransferApi,
        bus: GripBus,
        taskExecutor: BusTaskExecutor,
        dispatchers: DispatcherProvider,
    ) = InitiateScheduledTransferUseCase(
        requireCurrentUserUseCase,
        bus,
        taskExecutor,
        api,
        dispatchers,
    )

    /**
     * Same reordering as the initiate provider: TransferApi is passed after the bus and the
     * executor.
     */
    @Provides
    fun deleteScheduledTransferUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        api: TransferApi,
        bus: GripBus,
        taskExecutor: BusTaskExecutor,
        dispatchers: DispatcherProvider,
    ) = DeleteScheduledTransferUseCase(
        requireCurrentUserUseCase,
        bus,
        taskExecutor,
        api,
        dispatchers,
    )

    /**
     * Same reordering as the other scheduled-transfer providers, with api fourth in the
     * constructor call.
     */
    @Provides
    fun editScheduledTransferUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        api: TransferApi,
        bus: GripBus,
        taskExecutor: BusTaskExecutor,
        dispatchers: DispatcherProvider,
    ) = EditScheduledTransferUseCase(
        requireCurrentUserUseCase,
        bus,
        taskExecutor,
        api,
        dispatchers,
    )

    /**
     * Uses SchedulerProvider with AppEventManager; there is no network or user dependency.
     */
    @Provides
    fun shouldReviewAppUseCase(
        manager: AppEventManager,
        schedulers: SchedulerProvider,
    ) = ShouldReviewAppUseCase(
        manager,
        schedulers,
    )

    /**
     * Takes a dedicated enrollment network service plus the current-user lookup and dispatchers.
     * No error handler is passed.
     */
    @Provides
    fun postBillPayEnrollmentUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        networkService: BillPayEnrollmentNetworkService,
        dispatchers: DispatcherProvider,
    ) = PostBillPayEnrollmentUseCase(
        requireCurrentUserUseCase,
        networkService,
        dispatchers,
    )

    /**
     * Same shape as the enrollment provider, but backed by the configuration network service.
     */
    @Provides
    fun getBillPayConfigurationUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        networkService: BillPayConfigurationNetworkService,
        dispatchers: DispatcherProvider,
    ) = GetBillPayConfigurationUseCase(
        requireCurrentUserUseCase,
        networkService,
        dispatchers,
    )

    /**
     * Two dependencies only: the current-user lookup and PaymentNetworkService, with no local
     * store.
     */
    @Provides
    fun getGetAvailableDeliveryOptionsUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        paymentNetworkService: PaymentNetworkService,
    ) = GetAvailableDeliveryOptionsUseCase(
        requireCurrentUserUseCase,
        paymentNetworkService,
    )

    /**
     * Create, update and delete payment providers share the same three dependencies in the same
     * order, so a constructor change in one often applies to all three.
     */
    @Provides
    fun getCreatePaymentUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        paymentLocalDataSource: PaymentLocalDataSource,
        paymentNetworkService: PaymentNetworkService,
    ) = CreatePaymentUseCase(
        requireCurrentUserUseCase,
        paymentLocalDataSource,
        paymentNetworkService,
    )

    /**
     * Same three dependencies, in the same order, as the create-payment provider.
     */
    @Provides
    fun getUpdatePaymentUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        paymentLocalDataSource: PaymentLocalDataSource,
        paymentNetworkService: PaymentNetworkService,
    ) = UpdatePaymentUseCase(
        requireCurrentUserUseCase,
        paymentLocalDataSource,
        paymentNetworkService,
    )

    /**
     * Same three dependencies, in the same order, as the create and update providers.
     */
    @Provides
    fun getDeletePaymentUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        paymentLocalDataSource: PaymentLocalDataSource,
        paymentNetworkService: PaymentNetworkService,
    ) = DeletePaymentUseCase(
        requireCurrentUserUseCase,
        paymentLocalDataSource,
        paymentNetworkService,
    )

    /**
     * Reads from the payment store only, with no network service.
     */
    @Provides
    fun getGetPaymentUseCase(paymentLocalDataSource: PaymentLocalDataSource) =
        GetPaymentUseCase(
            paymentLocalDataSource,
        )

    /**
     * Receives an unscoped CreateAccountUseCase from the provider above, so each
     * BillPaySignInUseCase gets its own instance built with FlowTaskExecutor.
     */
    @Provides
    fun provideBillPaySignInUseCase(createAccountUseCase: CreateAccountUseCase) =
        BillPaySignInUseCase(
            createAccountUseCase,
        )

    /**
     * The first parameter's type is written on its own line, which is only formatting. The removal
     * use case is passed first, ahead of the current-user lookup, the API and the error handler.
     */
    @Provides
    fun getInstitutionDeleteUseCase(
        removeInstitutionAndAssociatedInformationUseCase:
        RemoveInstitutionAndAssociatedInformationUseCase,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        api: InstitutionApi,
        errorHandler: DefaultApiErrorHandler,
    ) = InstitutionDeleteUseCase(
        removeInstitutionAndAssociatedInformationUseCase,
        requireCurrentUserUseCase,
        api,
        errorHandler,
    )

    /**
     * Depends only on TokenLocalDataSource, the same type that the passcode-configuration provider
     * below and syncDeviceAndRegistrationUseCase take.
     */
    @Provides
    fun provideGetJwtUseCase(tokenLocalDataSource: TokenLocalDataSource) =
        GetJwtUseCase(
            tokenLocalDataSource,
        )

    /**
     * Shares TokenLocalDataSource with the JWT provider; whether both see one object depends on
     * how that type is scoped where it is bound.
     */
    @Provides
    fun provideGetTimeBasedPasscodeConfigurationUseCase(tokenLocalDataSource: TokenLocalDataSource) =
        GetTimeBasedPasscodeConfigurationUseCase(
            tokenLocalDataSource,
        )
}
