/*
 * Builds the transaction feature's Dagger object graph. Room-style DAOs are wrapped into SQLite
 * local data sources and an HttpClient into a Ktor network service; these feed use cases, which go
 * into view-model factories, which in turn reach the fragment factory. Dagger resolves each
 * parameter by its type and qualifier, so provider method names play no part in matching and no
 * call order has to be kept by hand. Only TransactionImagesCache and TransactionSyncModel are
 * scoped @Singleton; they are the state shared by the two image use cases and by the two sync use
 * cases. Every other binding is unscoped, so each injection site receives a newly constructed
 * object.
 */
package com.welnemex.grip.module.di

import android.app.Application

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory
import com.welnemex.android.database.transaction.SqliteTagLocalDataSource
import com.welnemex.android.database.transaction.SqliteTransactionLocalDataSource
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.usecase.GetInstitutionUseCase
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.network.BusTaskExecutor
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.transaction.KtorTransactionNetworkService
import com.welnemex.android.transaction.TransactionSyncModel
import com.welnemex.android.transaction.network.TransactionApi
import com.welnemex.android.transaction.network.TransactionNetworkService
import com.welnemex.android.transaction.persistence.TagDao
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.persistence.TransactionImageDao
import com.welnemex.android.transaction.persistence.TransactionImagesCache
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource
import com.welnemex.android.transaction.presentation.EditNotesViewModelFactory
import com.welnemex.android.transaction.presentation.camera.TransactionCameraViewModelFactory
import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewModelFactory
import com.welnemex.android.transaction.presentation.images.TransactionImagesViewModelFactory
import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactory
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactory
import com.welnemex.android.transaction.presentation.tags.EditTagsViewModelFactory
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.usecase.GetProviderCheckImagesUseCase
import com.welnemex.android.transaction.usecase.GetTransactionNotesUseCase
import com.welnemex.android.transaction.usecase.GetTransactionTagsDataUseCase
import com.welnemex.android.transaction.usecase.GetTransactionUseCase
import com.welnemex.android.transaction.usecase.ObserveDoAccountsHaveTransactionsUseCase
import com.welnemex.android.transaction.usecase.ObserveTransactionDetailsStateUseCase
import com.welnemex.android.transaction.usecase.ObserveTransactionImagesUseCase
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase
import com.welnemex.android.transaction.usecase.SyncMoreTransactionsUseCase
import com.welnemex.android.transaction.usecase.list.ObservePagedTransactionsForAccountUseCase
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCase
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCase
import com.welnemex.android.transaction.usecase.search.GetNoSearchResultsInfoUseCase
import com.welnemex.android.transaction.usecase.search.ObserveAccountsAndTagsUseCase
import com.welnemex.android.transaction.usecase.search.ObservePagedTransactionQueryUseCase
import com.welnemex.android.transaction.view.TransactionDualPaneViewModelFactory
import com.welnemex.android.transaction.view.TransactionFragmentFactory
import com.welnemex.android.transaction.view.TransactionSearchDualPaneViewModelFactory
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider

import dagger.Module
import dagger.Provides

import io.ktor.client.HttpClient

import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Module
class TransactionDi {

    /**
     * Ten view-model factories arrive as javax.inject.Provider and are wrapped in lambdas that
     * call get() only when invoked, so none of them is built when the fragment factory is. Because
     * those bindings are unscoped, each invocation yields a new factory.
     * AuthenticatedGlideUrlFactory and DeveloperOptionsManager are resolved up front and passed
     * directly. The constructor order differs from the parameter order, with the Glide URL factory
     * first and developer options last, so follow the constructor when adding a dependency.
     */
    @Provides
    fun fragmentFactory(
        transactionListViewModelFactory: Provider<TransactionListViewModelFactory>,
        transactionDetailsViewModelFactory: Provider<TransactionDetailsViewModelFactory>,
        transactionDualPaneViewModelFactory: Provider<TransactionDualPaneViewModelFactory>,
        editTagsViewModelFactory: Provider<EditTagsViewModelFactory>,
        transactionCameraViewModelFactory: Provider<TransactionCameraViewModelFactory>,
        transactionImagesViewModelFactory: Provider<TransactionImagesViewModelFactory>,
        transactionSearchDualPaneViewModelFactory: Provider<TransactionSearchDualPaneViewModelFactory>,
        authenticatedGlideUrlFactory: AuthenticatedGlideUrlFactory,
        editNotesViewModelFactory: Provider<EditNotesViewModelFactory>,
        transactionSearchViewModelFactory: Provider<TransactionSearchViewModelFactory>,
        developerOptionsManager: DeveloperOptionsManager,
    ): TransactionFragmentFactory =
        TransactionFragmentFactory(
            authenticatedGlideUrlFactory,
            { transactionListViewModelFactory.get() },
            { transactionDetailsViewModelFactory.get() },
            { transactionDualPaneViewModelFactory.get() },
            { editTagsViewModelFactory.get() },
            { transactionCameraViewModelFactory.get() },
            { transactionImagesViewModelFactory.get() },
            { transactionSearchDualPaneViewModelFactory.get() },
            { editNotesViewModelFactory.get() },
            { transactionSearchViewModelFactory.get() },
            developerOptionsManager,
        )

