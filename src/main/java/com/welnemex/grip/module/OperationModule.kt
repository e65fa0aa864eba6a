/*
 * Wires the app's HTTP stack and task-execution objects into the dependency graph. A single
 * OkHttpClient is built from a builder that carries the authentication and time-based passcode
 * interceptors, the shared cookie jar, certificate pinning and logging flags, plus the ETag and
 * Chucker interceptors; a Ktor HttpClient is assembled from the same pieces. Almost every API
 * provider then makes a fresh Gson from that API's serializers and deserializers and a fresh
 * Retrofit for the base URL on that shared OkHttpClient. Task executors and the task event flow
 * factory all draw on one TaskEventDependencies object and on the singleton TaskManager and
 * TaskRepository. Lazy injections defer token storage, the time provider and the sync runner until
 * they are first used.
 */
package com.welnemex.grip.module

import android.content.Context

import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.aggtransfer.network.AggTransferApi
import com.welnemex.android.alertconfig.api.AlertConfigApi
import com.welnemex.android.dashboard.network.DashboardApi
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.depositaccount.network.DepositAccountApi
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource
import com.welnemex.android.device.network.DeviceApi
import com.welnemex.android.document.network.DocumentApi
import com.welnemex.android.enrollment.network.UserEnrollmentApi
import com.welnemex.android.ensenta.api.EnsentaApi
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.highrisk.network.HighRiskApi
import com.welnemex.android.institution.network.InstitutionApi
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.membertransfer.network.MemberTransferApi
import com.welnemex.android.message.network.MessageApi
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.BusTaskExecutor
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.EtagInterceptor
import com.welnemex.android.network.FlowTaskExecutor
import com.welnemex.android.network.InMemoryCookieJar
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.authSetupConfig
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.network.httpClient
import com.welnemex.android.network.retrofit
import com.welnemex.android.network.conversion.WelnemexJsonBuilder.sharedJson
import com.welnemex.android.network.interceptor.AuthenticationInterceptor
import com.welnemex.android.network.interceptor.TimeBasedPasscodeInterceptor
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.OnTasksCancelledListener
import com.welnemex.android.network.taskmanager.OnTasksCompletedListener
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import com.welnemex.android.password.network.PasswordApi
import com.welnemex.android.payee.PayeeApi
import com.welnemex.android.payment.network.PaymentApi
import com.welnemex.android.recovery.network.UserRecoveryApi
import com.welnemex.android.sharedpreferences.SharedPreferencesEtagRepository
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.sync.persistence.SyncTimingCoordinator
import com.welnemex.android.sync.usecase.SyncRunner
import com.welnemex.android.task.TaskEventFlowFactory
import com.welnemex.android.task.TaskRepository
import com.welnemex.android.task.model.TaskEventDependencies
import com.welnemex.android.task.network.TaskApi
import com.welnemex.android.task.usecase.BusTaskExecutorFactory
import com.welnemex.android.task.usecase.FlowTaskExecutorFactory
import com.welnemex.android.transaction.network.TransactionApi
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource
import com.welnemex.android.transfer.legacy.network.TransferApi
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.useragreement.network.UserAgreementApi
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.verification.network.VerificationApi
import com.welnemex.grip.util.AppDispatcherProvider
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson

import dagger.Lazy
import dagger.Module
import dagger.Provides

import io.ktor.client.HttpClient

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * Dagger module whose three constructor values stay fixed for its lifetime and feed every client
 * and Retrofit instance it builds. The class and the HttpClient, OkHttpClient and
 * DispatcherProvider providers are open, so a subclass module can replace those bindings while
 * keeping everything else.
 */
