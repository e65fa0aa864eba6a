/*
 * Sets up a signed-in session with account, institution, link and document tables and three
 * document-settings tables. Document view models and use cases are wired to that database and to
 * shared-preferences stores keyed by random UUIDs. They reach the session's test server through a
 * Retrofit DocumentApi and Ktor network services. Each server-backed test calls signedInAndSynced
 * first: it stores an institution with electronic documents on and two accounts, then runs four
 * sync steps into the local stores. The last test uses only the local document store.
 */
package com.welnemex.android.document

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.primaryInstitutionWithBalances
import com.welnemex.android.account.testAccount
import com.welnemex.android.account.usecase.GetAccountsUseCase
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.account.SqliteAccountDao
import com.welnemex.android.database.account.SqliteAccountLocalDataSource
import com.welnemex.android.database.document.AllAccountsDocumentSettingsTable
import com.welnemex.android.database.document.DocumentsTable
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable
import com.welnemex.android.database.document.PerAccountDocumentSettingsTable
import com.welnemex.android.database.document.SqliteDocumentDao
import com.welnemex.android.database.document.SqliteDocumentLocalDataSource
import com.welnemex.android.database.document.SqliteDocumentSettingsDao
import com.welnemex.android.database.document.SqliteDocumentSettingsLocalDataSource
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institution.SqliteInstitutionDao
import com.welnemex.android.database.institution.SqliteInstitutionLocalDataSource
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkDao
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkLocalDataSource
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.model.DocumentId
import com.welnemex.android.document.model.DocumentType
import com.welnemex.android.document.model.DocumentsDeliveryMethod
import com.welnemex.android.document.model.DocumentsSettingsData_AccountDocumentsSettingsList
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.document.network.DocumentApi
import com.welnemex.android.document.network.DocumentNetworkService
import com.welnemex.android.document.network.DownloadDocumentProgressStatus
import com.welnemex.android.document.network.KtorDocumentNetworkService
import com.welnemex.android.document.persistence.DocumentFileCache
import com.welnemex.android.document.presentation.DocumentDisclosureViewModel
import com.welnemex.android.document.presentation.DocumentEnrollmentViewModel
import com.welnemex.android.document.presentation.DocumentListViewModel
import com.welnemex.android.document.presentation.DocumentRoutingViewModel
import com.welnemex.android.document.presentation.DocumentRoutingViewModel.Route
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
import com.welnemex.android.institutionlink.network.InstitutionLinkNetworkService
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.network.retrofit
import com.welnemex.android.payment.ALICE
import com.welnemex.android.payment.SignedInSession
import com.welnemex.android.payment.trampolineSchedulers
import com.welnemex.android.sharedpreferences.DeveloperOptionsSharedPreferencesManager
import com.welnemex.android.sharedpreferences.DocumentDisclosureSharedPreferencesManager
import com.welnemex.android.sync.usecase.SyncDocumentAccountSettings
import com.welnemex.android.sync.usecase.SyncDocumentDisclosureAcceptance
import com.welnemex.android.sync.usecase.SyncDocumentsDisclosure
import com.welnemex.android.sync.usecase.SyncInstitutionDocumentSettings
import com.welnemex.android.sync.usecase.SyncResult
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.awaitOnMain
import java.io.File
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Documents settings synced, the disclosure accepted, an account enrolled and its statement listed and opened. */
@RunWith(RobolectricTestRunner::class)
class DocumentsJobTest {

    private val accountTable = AccountTable(trampolineSchedulers)
    private val institutionTable = InstitutionTable(trampolineSchedulers)
    private val institutionLinkTable = InstitutionLinkTable(trampolineSchedulers)
    private val documentsTable = DocumentsTable(trampolineSchedulers)
    private val institutionSettingsTable = InstitutionDocumentSettingsTable(trampolineSchedulers)
    private val perAccountTable = PerAccountDocumentSettingsTable(trampolineSchedulers)
    private val allAccountsTable = AllAccountsDocumentSettingsTable(trampolineSchedulers)
    private val session = SignedInSession(
        "documents-test", accountTable, institutionTable, institutionLinkTable, documentsTable,
        institutionSettingsTable, perAccountTable, allAccountsTable,
    )
    private val db = session.databaseManager
    private val context = RuntimeEnvironment.getApplication()
    private val dispatchers = object : DispatcherProvider {}
    private val user = session.requireCurrentUser
    private val accounts = SqliteAccountLocalDataSource(SqliteAccountDao(db, accountTable))
    private val links = SqliteInstitutionLinkLocalDataSource(SqliteInstitutionLinkDao(db, institutionLinkTable, object : DateUtil.CurrentTimeProvider {}))
    private val institutions = SqliteInstitutionLocalDataSource(SqliteInstitutionDao(db, links, institutionTable))
    private val settings = SqliteDocumentSettingsLocalDataSource(SqliteDocumentSettingsDao(db, institutionSettingsTable, perAccountTable, allAccountsTable))
    private val documents = SqliteDocumentLocalDataSource(SqliteDocumentDao(db, documentsTable))
    /**
     * Both preference managers get a fresh random UUID for each test instance.
     */
    private val disclosures = DocumentDisclosureSharedPreferencesManager(context, UUID.randomUUID())
    private val developerOptions = DeveloperOptionsSharedPreferencesManager(context, UUID.randomUUID())
    /**
     * Retrofit uses the session server's base URL, DocumentApi's own Gson serializers, the shared
     * JSON and a plain OkHttpClient. The link and document network services use session.httpClient
     * instead.
     */
    private val api: DocumentApi = retrofit(
        session.server.baseUrl, gsonBuilder(DocumentApi.serializers, DocumentApi.deserializers).create(),
        WelnemexJsonBuilder.sharedJson, OkHttpClient(), dispatchers,
    ).create(DocumentApi::class.java)
    private val linkService = InstitutionLinkNetworkService(session.httpClient, session.errorHandler)
    /**
     * These two ids are stored as local accounts in signedInAndSynced. The routing, enrollment and
     * list view models work on them.
     */
    private val checking = AccountId("a1000000-0000-4000-8000-000000000001")
    private val savings = AccountId("a1000000-0000-4000-8000-000000000002")

