/*
 * Tests the add-account landing page and the institution search view models against a BankServer
 * that each test instance starts, whose base URL is written into ApiServiceVariables. A
 * LocalUserDatabase with the institution and link tables backs the institution data source. The
 * first test fills it by running SyncInstitution, then edits the stored primary institution and
 * watches the page's items and navigations; the second searches through InstitutionApi and follows
 * a result to its credentials screen. stop shuts down the server and closes the database after
 * each test.
 */
package com.welnemex.android.institution

import bankserver.BankServer
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.database.LocalUserDatabase
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institution.SqliteInstitutionDao
import com.welnemex.android.database.institution.SqliteInstitutionLocalDataSource
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkDao
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkLocalDataSource
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institution.network.InstitutionApi
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider
import com.welnemex.android.institution.presentation.AddAccountLandingPageViewModel
import com.welnemex.android.institution.presentation.AddInstitutionSearchViewModel
import com.welnemex.android.institution.presentation.RenderableAddAccountItemType
import com.welnemex.android.institution.usecase.InstitutionSearchUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.network.InstitutionLinkNetworkService
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.network.retrofit
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.sharedpreferences.DeveloperOptionsSharedPreferencesManager
import com.welnemex.android.sharedpreferences.SharedPreferencesEtagRepository
import com.welnemex.android.sharedpreferences.VersionModel
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.sync.usecase.SyncInstitution
import com.welnemex.android.sync.usecase.SyncResult
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.awaitOnMain
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The add account page offers what the primary institution allows, and opens a link's address; the
 * institution search finds the institutions a user can link and goes on to the chosen one's sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class AddAccountLandingPageTest {

    /**
     * Writing the base URL into ApiServiceVariables as the server starts lets clients that read it
     * there, instead of taking the URL as an argument, reach this server.
     */
    private val server = BankServer.start().also { ApiServiceVariables.welnemexUrl = it.baseUrl }
    /**
     * The table list order matters: index 0 must be the institution table and index 1 the link
     * table, as the casts below assume.
     */
    private val db = LocalUserDatabase("add-account-test") { listOf(InstitutionTable(it), InstitutionLinkTable(it)) }
    private val institutions = SqliteInstitutionLocalDataSource(
        SqliteInstitutionDao(
            db.manager,
            SqliteInstitutionLinkLocalDataSource(
                SqliteInstitutionLinkDao(db.manager, db.tables[1] as InstitutionLinkTable, object : DateUtil.CurrentTimeProvider {})
            ),
            db.tables[0] as InstitutionTable
        )
    )
    private val errorHandler = DefaultApiErrorHandler(GripBus())

    @After
    fun stop() {
        server.stop()
        db.manager.closeDatabase()
    }

    @Test
    fun optionsFollowTheInstitutionAndALinkWithoutAnAddressEndsInAnError() = runBlocking {
        // Gives the database a signed-in local user, which the current-user use cases below read.
        db.signIn("1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f", "alice")
        val syncApi = retrofit(
            server.baseUrl, gsonBuilder(SyncApi.serializers, SyncApi.deserializers).create(),
            WelnemexJsonBuilder.sharedJson, OkHttpClient(), object : DispatcherProvider {}
        ).create(SyncApi::class.java)
        // A build-level institution with a fixed id, handed to SyncInstitution.
        val bank = object : BuildLevelInstitutionProvider {
            override val buildLevelInstitutionId = InstitutionId("9972b790-605c-11e8-90a3-06658b3de2dd")
        }
        // Etags are stored per local user, in the same context as the other preferences.
        val etags = SharedPreferencesEtagRepository(db.context, db.localUserId, VersionModel(db.context, db.localUserId))
        // The sync must succeed, because getPrimaryInstitution!! below relies on it having stored
        // a primary institution.
        assertEquals(
            SyncResult.Success,
            SyncInstitution(
                syncApi, institutions, GetCurrentUserUseCase(db.users), etags, EulaManager(db.context, db.localUserId),
                DeveloperOptionsSharedPreferencesManager(db.context, db.localUserId), errorHandler, bank
            ).run()
        )
        // the bank starts offering external transfer accounts and an account opening link it has no address for
        val opening = InstitutionLink(InstitutionLinkId("open-1"), InstitutionLinkType.ACCOUNT_OPENING, "Open a CD", "")
        val institution = institutions.getPrimaryInstitution()!!
        // The edited copy replaces the stored primary institution, and the view model observes
        // that change.
        institutions.updatePrimaryInstitution(
            institution.copy(
                abilities = institution.abilities.copy(externalTransferInbound = true),
                institutionLinks = listOf(opening)
            )
        )
        val viewModel = AddAccountLandingPageViewModel(
            ObservePrimaryInstitutionUseCase(institutions),
            GetInstitutionLinkUrlUseCase(
                RequireCurrentUserUseCase(db.users),
                InstitutionLinkNetworkService(HttpClient(OkHttp) { expectSuccess = false }, errorHandler)
            ),
            object : DispatcherProvider {}
        )
        // An observer keeps viewState active so its value updates while the test reads it.
        viewModel.viewState.observeForever {}
        val navigations = mutableListOf<NavigationLiveEvent.Navigation>()
        viewModel.navigateTo.observeForever { navigations += it }

        // The block returns null while the list is empty, so awaitOnMain waits until the items
        // arrive.
        val items = awaitOnMain { viewModel.viewState.value.items.takeIf { it.isNotEmpty() } }
        // The external transfer entry, allowed by externalTransferInbound, comes before the
        // institution's link.
        assertEquals(
            listOf(RenderableAddAccountItemType.ExternalTransferAccount, RenderableAddAccountItemType.Link(opening)),
            items.map { it.type }
        )

        // This click navigates at once, and single() fails if more than one navigation was
        // recorded.
        viewModel.onItemClicked(RenderableAddAccountItemType.ExternalTransferAccount)
        assertEquals(InstitutionDestinations.AddAccountLandingPage.toExternalTransferAccountSetUp, (navigations.single() as NavigationLiveEvent.Navigation.To).direction.route)

        // The link's address is empty, so opening it ends in an error dialog with progress hidden,
        // and the navigation count stays at 1.
        viewModel.onItemClicked(RenderableAddAccountItemType.Link(opening))
        assertNotNull(awaitOnMain { viewModel.viewState.value.errorDialog })
        assertEquals(false, viewModel.viewState.value.showProgress)
        assertEquals(1, navigations.size)
    }

    @Test
    fun institutionSearchFindsLinkableInstitutionsByNameAndOpensTheChosenOnesSignIn() = runBlocking {
        val api = retrofit(
            server.baseUrl, gsonBuilder(InstitutionApi.serializers, InstitutionApi.deserializers).create(),
            WelnemexJsonBuilder.sharedJson, OkHttpClient(), object : DispatcherProvider {}
        ).create(InstitutionApi::class.java)
        // One preferences manager is shared with the use case, so turning developer options on
        // below changes later searches.
        val developerOptions = DeveloperOptionsSharedPreferencesManager(db.context, db.localUserId)
        val dispatchers = object : DispatcherProvider {}
        val viewModel = AddInstitutionSearchViewModel(InstitutionSearchUseCase(api, errorHandler, developerOptions, dispatchers), dispatchers)
        viewModel.viewState.observeForever {}
        val navigations = mutableListOf<NavigationLiveEvent.Navigation>()
        viewModel.navigateTo.observeForever { navigations += it }
        // Sets the search text, waits until searching is false, and returns the names of the
        // results.
        fun search(text: String) = viewModel.onSearchTextChanged(text).let {
            awaitOnMain { viewModel.viewState.value.takeIf { !it.searching } }.results.map { it.name }
        }

        // Matching ignores case: "harbor" and "Harbor" both find the savings bank.
        assertEquals(listOf("Harbor Savings Bank"), search("harbor"))
        // institutions kept for testing show up only with developer options on
        developerOptions.developerOptionsEnabled = true
        assertEquals(listOf("Harbor Savings Bank", "Harbor Test Bank"), search("Harbor"))

        // The first result is chosen, and the navigation must carry its id as the credentials
        // screen's argument.
        val chosen = viewModel.viewState.value.results.first()
        viewModel.onInstitutionClicked(chosen)
        assertEquals(
            NavigationLiveEvent.Navigation.To(
                NavDslDirection(
                    InstitutionDestinations.AddInstitutionSearch.toInstitutionCredentials,
                    InstitutionDestinations.AddInstitutionFlow.AddInstitutionCredentials.Args(chosen.id.id)
                )
            ),
            navigations.single()
        )
    }
}
