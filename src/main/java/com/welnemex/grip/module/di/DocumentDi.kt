/*
 * Builds the storage, network and use case objects of the documents feature and, from them, the
 * view model factories of the routing, enrollment, disclosure and list screens. DAOs feed
 * SQLite-backed local data sources, which feed the observe and get use cases. A Ktor network
 * service and a DocumentFileCache, built from the app Context and a local user id, feed the
 * download use case. These all end in the screen view model factories. No method here carries a
 * scope annotation, so every request for a binding builds a new object; the file cache, for one,
 * is built separately for the download use case and for the list view model factory.
 */
package com.welnemex.grip.module.di

import android.content.Context
import com.welnemex.android.document.di.DocumentFragmentFactory
import com.welnemex.android.account.usecase.GetAccountsUseCase
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.database.document.SqliteDocumentLocalDataSource
import com.welnemex.android.database.document.SqliteDocumentSettingsLocalDataSource
import com.welnemex.android.document.network.DocumentNetworkService
import com.welnemex.android.document.network.KtorDocumentNetworkService
import com.welnemex.android.document.persistence.DocumentDao
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.persistence.DocumentFileCache
import com.welnemex.android.document.persistence.DocumentLocalDataSource
import com.welnemex.android.document.persistence.DocumentSettingsDao
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.document.presentation.DocumentDisclosureViewModel
import com.welnemex.android.document.presentation.DocumentEnrollmentViewModel
import com.welnemex.android.document.presentation.DocumentListViewModel
import com.welnemex.android.document.presentation.DocumentRoutingViewModel
import com.welnemex.android.document.usecase.AcceptDocumentDisclosureUseCase
import com.welnemex.android.document.usecase.DownloadDocumentUseCase
import com.welnemex.android.document.usecase.GetDocumentDisclosureUseCase
import com.welnemex.android.document.usecase.GetDocumentSettingsUseCase
import com.welnemex.android.document.usecase.GetInstitutionDocumentSettingsUseCase
import com.welnemex.android.document.usecase.ObserveDocumentSettingsDataUseCase
import com.welnemex.android.document.usecase.ObserveDocumentsForAccountsByDateUseCase
import com.welnemex.android.document.usecase.ObserveInstitutionDocumentSettingsUseCase
import com.welnemex.android.document.usecase.RefreshDocumentsUseCase
import com.welnemex.android.document.usecase.UpdateAccountDocumentSettingsUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import io.ktor.client.HttpClient
import java.util.UUID

/**
 * Dagger module for the documents screens: their view model factories, the documents and
 * documents settings stores, the documents network service and the file cache of downloads.
 */
@Module
class DocumentDi {

    /**
     * Built anew on each request from the Context and the UUID bound in the graph. A cache picks
     * up the user id current at its creation; caches already held keep theirs.
     */
    @Provides
    fun documentFileCache(context: Context, localUserId: UUID): DocumentFileCache = DocumentFileCache(context, localUserId)

    /**
     * The declared return type is the interface, so consumers ask for
     * DocumentSettingsLocalDataSource and never name the SQLite class. All four settings use cases
     * below are built over this binding.
     */
    @Provides
    fun provideDocumentSettingsLocalDataSource(documentSettingsDao: DocumentSettingsDao): DocumentSettingsLocalDataSource =
        SqliteDocumentSettingsLocalDataSource(documentSettingsDao)

    /**
     * With no declared return type, the binding key is the inferred concrete class
     * ObserveDocumentSettingsDataUseCase. The same holds for the other expression-bodied use case
     * providers in this module.
     */
    @Provides
    fun provideObserveDocumentSettingsDataUseCase(documentSettingsLocalDataSource: DocumentSettingsLocalDataSource) =
        ObserveDocumentSettingsDataUseCase(documentSettingsLocalDataSource)

    /**
     * Reads the same kind of settings source as the use case above but gets a separate instance,
     * because the source binding is unscoped.
     */
    @Provides
    fun provideObserveInstitutionDocumentSettingsUseCase(documentSettingsLocalDataSource: DocumentSettingsLocalDataSource) =
        ObserveInstitutionDocumentSettingsUseCase(documentSettingsLocalDataSource)

    /**
     * This and the next provider are one-shot get use cases over the settings source. The list
     * view model factory below is their only consumer in this module, while the routing and
     * enrollment factories use the observe versions.
     */
    @Provides
    fun provideGetInstitutionDocumentSettings(documentSettingsLocalDataSource: DocumentSettingsLocalDataSource) =
        GetInstitutionDocumentSettingsUseCase(documentSettingsLocalDataSource)

    @Provides
    fun provideGetDocumentSettings(documentSettingsLocalDataSource: DocumentSettingsLocalDataSource) =
        GetDocumentSettingsUseCase(documentSettingsLocalDataSource)

    /**
     * Binds the interface to the SQLite implementation over DocumentDao; the observe-by-date use
     * case is its one consumer here.
     */
    @Provides
    fun documentLocalDataSource(documentDao: DocumentDao): DocumentLocalDataSource = SqliteDocumentLocalDataSource(documentDao)

    @Provides
    fun observeDocumentsForAccountsByDateUseCase(documentLocalDataSource: DocumentLocalDataSource) =
        ObserveDocumentsForAccountsByDateUseCase(documentLocalDataSource)

    /**
     * Built from the HttpClient and DefaultApiErrorHandler in the graph. It is bound as the
     * DocumentNetworkService interface, so its consumer, the download use case, never names the
     * Ktor class.
     */
    @Provides
    fun documentNetworkService(
        client: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): DocumentNetworkService = KtorDocumentNetworkService(client, defaultApiErrorHandler)