    /**
     * This is the only binding in this module that takes SyncStatusModel. It combines a single
     * observed account, the institution list and the primary institution, and its result is
     * consumed by transactionListViewModelFactory.
     */
    @Provides
    fun observeTransactionListHeaderViewStateUseCase(
        observeAccountUseCase: ObserveAccountUseCase,
        getInstitutionsUseCase: GetInstitutionsUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        syncStatusModel: SyncStatusModel,
    ): ObserveTransactionListHeaderViewStateUseCase =
        ObserveTransactionListHeaderViewStateUseCase(
            observeAccountUseCase,
            getInstitutionsUseCase,
            observePrimaryInstitutionUseCase,
            syncStatusModel,
        )

    /**
     * Unlike the header use case, this one takes user preferences instead of the institution list
     * and sync status. The header and content use cases are injected together into the list
     * factory.
     */
    @Provides
    fun observeTransactionListContentViewStateUseCase(
        observeAccountUseCase: ObserveAccountUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
    ): ObserveTransactionListContentViewStateUseCase =
        ObserveTransactionListContentViewStateUseCase(
            observeAccountUseCase,
            observePrimaryInstitutionUseCase,
            userPreferencesLocalDataSource,
        )

    /**
     * Reached from fragmentFactory only through a Provider, so it is built lazily.
     * SyncAccountsTransactionsUseCase is unscoped, so the list factory and the search factory each
     * hold a separate instance; both instances still share the singleton TransactionSyncModel.
     */
    @Provides
    fun transactionListViewModelFactory(
        observePagedTransactionsForAccountUseCase: ObservePagedTransactionsForAccountUseCase,
        observeTransactionListHeaderViewStateUseCase: ObserveTransactionListHeaderViewStateUseCase,
        observeTransactionListContentViewStateUseCase: ObserveTransactionListContentViewStateUseCase,
        isUserOverAccountThresholdUseCase: IsUserOverAccountThresholdUseCase,
        syncAccountsTransactionsUseCase: SyncAccountsTransactionsUseCase,
        dispatchers: DispatcherProvider,
    ): TransactionListViewModelFactory =
        TransactionListViewModelFactory(
            observePagedTransactionsForAccountUseCase,
            observeTransactionListHeaderViewStateUseCase,
            observeTransactionListContentViewStateUseCase,
            isUserOverAccountThresholdUseCase,
            syncAccountsTransactionsUseCase,
            dispatchers,
        )

    /**
     * Despite the method name, this binds ObservePagedTransactionsForAccountUseCase, because
     * Dagger looks only at the return type. The constructor takes the tag source before
     * SyncMoreTransactionsUseCase, the reverse of the parameter list. Keep that in mind when
     * reordering or adding arguments.
     */
    @Provides
    fun transactionListPagerFactory(
        transactionLocalDataSource: TransactionLocalDataSource,
        syncMoreTransactionsUseCase: SyncMoreTransactionsUseCase,
        tagLocalDataSource: TagLocalDataSource,
        dispatcherProvider: DispatcherProvider,
    ): ObservePagedTransactionsForAccountUseCase =
        ObservePagedTransactionsForAccountUseCase(
            transactionLocalDataSource,
            tagLocalDataSource,
            syncMoreTransactionsUseCase,
            dispatcherProvider,
        )