    @After
    fun stop() = session.close()

    /**
     * The four syncs run in order: institution settings, account settings, the disclosure, then
     * its acceptance state. Each must return Success, or the test stops here.
     */
    private fun signedInAndSynced() = runBlocking {
        val institution = primaryInstitutionWithBalances()
        // Only the electronicDocumentsEnabled ability is changed; the rest of the institution is
        // kept as given.
        institutions.updatePrimaryInstitution(institution.copy(abilities = institution.abilities.copy(electronicDocumentsEnabled = true)))
        accounts.updateAccounts(listOf(testAccount(checking.id, "Checking"), testAccount(savings.id, "Savings")))
        val errors = session.errorHandler
        assertEquals(SyncResult.Success, SyncInstitutionDocumentSettings(api, user, settings, errors).run())
        assertEquals(SyncResult.Success, SyncDocumentAccountSettings(api, user, settings, errors).run())
        assertEquals(SyncResult.Success, SyncDocumentsDisclosure(api, settings, disclosures, user, errors).run())
        assertEquals(SyncResult.Success, SyncDocumentDisclosureAcceptance(api, user, settings, disclosures, errors).run())
    }

    /**
     * A new view model is built on every call, so each route reflects what is stored at that
     * moment. The call waits on the main thread until the route is anything but Loading.
     */
    private fun route(): Route {
        val viewModel = DocumentRoutingViewModel(
            DocumentDestinations.Documents.Args(accountId = checking.id), dispatchers, GetAccountsUseCase(accounts),
            GetInstitutionLinkUrlUseCase(user, linkService), GetInstitutionLinkUrlForAccountUseCase(user, linkService),
            ObserveAccountInstitutionLinksUseCase(links), ObservePrimaryInstitutionUseCase(institutions),
            ObserveDocumentSettingsDataUseCase(settings), ObserveInstitutionDocumentSettingsUseCase(settings), disclosures, user,
        )
        return awaitOnMain { viewModel.route.value.takeIf { it != Route.Loading } }
    }

    @Test
    fun aUserAcceptsTheDisclosureAndEnrollsAnAccount() {
        signedInAndSynced()
        // After syncing, with the disclosure not yet accepted, the route is Disclosure.
        assertEquals(Route.Disclosure, route())

        val disclosure = DocumentDisclosureViewModel(
            GetDocumentDisclosureUseCase(disclosures, settings),
            AcceptDocumentDisclosureUseCase(developerOptions, user, disclosures, api, session.errorHandler, dispatchers),
            dispatchers,
        )
        var accepted = 0
        // Counts each emission of accepted.
        disclosure.accepted.observeForever { accepted++ }
        // Waits until the disclosure is present in the view state before accepting.
        awaitOnMain { disclosure.viewState.value.disclosure }
        disclosure.onAcceptClicked()
        // Only a count of exactly 1 ends the wait.
        awaitOnMain { accepted.takeIf { it == 1 } }
        assertEquals(Route.Enrollment, route())

        val enrollment = DocumentEnrollmentViewModel(
            checking, false, ObserveDocumentSettingsDataUseCase(settings), ObserveInstitutionDocumentSettingsUseCase(settings),
            user, ObserveAccountsUseCase(accounts), UpdateAccountDocumentSettingsUseCase(developerOptions, api, user, settings, session.errorHandler),
            dispatchers,
        )
        // Waits until the view state holds a loaded form.
        val form = awaitOnMain { enrollment.viewState.value.viewState.orNull() }
        // Nothing is enrolled yet, so the form offers every account, already switched to electronic delivery.
        assertTrue(form.submitButtonEnabled)
        // Switching savings off leaves checking electronic. After submitting, checking must be
        // ELECTRONIC and savings PAPER.
        enrollment.onAccountToggled(savings)
        enrollment.onSubmitClicked()
        // Waits until the submission has finished loading.
        awaitOnMain { enrollment.viewState.value.viewState.orNull()?.takeIf { !it.isLoading } }

        // The cast throws if the settings are stored in any other shape. associate maps each
        // account to its delivery method.
        val stored = (settings.getDocumentSettings() as DocumentsSettingsData_AccountDocumentsSettingsList).value.associate { it.accountId to it.settings.deliveryMethod }
        assertEquals(DocumentsDeliveryMethod.ELECTRONIC, stored[checking])
        assertEquals(DocumentsDeliveryMethod.PAPER, stored[savings])
        // Checks the server side too, by the word "electronic" appearing in the user's stored
        // settings.
        assertTrue(session.server.bank.documentSettings.userSettings(ALICE).toString().contains("electronic"))
        // Once an account is enrolled, the route moves on to the document list.
        assertEquals(Route.DocumentList, route())
    }