    /**
     * Combines the current-user lookup, the network service and the file cache. It receives its
     * own DocumentFileCache instance, distinct from the one given to the list view model factory.
     */
    @Provides
    fun downloadDocumentUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        documentNetworkService: DocumentNetworkService,
        documentFileCache: DocumentFileCache,
    ) = DownloadDocumentUseCase(requireCurrentUserUseCase, documentNetworkService, documentFileCache)

    /**
     * Routing screen factory built from ten dependencies, passed positionally. The argument list
     * must follow the constructor order of DocumentRoutingViewModel.Factory, with dispatchers
     * first and the current-user lookup last.
     */
    @Provides
    fun documentRoutingViewModelFactory(
        dispatchers: DispatcherProvider,
        getAccountsUseCase: GetAccountsUseCase,
        getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
        getInstitutionLinkUrlForAccountUseCase: GetInstitutionLinkUrlForAccountUseCase,
        observeAccountInstitutionLinksUseCase: ObserveAccountInstitutionLinksUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        observeDocumentSettingsDataUseCase: ObserveDocumentSettingsDataUseCase,
        observeInstitutionDocumentSettingsUseCase: ObserveInstitutionDocumentSettingsUseCase,
        documentDisclosureManager: DocumentDisclosureManager,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ) = DocumentRoutingViewModel.Factory(
        dispatchers,
        getAccountsUseCase,
        getInstitutionLinkUrlUseCase,
        getInstitutionLinkUrlForAccountUseCase,
        observeAccountInstitutionLinksUseCase,
        observePrimaryInstitutionUseCase,
        observeDocumentSettingsDataUseCase,
        observeInstitutionDocumentSettingsUseCase,
        documentDisclosureManager,
        requireCurrentUserUseCase,
    )

    /**
     * Shares both settings observers and the current-user lookup with the routing factory. It also
     * reads accounts through ObserveAccountsUseCase and writes account settings through
     * UpdateAccountDocumentSettingsUseCase, with the dispatchers passed last.
     */
    @Provides
    fun documentEnrollmentViewModelFactory(
        observeDocumentSettingsDataUseCase: ObserveDocumentSettingsDataUseCase,
        observeInstitutionDocumentSettingsUseCase: ObserveInstitutionDocumentSettingsUseCase,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        observeAccountsUseCase: ObserveAccountsUseCase,
        updateAccountDocumentSettingsUseCase: UpdateAccountDocumentSettingsUseCase,
        dispatchers: DispatcherProvider,
    ) = DocumentEnrollmentViewModel.Factory(
        observeDocumentSettingsDataUseCase,
        observeInstitutionDocumentSettingsUseCase,
        requireCurrentUserUseCase,
        observeAccountsUseCase,
        updateAccountDocumentSettingsUseCase,
        dispatchers,
    )

    /**
     * Smallest of the screen factories: a use case that fetches the disclosure, one that accepts
     * it, and the dispatchers.
     */
    @Provides
    fun documentDisclosureViewModelFactory(
        getDocumentDisclosureUseCase: GetDocumentDisclosureUseCase,
        acceptDocumentDisclosureUseCase: AcceptDocumentDisclosureUseCase,
        dispatchers: DispatcherProvider,
    ) = DocumentDisclosureViewModel.Factory(getDocumentDisclosureUseCase, acceptDocumentDisclosureUseCase, dispatchers)

    /**
     * List screen factory and the widest consumer here. It takes the observe-by-date use case,
     * both settings get use cases, refresh and download, its own DocumentFileCache instance, and
     * the primary institution and accounts lookups.
     */
    @Provides
    fun documentListViewModelFactory(
        observeDocumentsForAccountsByDateUseCase: ObserveDocumentsForAccountsByDateUseCase,
        getInstitutionDocumentSettings: GetInstitutionDocumentSettingsUseCase,
        getDocumentSettings: GetDocumentSettingsUseCase,
        refreshDocumentsUseCase: RefreshDocumentsUseCase,
        downloadDocumentUseCase: DownloadDocumentUseCase,
        documentFileCache: DocumentFileCache,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        getAccountsUseCase: GetAccountsUseCase,
        dispatchers: DispatcherProvider,
    ) = DocumentListViewModel.Factory(
        observeDocumentsForAccountsByDateUseCase,
        getInstitutionDocumentSettings,
        getDocumentSettings,
        refreshDocumentsUseCase,
        downloadDocumentUseCase,
        documentFileCache,
        requirePrimaryInstitutionUseCase,
        getAccountsUseCase,
        dispatchers,
    )

    /**
     * The documents screens get their view model factories through providers, so no factory is
     * made before its screen is.
     */
    @Provides
    fun documentFragmentFactory(
        documentRoutingViewModelFactory: Provider<DocumentRoutingViewModel.Factory>,
        documentEnrollmentViewModelFactory: Provider<DocumentEnrollmentViewModel.Factory>,
        documentDisclosureViewModelFactory: Provider<DocumentDisclosureViewModel.Factory>,
        documentListViewModelFactory: Provider<DocumentListViewModel.Factory>,
    ) = DocumentFragmentFactory(
        DocumentRoutingFactoryProvider(documentRoutingViewModelFactory),
        DocumentEnrollmentFactoryProvider(documentEnrollmentViewModelFactory),
        DocumentDisclosureFactoryProvider(documentDisclosureViewModelFactory),
        DocumentListFactoryProvider(documentListViewModelFactory),
    )
}