    /**
     * EditTransactionUseCase is unscoped. The instance this factory receives is therefore separate
     * from the ones given to the tags, camera, images and notes factories.
     */
    @Provides
    fun transactionDetailsViewModelFactory(
        observeTransactionDetailsStateUseCase: ObserveTransactionDetailsStateUseCase,
        getProviderCheckImagesUseCase: GetProviderCheckImagesUseCase,
        editTransactionUseCase: EditTransactionUseCase,
        isUserOverAccountThresholdUseCase: IsUserOverAccountThresholdUseCase,
        dispatchers: DispatcherProvider,
    ): TransactionDetailsViewModelFactory =
        TransactionDetailsViewModelFactory(
            observeTransactionDetailsStateUseCase,
            getProviderCheckImagesUseCase,
            editTransactionUseCase,
            isUserOverAccountThresholdUseCase,
            dispatchers,
        )

    /**
     * The factory has no dependencies and no scope, so every injection, including each
     * Provider.get() in fragmentFactory, constructs a new instance.
     */
    @Provides
    fun transactionDuelPaneModelFactory(): TransactionDualPaneViewModelFactory =
        TransactionDualPaneViewModelFactory()

    @Provides
    fun observeTransactionDetailsStateUseCase(
        @Named("baseUrl") baseUrl: String,
        transactionLocalDataSource: TransactionLocalDataSource,
        observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
        getInstitutionUseCase: GetInstitutionUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        conversationAbilitiesLocalDataSource: ConversationAbilitiesLocalDataSource,
        tagLocalDataSource: TagLocalDataSource,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): ObserveTransactionDetailsStateUseCase =
        ObserveTransactionDetailsStateUseCase(
            baseUrl,
            transactionLocalDataSource,
            observeEnabledDisplayAccountsUseCase,
            getInstitutionUseCase,
            observePrimaryInstitutionUseCase,
            conversationAbilitiesLocalDataSource,
            tagLocalDataSource,
            requireCurrentUserUseCase,
        )

    /**
     * This takes TransactionApi rather than the TransactionNetworkService bound below. It shares
     * the singleton TransactionImagesCache with observeTransactionImagesUseCase, so both work on
     * one cache object.
     */
    @Provides
    fun getProviderCheckImagesUseCase(
        api: TransactionApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        transactionImagesCache: TransactionImagesCache,
        dispatchers: DispatcherProvider,
    ): GetProviderCheckImagesUseCase =
        GetProviderCheckImagesUseCase(
            api,
            requireCurrentUserUseCase,
            transactionImagesCache,
            dispatchers,
        )

    /**
     * The return type is inferred as GetTransactionTagsDataUseCase, and that inferred type is what
     * Dagger binds. Constructing a different class here would change the binding.
     */
    @Provides
    fun getEditTagsViewStateUseCase(
        tagLocalDataSource: TagLocalDataSource,
    ) = GetTransactionTagsDataUseCase(tagLocalDataSource)

    /**
     * Tag data comes from its own use case, while writes go through an EditTransactionUseCase.
     * Both are unscoped, so each factory instance gets its own copies.
     */
    @Provides
    fun editTagsViewModelFactory(
        getTransactionTagsDataUseCase: GetTransactionTagsDataUseCase,
        editTransactionuseCase: EditTransactionUseCase,
        dispatchers: DispatcherProvider,
    ): EditTagsViewModelFactory =
        EditTagsViewModelFactory(
            getTransactionTagsDataUseCase,
            editTransactionuseCase,
            dispatchers,
        )

    /**
     * This is the only provider in this module that injects Application. It passes Application to
     * the camera factory alongside the edit use case and dispatchers.
     */
    @Provides
    fun transactionCameraViewModelFactory(
        editTransactionUseCase: EditTransactionUseCase,
        application: Application,
        dispatchers: DispatcherProvider,
    ): TransactionCameraViewModelFactory =
        TransactionCameraViewModelFactory(
            editTransactionUseCase,
            application,
            dispatchers,
        )

    @Provides
    fun observeTransactionImagesUseCase(
        @Named("baseUrl") baseUrl: String,
        transactionImagesCache: TransactionImagesCache,
        transactionLocalDataSource: TransactionLocalDataSource,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    ): ObserveTransactionImagesUseCase =
        ObserveTransactionImagesUseCase(
            baseUrl,
            transactionImagesCache,
            transactionLocalDataSource,
            requireCurrentUserUseCase,
            requirePrimaryInstitutionUseCase,
        )

    @Provides
    @Singleton
    fun transactionImagesCache(): TransactionImagesCache =
        TransactionImagesCache()

