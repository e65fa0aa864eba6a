/*
 * Wires the bill pay feature. It provides a fragment factory that reaches each screen's view model
 * factory through a Provider, the view model factories themselves, the use cases beneath them, and
 * the payment network and storage bindings. Screen data comes from the payee, payment,
 * payments-configuration, institution and account local stores. The network services build on
 * PaymentApi or the Ktor HTTP client, each with the error handler. Six view model providers go
 * through getter wrappers, while the bill pay login provider goes through a method reference to
 * Provider.get, so each call of that reference asks the provider again.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.database.payment.SqlitePaymentLocalDataSource
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.payee.PayeeApiService
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.payee.usecase.DeletePayeeUseCase
import com.welnemex.android.payee.usecase.GetPayeeUseCase
import com.welnemex.android.payee.usecase.ObservePayeeUseCase
import com.welnemex.android.payment.PaymentFragmentFactory
import com.welnemex.android.payment.network.BillPayConfigurationNetworkService
import com.welnemex.android.payment.network.BillPayEnrollmentNetworkService
import com.welnemex.android.payment.network.KtorPaymentNetworkService
import com.welnemex.android.payment.network.PaymentApi
import com.welnemex.android.payment.network.PaymentNetworkService
import com.welnemex.android.payment.network.RetrofitBillPayNetworkService
import com.welnemex.android.payment.persistence.BillPayLoginLocalDataSource
import com.welnemex.android.payment.presentation.BillPayLoginViewModel
import com.welnemex.android.payment.signin.usecase.BillPaySignInUseCase
import com.welnemex.android.payment.persistence.PaymentDao
import com.welnemex.android.payment.persistence.PaymentLocalDataSource
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource
import com.welnemex.android.payment.presentation.PaymentRoutingViewModelFactory
import com.welnemex.android.payment.presentation.PaymentsEnrollmentViewModel
import com.welnemex.android.payment.presentation.PaymentsUnableToEnrollViewModel
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewModelFactory
import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewModelFactory
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailViewModel
import com.welnemex.android.payment.usecase.DeletePaymentUseCase
import com.welnemex.android.payment.usecase.GetAddRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetBillPayConfigurationUseCase
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetFundModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase
import com.welnemex.android.payment.usecase.GetPaymentUseCase
import com.welnemex.android.payment.usecase.ObservePayeeDetailsViewStateUseCase
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase
import com.welnemex.android.payment.usecase.PaymentRoutingUseCase
import com.welnemex.android.payment.usecase.PostBillPayEnrollmentUseCase
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.grip.manager.HasSeparateBillPayManager
import dagger.Module
import dagger.Provides
import io.ktor.client.HttpClient
import javax.inject.Provider

/**
 * The bill pay screens, their use cases and the payment stores and services. Nothing is scoped, so
 * every injection builds a fresh instance; the stores share the session's database and preferences.
 */
@Module
class PaymentDi {

    /** The fragment factory gets the view model factories' providers, so each is built only when its screen is. */
    @Provides
    fun paymentFragmentFactory(
        paymentRoutingViewModelFactory: Provider<PaymentRoutingViewModelFactory>,
        payeeDetailsViewModelFactory: Provider<PayeeDetailsViewModelFactory>,
        paymentsLandingViewModelFactory: Provider<PaymentsLandingViewModelFactory>,
        paymentDetailViewModelFactory: Provider<PaymentDetailViewModel.Factory>,
        paymentsUnableToEnrollViewModelFactory: Provider<PaymentsUnableToEnrollViewModel.Factory>,
        paymentsEnrollmentViewModelFactory: Provider<PaymentsEnrollmentViewModel.Factory>,
        billPayLoginViewModelFactory: Provider<BillPayLoginViewModel.Factory>,
    ): PaymentFragmentFactory = PaymentFragmentFactory(
        paymentRoutingViewModelFactory = PaymentRoutingFactoryGetter(paymentRoutingViewModelFactory),
        payeeDetailsViewModelFactory = PayeeDetailsFactoryGetter(payeeDetailsViewModelFactory),
        paymentsLandingViewModelFactory = PaymentsLandingFactoryGetter(paymentsLandingViewModelFactory),
        paymentDetailViewModelFactory = PaymentDetailFactoryGetter(paymentDetailViewModelFactory),
        paymentsUnableToEnrollViewModelFactory = UnableToEnrollFactoryGetter(paymentsUnableToEnrollViewModelFactory),
        paymentsEnrollmentViewModelFactory = EnrollmentFactoryGetter(paymentsEnrollmentViewModelFactory),
        billPayLoginViewModelFactory = billPayLoginViewModelFactory::get,
    )