@Module
open class OperationModule(
    private val baseUrl: String,
    private val pinCertificates: Boolean,
    private val verboseHttpLogger: Boolean,
) {
    /**
     * Exposes under the name "baseUrl" the same string every Retrofit instance in this module
     * points at, so other injected code can build URLs that match those APIs.
     */
    @Provides
    @Named("baseUrl")
    fun provideBaseUrl(): String =
        baseUrl

    /**
     * Builds a Ktor client with no scope, so each injection point gets a new client, though the
     * interceptors, cookie jar and Chucker instance passed in are the shared singletons. The auth
     * and passcode interceptors go in as fixed arguments, and the ETag and Chucker interceptors
     * follow as extras, in that order.
     */
    @Provides
    open fun provideHttpClient(
        authenticationInterceptor: AuthenticationInterceptor,
        timeBasedPasscodeInterceptor: TimeBasedPasscodeInterceptor,
        etagInterceptor: EtagInterceptor,
        cookieJar: CookieJar,
        chuckerInterceptor: ChuckerInterceptor,
    ): HttpClient {
        // The list is turned into a typed array so it can be spread into the vararg parameter; the
        // order of the array is the order the extras are handed on.
        val interceptors = listOfNotNull<Interceptor>(etagInterceptor, chuckerInterceptor).toTypedArray()
        return httpClient(
            authenticationInterceptor,
            timeBasedPasscodeInterceptor,
            cookieJar,
            pinCertificates,
            verboseHttpLogger,
            *interceptors,
        )
    }

    /**
     * Returns a new, unscoped OkHttpClient.Builder on every request, so changes one consumer makes
     * to it do not reach another consumer's builder. It receives exactly the same interceptors and
     * flags as the Ktor client, so both clients apply the same auth, passcode, ETag and Chucker
     * handling.
     */
    @Provides
    fun provideOkHttpClientBuilder(
        authenticationInterceptor: AuthenticationInterceptor,
        timeBasedPasscodeInterceptor: TimeBasedPasscodeInterceptor,
        etagInterceptor: EtagInterceptor,
        cookieJar: CookieJar,
        chuckerInterceptor: ChuckerInterceptor,
    ): OkHttpClient.Builder {
        // Same extra interceptor order as the Ktor client: ETag first, then Chucker.
        val interceptors = listOfNotNull<Interceptor>(etagInterceptor, chuckerInterceptor).toTypedArray()
        return OkHttpClient.Builder().apply {
            // authSetupConfig runs with the new builder as its receiver, and apply hands back that
            // same configured builder rather than the function's result.
            authSetupConfig(
                authenticationInterceptor,
                timeBasedPasscodeInterceptor,
                cookieJar,
                pinCertificates,
                verboseHttpLogger,
                *interceptors,
            )
        }
    }

    /**
     * Singleton: the builder is built only once, and every Retrofit-based API in this module then
     * shares this client, its connection pool, cookie jar and interceptors. A subclass can
     * override this to build the client differently.
     */
    @Singleton
    @Provides
    open fun provideOkHttpClient(clientBuilder: OkHttpClient.Builder): OkHttpClient =
        clientBuilder.build()

    /**
     * One Chucker interceptor is created from the application context, and that same instance goes
     * to both the Ktor client and the OkHttp builder.
     */
    @Singleton
    @Provides
    fun provideChuckerInterceptor(@ForApplication context: Context) =
        ChuckerInterceptor(context)

    /**
     * Singleton ETag interceptor backed by the EtagRepository binding below, so both clients read
     * and write the same stored ETags.
     */
    @Singleton
    @Provides
    fun provideEtagInterceptor(etagRepository: EtagRepository) =
        EtagInterceptor(etagRepository)

    /**
     * Unscoped, so each TimeBasedPasscodeInterceptor built below gets its own generator instance.
     */
    @Provides
    fun provideTimeBasedPasscodeGenerator() =
        TimeBasedPasscodeGenerator()

    /**
     * Lazy defers creating TokenLocalDataSource and the time provider until the interceptor's
     * first request. The user agent and the client's credentials are the app's API settings.
     */
    @Provides
    fun provideAuthenticationInterceptor(
        tokenLocalDataSource: Lazy<TokenLocalDataSource>,
        timeProvider: Lazy<DateUtil.CurrentTimeProvider>,
    ) = AuthenticationInterceptor(
        tokenLocalDataSourceLookup = { tokenLocalDataSource.get() },
        timeProviderLookup = { timeProvider.get() },
        userAgentProvider = { ApiServiceVariables.userAgent },
        clientIdProvider = { ApiServiceVariables.CLIENT_ID },
        clientSecretProvider = { ApiServiceVariables.CLIENT_SECRET },
    )

    /**
     * The token data source is looked up through Lazy on the first request, as in the
     * authentication interceptor.
     */
    @Provides
    fun provideTimeBasedPasscodeInterceptor(
        tokenLocalDataSource: Lazy<TokenLocalDataSource>,
        timeBasedPasscodeGenerator: TimeBasedPasscodeGenerator,
    ) = TimeBasedPasscodeInterceptor(
        { tokenLocalDataSource.get() },
        timeBasedPasscodeGenerator,
    )

    /**
     * Singleton, so the Ktor client and the OkHttp builder get the same jar, and a cookie set
     * through one client is available to the other.
     */
    @Singleton
    @Provides
    fun provideCookieJar(): CookieJar =
        InMemoryCookieJar()

    /**
     * A new AppDispatcherProvider on every injection; it is passed to TaskManager and to each
     * Retrofit instance, and a subclass module can return a different provider.
     */
    @Provides
    open fun provideDispatcherProvider(): DispatcherProvider =
        AppDispatcherProvider()

    /**
     * Binds the EtagRepository interface to the shared-preferences implementation; the singleton
     * scope means the interceptor and any other consumer share one store.
     */
    @Singleton
    @Provides
    fun provideEtagRepository(sharedPreferencesEtagRepository: SharedPreferencesEtagRepository): EtagRepository =
        sharedPreferencesEtagRepository

    /**
     * One TaskManager for the whole graph, so every flow task executor injected from this module
     * coordinates through the same manager and the same cancel and complete listeners.
     */
    @Singleton
    @Provides
    fun provideTaskManager(
        onTasksCancelledListener: OnTasksCancelledListener,
        onTasksCompletedListener: OnTasksCompletedListener,
        dispatcherProvider: DispatcherProvider,
    ): TaskManager = TaskManager(
        onTasksCancelledListener,
        onTasksCompletedListener,
        dispatcherProvider,
    )

    /**
     * Unscoped: each injection gets a new bus-based executor, built by the factory function from
     * the task API, the bus, the default error handler and the shared task event dependencies.
     */
    @Provides
    fun busTaskExecutor(
        api: TaskApi,
        bus: GripBus,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        dependencies: TaskEventDependencies,
    ): BusTaskExecutor = BusTaskExecutorFactory(
        api = api,
        bus = bus,
        defaultApiErrorHandler = defaultApiErrorHandler,
        taskEventDependencies = dependencies,
    )

    /**
     * Also unscoped, but unlike the bus executor it reports through the singleton TaskManager, so
     * separate flow executors still share one manager's state.
     */
    @Provides
    fun flowTaskExecutor(
        api: TaskApi,
        taskManager: TaskManager,
        dependencies: TaskEventDependencies,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): FlowTaskExecutor = FlowTaskExecutorFactory(
        api = api,
        taskManager = taskManager,
        taskEventDependencies = dependencies,
        defaultApiErrorHandler = defaultApiErrorHandler,
    )

    /**
     * Singleton, so every TaskEventFlowFactory built below works against the same TaskRepository
     * instance.
     */
    @Singleton
    @Provides
    fun taskRepository(): TaskRepository =
        TaskRepository()

    /**
     * A new factory on each injection; it combines the current-user requirement, the error
     * handler, the task API, the shared dependencies and the singleton repository.
     */
    @Provides
    fun taskEventFlowFactory(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        api: TaskApi,
        dependencies: TaskEventDependencies,
        taskRepository: TaskRepository,
    ): TaskEventFlowFactory = TaskEventFlowFactory(
        requireCurrentUserUseCase = requireCurrentUserUseCase,
        defaultApiErrorHandler = defaultApiErrorHandler,
        api = api,
        dependencies = dependencies,
        taskRepository = taskRepository,
    )

    /**
     * Adapts the injected objects into an anonymous TaskEventDependencies object. Every getter
     * hands back the object captured at creation, except syncRunner, which reads through a Dagger
     * Lazy, so the SyncRunner is not built when this object is built. It is created on the first
     * read of syncRunner instead.
     */
    @Provides
    fun taskEventDependencies(
        accountLocalDataSource: AccountLocalDataSource,
        depositLocalDataSource: DepositLocalDataSource,
        depositAccountLocalDataSource: DepositAccountLocalDataSource,
        institutionLocalDataSource: InstitutionLocalDataSource,
        syncStatusModel: SyncStatusModel,
        syncTimingCoordinator: SyncTimingCoordinator,
        syncRunner: Lazy<SyncRunner>,
        transactionLocalDataSource: TransactionLocalDataSource,
        transferAccountLocalDataSource: TransferAccountLocalDataSource,
        transferLocalDataSource: TransferLocalDataSource,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        tagLocalDataSource: TagLocalDataSource,
        developerOptionsManager: DeveloperOptionsManager,
    ): TaskEventDependencies = object : TaskEventDependencies {
        override val accountLocalDataSource: AccountLocalDataSource
            get() = accountLocalDataSource
        override val depositLocalDataSource: DepositLocalDataSource
            get() = depositLocalDataSource
        override val depositAccountLocalDataSource: DepositAccountLocalDataSource
            get() = depositAccountLocalDataSource
        override val institutionLocalDataSource: InstitutionLocalDataSource
            get() = institutionLocalDataSource
        override val syncStatusModel: SyncStatusModel
            get() = syncStatusModel
        override val syncTimingCoordinator: SyncTimingCoordinator
            get() = syncTimingCoordinator
        // Each read calls Lazy.get(); the first read creates the SyncRunner, and later reads
        // return the instance that this Lazy already holds.
        override val syncRunner: SyncRunner
            get() = syncRunner.get()
        override val transactionLocalDataSource: TransactionLocalDataSource
            get() = transactionLocalDataSource
        override val tagLocalDataSource: TagLocalDataSource
            get() = tagLocalDataSource
        override val transferAccountLocalDataSource: TransferAccountLocalDataSource
            get() = transferAccountLocalDataSource
        override val transferLocalDataSource: TransferLocalDataSource
            get() = transferLocalDataSource
        override val requireCurrentUserUseCase: RequireCurrentUserUseCase
            get() = requireCurrentUserUseCase
        override val developerOptionsManager: DeveloperOptionsManager
            get() = developerOptionsManager
    }

    // region API
    private object EmptyConversionProvider : NetworkConversionProvider {
        /**
         * Both lists are empty, so a Gson built from this provider has no custom adapters; the
         * Device, Payment and Payee APIs use it.
         */
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()
        override val deserializers: List<JsonNodeDeserializer<*>> = emptyList()
    }

    /**
     * Pattern shared by the providers that follow: the API's companion supplies its serializers
     * and deserializers, a new Gson is built from them, and a new Retrofit is built for baseUrl
     * with that Gson, the shared JSON configuration, the singleton OkHttpClient and the dispatcher
     * provider. Nothing is scoped, so each injection repeats this work and yields a new proxy.
     */
    @Provides
    fun provideTaskApi(okHttpClient: OkHttpClient, dispatcherProvider: DispatcherProvider): TaskApi {
        val apiCompanion = TaskApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        // The resulting proxy goes through the singleton OkHttpClient, so its calls pass through
        // the authentication, passcode, ETag and Chucker interceptors and share the cookie jar.
        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(TaskApi::class.java)
    }

    /**
     * Uses the empty conversion provider, so this API's Gson has no type-specific adapters.
     */
    @Provides
    fun provideDeviceApi(okHttpClient: OkHttpClient, dispatcherProvider: DispatcherProvider): DeviceApi {
        // Here the empty provider object takes the place a companion object fills in the other
        // providers.
        val apiCompanion = EmptyConversionProvider

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(DeviceApi::class.java)
    }

    @Provides
    fun provideExternalTransferAccountsApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): ExternalTransferAccountsApi {
        // Adapters come from ExternalTransferAccountsApi's companion; otherwise the steps match
        // provideTaskApi.
        val apiCompanion = ExternalTransferAccountsApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(ExternalTransferAccountsApi::class.java)
    }

    /**
     * Same steps as provideTaskApi, with adapters from UserApi's companion.
     */
    @Provides
    fun provideUserApi(okHttpClient: OkHttpClient, dispatcherProvider: DispatcherProvider): UserApi {
        val apiCompanion = UserApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(UserApi::class.java)
    }

    /**
     * Same steps, with adapters from InstitutionApi's companion.
     */
    @Provides
    fun provideInstitutionApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): InstitutionApi {
        val apiCompanion = InstitutionApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(InstitutionApi::class.java)
    }

    @Provides
    fun provideMessageApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): MessageApi {
        val apiCompanion = MessageApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(MessageApi::class.java)
    }

    /**
     * Same steps, with adapters from AccountApi's companion.
     */
    @Provides
    fun provideAccountApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): AccountApi {
        val apiCompanion = AccountApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(AccountApi::class.java)
    }

    /**
     * Like the Device API, this uses the empty conversion provider instead of a companion.
     */
    @Provides
    fun providePaymentApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): PaymentApi {
        val apiCompanion = EmptyConversionProvider

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(PaymentApi::class.java)
    }

    @Provides
    fun provideDepositAccountApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): DepositAccountApi {
        val apiCompanion = DepositAccountApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(DepositAccountApi::class.java)
    }

    @Provides
    fun provideDocumentApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): DocumentApi {
        val apiCompanion = DocumentApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(DocumentApi::class.java)
    }

    /**
     * Same steps, with adapters from TransactionApi's companion.
     */
    @Provides
    fun provideTransactionApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): TransactionApi {
        val apiCompanion = TransactionApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(TransactionApi::class.java)
    }

    @Provides
    fun provideMemberTransferApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): MemberTransferApi {
        val apiCompanion = MemberTransferApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(MemberTransferApi::class.java)
    }

    @Provides
    fun providePasswordApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): PasswordApi {
        val apiCompanion = PasswordApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(PasswordApi::class.java)
    }

    @Provides
    fun provideEnrollmentApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): UserEnrollmentApi {
        val apiCompanion = UserEnrollmentApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(UserEnrollmentApi::class.java)
    }

    @Provides
    fun provideRecoveryApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): UserRecoveryApi {
        val apiCompanion = UserRecoveryApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(UserRecoveryApi::class.java)
    }

    /**
     * Same steps, with adapters from SignInApi's companion.
     */
    @Provides
    fun provideSignInApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): SignInApi {
        val apiCompanion = SignInApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(SignInApi::class.java)
    }

    @Provides
    fun provideAggTransferApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): AggTransferApi {
        val apiCompanion = AggTransferApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(AggTransferApi::class.java)
    }

    @Provides
    fun provideTransferApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): TransferApi {
        val apiCompanion = TransferApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(TransferApi::class.java)
    }

    @Provides
    fun provideHighRiskApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): HighRiskApi {
        val apiCompanion = HighRiskApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(HighRiskApi::class.java)
    }

    @Provides
    fun provideVerificationApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): VerificationApi {
        val apiCompanion = VerificationApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(VerificationApi::class.java)
    }

    @Provides
    fun provideUserAgreementApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): UserAgreementApi {
        val apiCompanion = UserAgreementApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(UserAgreementApi::class.java)
    }

    /**
     * Same steps, with adapters from SyncApi's companion.
     */
    @Provides
    fun provideSyncApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): SyncApi {
        val apiCompanion = SyncApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(SyncApi::class.java)
    }

    @Provides
    fun provideDashboardApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
    ): DashboardApi {
        val apiCompanion = DashboardApi.Companion

        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(DashboardApi::class.java)
    }

    /**
     * Built with a bare Retrofit.Builder: no Gson, shared JSON configuration or dispatcher
     * provider is passed, so only Retrofit's built-in converters (such as ResponseBody) apply to
     * this interface. It still shares the singleton OkHttpClient and therefore its interceptors
     * and cookie jar.
     */
    @Provides
    fun provideAlertConfigApi(okHttpClient: OkHttpClient): AlertConfigApi =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
            .create(AlertConfigApi::class.java)

    /**
     * Built the same bare way as the alert config API, with the same converter limits and the same
     * shared client.
     */
    @Provides
    fun provideEnsentaApi(okHttpClient: OkHttpClient): EnsentaApi =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
            .create(EnsentaApi::class.java)

    /**
     * Goes through the generic helper below with the empty conversion provider, which matches the
     * steps written out by hand for the Device and Payment APIs.
     */
    @Provides
    fun providePayeeApi(okHttpClient: OkHttpClient, dispatcherProvider: DispatcherProvider): PayeeApi =
        retrofitApi(okHttpClient, dispatcherProvider, EmptyConversionProvider, PayeeApi::class.java)

    /**
     * Generic form of the provider pattern: T only needs to expose serializers and deserializers,
     * and U is the interface Retrofit creates a proxy for. Each call builds a new Gson and a new
     * Retrofit, and nothing is cached between calls.
     */
    private fun <T : NetworkConversionProvider, U : Any> retrofitApi(
        okHttpClient: OkHttpClient,
        dispatcherProvider: DispatcherProvider,
        apiCompanion: T,
        apiClass: Class<U>,
    ): U {
        val gson: Gson = gsonBuilder(apiCompanion.serializers, apiCompanion.deserializers).create()

        return retrofit(baseUrl, gson, sharedJson, okHttpClient, dispatcherProvider).create(apiClass)
    }
    // endregion
}