    /**
     * The constructor takes dispatchers first, unlike the other view-model factories here that
     * take dispatchers, which all take it last. Match this order when editing.
     */
    @Provides
    fun transactionImagesViewModelFactory(
        dispatchers: DispatcherProvider,
        editTransactionUseCase: EditTransactionUseCase,
        observeTransactionImagesUseCase: ObserveTransactionImagesUseCase,
    ): TransactionImagesViewModelFactory =
        TransactionImagesViewModelFactory(
            dispatchers,
            editTransactionUseCase,
            observeTransactionImagesUseCase,
        )

    /**
     * The return type is inferred as ObserveAccountsAndTagsUseCase. It reads institutions directly
     * from InstitutionLocalDataSource rather than through the institution use cases, and within
     * this module only the search factory consumes it.
     */
    @Provides
    fun observeAccountsAndTagsUseCase(
        observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
        tagLocalDataSource: TagLocalDataSource,
        institutionLocalDataSource: InstitutionLocalDataSource,
    ) = ObserveAccountsAndTagsUseCase(
        observeEnabledDisplayAccountsUseCase,
        tagLocalDataSource,
        institutionLocalDataSource,
    )

    /**
     * This reads only the local transaction source. The search factory uses it when a query
     * matches nothing.
     */
    @Provides
    fun getNoSearchResultsInfoUseCase(
        transactionLocalDataSource: TransactionLocalDataSource,
    ): GetNoSearchResultsInfoUseCase =
        GetNoSearchResultsInfoUseCase(
            transactionLocalDataSource,
        )

    /**
     * Like the plain dual-pane factory, this has no dependencies. fragmentFactory obtains it
     * through a Provider, which creates a new one per call.
     */
    @Provides
    fun transactionSearchDualPaneViewModelFactory(): TransactionSearchDualPaneViewModelFactory =
        TransactionSearchDualPaneViewModelFactory()

    /**
     * This binds the TransactionNetworkService interface to its Ktor implementation, so consumers
     * depend only on the interface and swapping the implementation touches just this method. It is
     * unscoped, so the edit use case and both sync use cases each receive their own service
     * instance.
     */
    @Provides
    fun transactionNetworkService(
        client: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): TransactionNetworkService =
        KtorTransactionNetworkService(
            client,
            defaultApiErrorHandler,
        )

    /**
     * This combines the network service, current user, local transactions and tags, and
     * BusTaskExecutor. It is unscoped, so the details, tags, camera, images and notes factories
     * each get a distinct instance.
     */
    @Provides
    fun editTransactionUseCase(
        transactionNetworkService: TransactionNetworkService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        transactionLocalDataSource: TransactionLocalDataSource,
        tagLocalDataSource: TagLocalDataSource,
        taskExecutor: BusTaskExecutor,
    ): EditTransactionUseCase =
        EditTransactionUseCase(
            transactionNetworkService,
            requireCurrentUserUseCase,
            transactionLocalDataSource,
            tagLocalDataSource,
            taskExecutor,
        )

    /**
     * Notes are read only from the local transaction source. The result is consumed by
     * editNotesViewModelFactory.
     */
    @Provides
    fun getTransactionNotesUseCase(
        transactionLocalDataSource: TransactionLocalDataSource,
    ): GetTransactionNotesUseCase =
        GetTransactionNotesUseCase(transactionLocalDataSource)

    /**
     * This follows the same read/write split as the tags factory: one use case loads the notes and
     * EditTransactionUseCase saves them.
     */
    @Provides
    fun editNotesViewModelFactory(
        getTransactionNotesUseCase: GetTransactionNotesUseCase,
        editTransactionUseCase: EditTransactionUseCase,
        dispatchers: DispatcherProvider,
    ): EditNotesViewModelFactory =
        EditNotesViewModelFactory(
            getTransactionNotesUseCase,
            editTransactionUseCase,
            dispatchers,
        )

    /**
     * With seven inputs, this is the widest view-model factory here. It takes the paged query,
     * accounts and tags, the no-results info, the account-threshold check and both sync use cases.
     * Its SyncAccountsTransactionsUseCase is a separate instance from the list factory's.
     */
    @Provides
    fun transactionSearchViewModelFactory(
        observePagedTransactionQueryUseCase: ObservePagedTransactionQueryUseCase,
        observeAccountsAndTagsUseCase: ObserveAccountsAndTagsUseCase,
        syncMoreTransactionsUseCase: SyncMoreTransactionsUseCase,
        getNoSearchResultsInfoUseCase: GetNoSearchResultsInfoUseCase,
        isUserOverAccountThresholdUseCase: IsUserOverAccountThresholdUseCase,
        syncAccountsTransactionsUseCase: SyncAccountsTransactionsUseCase,
        dispatchers: DispatcherProvider,
    ): TransactionSearchViewModelFactory =
        TransactionSearchViewModelFactory(
            observePagedTransactionQueryUseCase,
            observeAccountsAndTagsUseCase,
            syncMoreTransactionsUseCase,
            getNoSearchResultsInfoUseCase,
            isUserOverAccountThresholdUseCase,
            syncAccountsTransactionsUseCase,
            dispatchers,
        )