    /**
     * Gives the login screen's view model factory the sign-in use case, the sign-in flag store
     * built by billPayLoginLocalDataSource and the dispatcher provider; paymentFragmentFactory
     * reaches it through billPayLoginViewModelFactory::get.
     */
    @Provides
    fun billPayLoginViewModelFactory(
        billPaySignInUseCase: BillPaySignInUseCase,
        billPayLoginLocalDataSource: BillPayLoginLocalDataSource,
        dispatcherProvider: DispatcherProvider,
    ): BillPayLoginViewModel.Factory = BillPayLoginViewModel.Factory(billPaySignInUseCase, billPayLoginLocalDataSource, dispatcherProvider)

    /**
     * The routing view model factory depends only on PaymentRoutingUseCase and the dispatchers, so
     * all of the routing screen's data dependencies arrive through the use case built below.
     */
    @Provides
    fun paymentRoutingViewModelFactory(
        paymentRoutingUseCase: PaymentRoutingUseCase,
        dispatcherProvider: DispatcherProvider,
    ): PaymentRoutingViewModelFactory = PaymentRoutingViewModelFactory(paymentRoutingUseCase, dispatcherProvider)

    /**
     * Combines the primary institution, the local payee store, the bill pay sign-in flag and the
     * bill pay configuration; the flag is the HasSeparateBillPayManager-backed object from
     * billPayLoginLocalDataSource.
     */
    @Provides
    fun paymentRoutingUseCase(
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        payeeLocalDataSource: PayeeLocalDataSource,
        billPayLoginLocalDataSource: BillPayLoginLocalDataSource,
        getBillPayConfigurationUseCase: GetBillPayConfigurationUseCase,
    ): PaymentRoutingUseCase = PaymentRoutingUseCase(
        requirePrimaryInstitutionUseCase,
        payeeLocalDataSource,
        billPayLoginLocalDataSource,
        getBillPayConfigurationUseCase,
    )

    /** Signed in to bill pay on this device: bill pay has accepted its own credentials here (at sign-in or on its login screen). */
    @Provides
    fun billPayLoginLocalDataSource(hasSeparateBillPayManager: HasSeparateBillPayManager): BillPayLoginLocalDataSource =
        object : BillPayLoginLocalDataSource {
            // There is no backing field: reads and writes go straight to hasSeparateBillPay on the
            // injected manager. This object therefore keeps no state of its own, and a fresh
            // instance per injection loses nothing. A write here changes what any other reader of
            // that manager property sees.
            override var hasLoggedIntoBillPay: Boolean
                get() = hasSeparateBillPayManager.hasSeparateBillPay
                set(value) { hasSeparateBillPayManager.hasSeparateBillPay = value }
        }

    /**
     * Uses the same RetrofitBillPayNetworkService class as the enrollment binding below but
     * creates a separate instance, since neither binding is scoped.
     */
    @Provides
    fun billPayConfigurationNetworkService(
        paymentApi: PaymentApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): BillPayConfigurationNetworkService = RetrofitBillPayNetworkService(paymentApi, defaultApiErrorHandler)

    /**
     * Same implementation class and arguments as the configuration service, but the two interfaces
     * are bound separately, so changing the class for one does not change the other.
     */
    @Provides
    fun billPayEnrollmentNetworkService(
        paymentApi: PaymentApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): BillPayEnrollmentNetworkService = RetrofitBillPayNetworkService(paymentApi, defaultApiErrorHandler)

    /**
     * The enrollment view model factory gets the enrollment use case and SyncUtil but, unlike
     * every other view model factory in this module, no dispatcher provider.
     */
    @Provides
    fun paymentEnrollmentViewModelFactory(
        postBillPayEnrollmentUseCase: PostBillPayEnrollmentUseCase,
        syncUtil: SyncUtil,
    ): PaymentsEnrollmentViewModel.Factory = PaymentsEnrollmentViewModel.Factory(postBillPayEnrollmentUseCase, syncUtil)