    @Test
    fun theAccountsStatementIsListedAndOpens() {
        signedInAndSynced()
        val fileCache = DocumentFileCache(context, UUID.randomUUID())
        val networkService = KtorDocumentNetworkService(session.httpClient, session.errorHandler)
        val list = documentList(fileCache, networkService)
        // Waits until doc-0001 appears. This needs RefreshDocumentsUseCase to have fetched it from
        // the server into the local document store.
        val statement = awaitOnMain { list.viewState.value.documents.firstOrNull { it.id == DocumentId("doc-0001") } }
        // Waits for a non-empty title and expects the documents screen's title.
        assertEquals("Statements and documents", awaitOnMain { list.viewState.value.title.takeIf { it.isNotEmpty() } })

        list.onDocumentClicked(statement.id)
        // openDocument carries the downloaded file that the screen would open.
        val file = awaitOnMain { list.openDocument.value }
        assertTrue(file.readText().contains("November 2026"))
    }

    @Test
    fun aStatementLeftMidDownloadIsWholeWhenOpenedAgain() {
        signedInAndSynced()
        val fileCache = DocumentFileCache(context, UUID.randomUUID())
        val networkService = KtorDocumentNetworkService(session.httpClient, session.errorHandler)
        // The user leaves while the statement is coming in: part of it is written when the download is cancelled.
        val leftMidway = object : DocumentNetworkService by networkService {
            override fun downloadDocument(userId: UserId, documentId: DocumentId, destinationFile: File) =
                flow<Either<DocumentNetworkService.Error, DownloadDocumentProgressStatus>> {
                    // Writes only part of the text, reports half the progress, then suspends until
                    // it is cancelled.
                    destinationFile.writeText("Novem")
                    emit(Either.Right(DownloadDocumentProgressStatus.Progress(.5f)))
                    awaitCancellation()
                }
        }
        // withTimeoutOrNull cancels the collection after 500 ms, leaving the partly written file
        // behind. The null result is ignored.
        runBlocking { withTimeoutOrNull(500) { DownloadDocumentUseCase(user, leftMidway, fileCache).run(DocumentId("doc-0001")).collect() } }

        // A new list uses the real service and the same cache. The opened file must hold the full
        // text, so the partial file is not handed out as it is.
        val list = documentList(fileCache, networkService)
        val statement = awaitOnMain { list.viewState.value.documents.firstOrNull { it.id == DocumentId("doc-0001") } }
        list.onDocumentClicked(statement.id)
        val file = awaitOnMain { list.openDocument.value }
        assertTrue(file.readText().contains("November 2026"))
    }

    /** An account whose id is part of another's neither lists nor, when its own are stored, deletes that account's documents. */
    @Test
    fun anAccountsDocumentsLeaveThoseOfAnAccountWhoseIdHoldsItsId() = runBlocking {
        // a1 is a prefix of a12, so any substring match on ids would mix the two accounts up.
        val (a1, a12) = AccountId("a1") to AccountId("a12")
        val statement = Document(DocumentId("d12"), setOf(a12), DocumentType.STATEMENT, "Statement", null, LocalDate.of(2026, 11, 30), "d12.pdf")
        documents.setDocumentsForAccounts(setOf(a12), setOf(statement))
        // Querying a1 must not return the document stored only for a12.
        assertEquals(emptyList<Document>(), documents.observeDocumentsForAccountsOrderedByDate(setOf(a1)).first())

        // Storing an empty set for a1 replaces a1's documents; a12's document must survive it.
        documents.setDocumentsForAccounts(setOf(a1), emptySet())
        assertEquals(listOf(statement), documents.observeDocumentsForAccountsOrderedByDate(setOf(a12)).first())
    }

    /** The account's documents screen as the app builds it, downloading through [networkService]. */
    private fun documentList(fileCache: DocumentFileCache, networkService: DocumentNetworkService) = DocumentListViewModel(
        checking, ObserveDocumentsForAccountsByDateUseCase(documents), GetInstitutionDocumentSettingsUseCase(settings),
        GetDocumentSettingsUseCase(settings), RefreshDocumentsUseCase(user, settings, documents, networkService),
        DownloadDocumentUseCase(user, networkService, fileCache), fileCache, RequirePrimaryInstitutionUseCase(institutions),
        GetAccountsUseCase(accounts), dispatchers,
    )
}