    /**
     * The return type is inferred as SyncMoreTransactionsUseCase. It receives the singleton
     * TransactionSyncModel, the same object passed to syncAccountsTransactionsUseCase, so the two
     * sync use cases share one model.
     */
    @Provides
    fun syncMoreTransactionsUseCase(
        transactionLocalDataSource: TransactionLocalDataSource,
        tagLocalDataSource: TagLocalDataSource,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        transactionNetworkService: TransactionNetworkService,
        transactionSyncModel: TransactionSyncModel,
    ) =
        SyncMoreTransactionsUseCase(
            transactionLocalDataSource,
            tagLocalDataSource,
            requireCurrentUserUseCase,
            transactionNetworkService,
            transactionSyncModel,
        )

    @Provides
    @Singleton
    fun transactionSyncModel(): TransactionSyncModel = TransactionSyncModel()

    /**
     * The constructor order is user, transactions, network, sync model, then tags. This differs
     * from the parameter list, so follow the constructor's order when adding arguments.
     */
    @Provides
    fun syncAccountsTransactionsUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        transactionLocalDataSource: TransactionLocalDataSource,
        tagLocalDataSource: TagLocalDataSource,
        transactionNetworkService: TransactionNetworkService,
        transactionSyncModel: TransactionSyncModel,
    ): SyncAccountsTransactionsUseCase =
        SyncAccountsTransactionsUseCase(
            requireCurrentUserUseCase,
            transactionLocalDataSource,
            transactionNetworkService,
            transactionSyncModel,
            tagLocalDataSource,
        )

    /**
     * Unlike the per-account paged use case, this one also takes AccountLocalDataSource and has no
     * sync use case. The search factory receives SyncMoreTransactionsUseCase separately.
     */
    @Provides
    fun observePagedTransactionQueryUseCase(
        transactionLocalDataSource: TransactionLocalDataSource,
        accountLocalDataSource: AccountLocalDataSource,
        tagLocalDataSource: TagLocalDataSource,
        dispatchers: DispatcherProvider,
    ): ObservePagedTransactionQueryUseCase =
        ObservePagedTransactionQueryUseCase(
            transactionLocalDataSource,
            accountLocalDataSource,
            tagLocalDataSource,
            dispatchers,
        )

    /**
     * The return type is inferred as ObserveDoAccountsHaveTransactionsUseCase. It reads only the
     * local transaction source.
     */
    @Provides
    fun observeDoAccountsHaveTransactionsUseCase(
        transactionLocalDataSource: TransactionLocalDataSource,
    ) =
        ObserveDoAccountsHaveTransactionsUseCase(
            transactionLocalDataSource,
        )

    /**
     * The return type is inferred as GetTransactionUseCase. Like the notes and no-results use
     * cases, it depends on nothing but the local transaction source.
     */
    @Provides
    fun getTransactionUseCase(
        transactionLocalDataSource: TransactionLocalDataSource,
    ) = GetTransactionUseCase(
        transactionLocalDataSource,
    )

    /**
     * This binds the TagLocalDataSource interface to its SQLite implementation over TagDao.
     * Because it is unscoped, each of the eight consumers in this module gets a new wrapper.
     */
    @Provides
    fun tagLocalDataSource(tagDao: TagDao): TagLocalDataSource = SqliteTagLocalDataSource(tagDao)

    /**
     * This binds TransactionLocalDataSource to the SQLite implementation, which wraps both the
     * transaction DAO and the image DAO. Eleven providers in this module consume it, more than any
     * other binding, so changing it affects nearly every use case here.
     */
    @Provides
    fun transactionLocalDataSource(
        transactionDao: TransactionDao,
        transactionImageDao: TransactionImageDao,
    ): TransactionLocalDataSource = SqliteTransactionLocalDataSource(transactionDao, transactionImageDao)
}