    /**
     * The unable-to-enroll screen's factory combines conversation creation from the conversations
     * package with the primary institution requirement and the dispatchers.
     */
    @Provides
    fun paymentsUnableToEnrollViewModelFactory(
        createNewConversationUseCase: CreateNewConversationUseCase,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        dispatcherProvider: DispatcherProvider,
    ): PaymentsUnableToEnrollViewModel.Factory =
        PaymentsUnableToEnrollViewModel.Factory(createNewConversationUseCase, requirePrimaryInstitutionUseCase, dispatcherProvider)

    /**
     * Named for a payee list but bound to PaymentsLandingViewModelFactory; Dagger matches bindings
     * by return type, so the function name does not affect injection.
     */
    @Provides
    fun payeeListViewModelFactory(
        observePaymentLandingListsUseCase: ObservePaymentLandingListsUseCase,
        dispatcherProvider: DispatcherProvider,
    ): PaymentsLandingViewModelFactory = PaymentsLandingViewModelFactory(observePaymentLandingListsUseCase, dispatcherProvider)

    /**
     * Also named for a payee list view state; it supplies ObservePaymentLandingListsUseCase from
     * the payee, payment and payments-configuration stores plus the primary institution observer.
     */
    @Provides
    fun observePayeeListViewStateUseCase(
        payeeLocalDataSource: PayeeLocalDataSource,
        paymentLocalDataSource: PaymentLocalDataSource,
        paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    ): ObservePaymentLandingListsUseCase = ObservePaymentLandingListsUseCase(
        payeeLocalDataSource,
        paymentLocalDataSource,
        paymentsConfigurationLocalDataSource,
        observePrimaryInstitutionUseCase,
    )

    /**
     * Payee details receive the view state observer and the payee deletion use case, so deletion
     * reaches the payee API through deletePayeeUseCase below.
     */
    @Provides
    fun payeeDetailsViewModelFactory(
        observePayeeDetailsViewStateUseCase: ObservePayeeDetailsViewStateUseCase,
        deletePayeeUseCase: DeletePayeeUseCase,
        dispatcherProvider: DispatcherProvider,
    ): PayeeDetailsViewModelFactory =
        PayeeDetailsViewModelFactory(observePayeeDetailsViewStateUseCase, deletePayeeUseCase, dispatcherProvider)

    /**
     * Shares three stores with the landing lists use case but takes InstitutionLocalDataSource
     * directly in place of the primary institution observer.
     */
    @Provides
    fun observePayeeDetailsViewStateUseCase(
        payeeLocalDataSource: PayeeLocalDataSource,
        paymentLocalDataSource: PaymentLocalDataSource,
        paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
        institutionLocalDataSource: InstitutionLocalDataSource,
    ): ObservePayeeDetailsViewStateUseCase = ObservePayeeDetailsViewStateUseCase(
        payeeLocalDataSource,
        paymentLocalDataSource,
        paymentsConfigurationLocalDataSource,
        institutionLocalDataSource,
    )

    /**
     * Deletion needs the API service, the local payee store and the current-user requirement.
     * PayeeApiService is not provided in this class; PayeeDi.payeeRetrofitService supplies that
     * type.
     */
    @Provides
    fun deletePayeeUseCase(
        payeeApiService: PayeeApiService,
        payeeLocalDataSource: PayeeLocalDataSource,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): DeletePayeeUseCase = DeletePayeeUseCase(payeeApiService, payeeLocalDataSource, requireCurrentUserUseCase)

    /**
     * The arguments are passed positionally in a different order from this function's parameters,
     * with observePrimaryInstitutionUseCase second, so they must follow the constructor order of
     * PaymentDetailViewModel.Factory. Because the nine types differ, a wrong order fails to
     * compile instead of passing wrong values.
     */
    @Provides
    fun providePaymentViewModelFactory(
        dispatcherProvider: DispatcherProvider,
        observePayeeUseCase: ObservePayeeUseCase,
        observeAccountUseCase: ObserveAccountUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        getDateModelPaymentsConfigurationUseCase: GetDateModelPaymentsConfigurationUseCase,
        getFundModelPaymentsConfigurationUseCase: GetFundModelPaymentsConfigurationUseCase,
        getManageRecurringPaymentsConfigurationUseCase: GetManageRecurringPaymentsConfigurationUseCase,
        deletePaymentUseCase: DeletePaymentUseCase,
        getPaymentUseCase: GetPaymentUseCase,
    ): PaymentDetailViewModel.Factory = PaymentDetailViewModel.Factory(
        dispatcherProvider,
        observePrimaryInstitutionUseCase,
        observePayeeUseCase,
        observeAccountUseCase,
        getDateModelPaymentsConfigurationUseCase,
        getFundModelPaymentsConfigurationUseCase,
        getManageRecurringPaymentsConfigurationUseCase,
        deletePaymentUseCase,
        getPaymentUseCase,
    )

    /**
     * A plain wrapper over the local payee store that feeds providePaymentViewModelFactory.
     */
    @Provides
    fun provideObservePayeeUseCase(payeeLocalDataSource: PayeeLocalDataSource): ObservePayeeUseCase =
        ObservePayeeUseCase(payeeLocalDataSource)

    /**
     * Wraps the same payee store as provideObservePayeeUseCase.
     */
    @Provides
    fun getPayeeUseCase(payeeLocalDataSource: PayeeLocalDataSource): GetPayeeUseCase = GetPayeeUseCase(payeeLocalDataSource)

    /**
     * Reads from the payment local store that paymentLocalDataSource binds below.
     */
    @Provides
    fun getPartialPaymentUseCase(paymentLocalDataSource: PaymentLocalDataSource): GetPartialPaymentUseCase =
        GetPartialPaymentUseCase(paymentLocalDataSource)

    /**
     * Takes the account local store, which is not provided in this class.
     */
    @Provides
    fun observePaymentFromAccountsUseCase(accountLocalDataSource: AccountLocalDataSource): ObservePaymentFromAccountsUseCase =
        ObservePaymentFromAccountsUseCase(accountLocalDataSource)

    /**
     * This function and the three that follow each wrap the same
     * PaymentsConfigurationLocalDataSource binding; three of the four feed
     * providePaymentViewModelFactory.
     */
    @Provides
    fun provideGetDateModelPaymentsConfigurationUseCase(
        paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
    ): GetDateModelPaymentsConfigurationUseCase = GetDateModelPaymentsConfigurationUseCase(paymentsConfigurationLocalDataSource)

    @Provides
    fun provideGetFundModelPaymentsConfigurationUseCase(
        paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
    ): GetFundModelPaymentsConfigurationUseCase = GetFundModelPaymentsConfigurationUseCase(paymentsConfigurationLocalDataSource)

    @Provides
    fun provideGetManageRecurringPaymentsConfigurationUseCase(
        paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
    ): GetManageRecurringPaymentsConfigurationUseCase =
        GetManageRecurringPaymentsConfigurationUseCase(paymentsConfigurationLocalDataSource)

    /**
     * The add-recurring configuration use case is the one of the four not passed to
     * providePaymentViewModelFactory.
     */
    @Provides
    fun provideGetAddRecurringPaymentsConfigurationUseCase(
        paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
    ): GetAddRecurringPaymentsConfigurationUseCase =
        GetAddRecurringPaymentsConfigurationUseCase(paymentsConfigurationLocalDataSource)

    /**
     * Binds the payment local store to the SQLite-backed implementation over PaymentDao, and every
     * use case above that takes PaymentLocalDataSource gets a new instance per injection.
     */
    @Provides
    fun paymentLocalDataSource(paymentDao: PaymentDao): PaymentLocalDataSource = SqlitePaymentLocalDataSource(paymentDao)

    /**
     * This service is built on the Ktor HttpClient, like the card network service, while the bill
     * pay configuration and enrollment services above take PaymentApi instead.
     */
    @Provides
    fun paymentNetworkService(
        httpClient: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): PaymentNetworkService = KtorPaymentNetworkService(httpClient, defaultApiErrorHandler)
}
