/*
 * Runs the organization user-management view models against a BankServer started for each test
 * instance. A Ktor OkHttp client reaches the server with expectSuccess off, so non-success
 * responses come back as results instead of thrown exceptions. Each test sets
 * ApiServiceVariables.welnemexUrl to the server first, then builds view models over real use
 * cases. It waits on their viewState through idleUntil, which drains the Robolectric main looper
 * between checks. The @After hook closes the client and stops the server.
 */
package com.welnemex.android.organization

import android.os.Looper
import arrow.core.Either
import bankserver.BankServer
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.organization.model.OrganizationSummary
import com.welnemex.android.organization.network.KtorOrganizationNetworkService
import com.welnemex.android.organization.network.OrganizationNetworkService
import com.welnemex.android.organization.persistence.OrganizationSummaryLocalDataSource
import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListViewModel
import com.welnemex.android.organization.presentation.entitlement.EntitlementsViewModel
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModel
import com.welnemex.android.organization.presentation.useroverview.UserOverviewOrganizationSummaryViewState
import com.welnemex.android.organization.presentation.useroverview.UserOverviewViewModel
import com.welnemex.android.organization.model.OrganizationAccountId
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountEntitlementsUseCase
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountsUseCase
import com.welnemex.android.organization.usecase.GetOrganizationUserEntitlementsUseCase
import com.welnemex.android.organization.usecase.GetOrganizationUsersUseCase
import com.welnemex.android.organization.usecase.ObserveOrganizationSummaryUseCase
import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrganizationUserManagementTest {

    /**
     * The server starts at construction. JUnit makes a new instance for each test, so each test
     * gets its own server, and stop() releases it.
     */
    private val server = BankServer.start()
    private val client = HttpClient(OkHttp) { expectSuccess = false }
    private val service = KtorOrganizationNetworkService(client, DefaultApiErrorHandler(GripBus()))
    private val organization = OrganizationId("org-0001")
    private val carol = UserId("3f7a9e4c-1dab-4c80-95e4-3c4d5e6f7081")
    /**
     * An object with no overrides takes every dispatcher from DispatcherProvider's own defaults.
     */
    private val dispatchers = object : DispatcherProvider {}

    @After
    fun stop() {
        client.close()
        server.stop()
    }

    @Test
    fun `an administrator finds a user in the organization's list and sees their overview`() = runBlocking {
        // The base URL sits in a shared object, not in this instance's service, so every test sets
        // it again before making requests.
        ApiServiceVariables.welnemexUrl = server.baseUrl
        // An in-memory summary store. stored starts null, and observeOrganizationSummary hands out
        // that same StateFlow, so a later setOrganizationSummary reaches any observer.
        val summaries = object : OrganizationSummaryLocalDataSource {
            val stored = MutableStateFlow<OrganizationSummary?>(null)
            override suspend fun getOrganizationSummary(organizationId: OrganizationId) = stored.value
            override suspend fun setOrganizationSummary(organizationSummary: OrganizationSummary) {
                stored.value = organizationSummary
            }
            override fun observeOrganizationSummary(organizationId: OrganizationId) = stored
        }
        val users = OrganizationUsersViewModel(organization, GetOrganizationUsersUseCase(service, dispatchers))
        // The overview takes the users view model's filtered stream for one user, so a change to
        // the users query also reaches the overview.
        val overview = UserOverviewViewModel(
            users.observeFilteredUser(carol), organization, ObserveOrganizationSummaryUseCase(summaries), dispatchers,
        )
        // The wait covers only the user. At that point the summary store still holds null, and the
        // overview's summary state is asserted as FailedToLoad.
        idleUntil { overview.viewState.value.user != null }

        assertEquals(listOf("Carol Cole", "Evan Ellis"), users.viewState.value.users.map { it.name })
        assertEquals(AdminLevel.ADMIN, overview.viewState.value.user!!.adminLevel)
        assertEquals(UserOverviewOrganizationSummaryViewState.FailedToLoad, overview.viewState.value.organizationSummaryViewState)

        // Fetches the summary straight from the service and writes it to the store. The cast to
        // Either.Right fails the test if the request failed. The overview then picks up the new
        // value through the shared StateFlow.
        summaries.setOrganizationSummary((service.getOrganizationSummary(organization) as Either.Right).value)
        idleUntil { overview.viewState.value.organizationSummaryViewState is UserOverviewOrganizationSummaryViewState.Loaded }
        val summary = (overview.viewState.value.organizationSummaryViewState as UserOverviewOrganizationSummaryViewState.Loaded).summary
        assertEquals("Cole Bakery LLC", summary.name)

        // A search that leaves the user out closes the overview.
        var closed = false
        // observeForever needs no lifecycle owner. The flag flips on the first emission of
        // userNotFound.
        overview.userNotFound.observeForever { closed = true }
        users.onQueryChanged("dana")
        idleUntil { closed }
        // The new query empties the list, and the overview's user stream is filtered from that
        // list.
        assertEquals(emptyList<String>(), users.viewState.value.users.map { it.name })
        assertTrue(closed)
    }

    @Test
    fun `an administrator opens a user's permissions and accounts`() {
        ApiServiceVariables.welnemexUrl = server.baseUrl
        val entitlements = EntitlementsViewModel(
            organization, carol, null,
            GetOrganizationUserEntitlementsUseCase(service, dispatchers),
            GetOrganizationUserAccountEntitlementsUseCase(service, dispatchers),
        )
        // Neither view model is told to load, so both start on their own. The wait ends once
        // neither reports isLoading.
        val accounts = OrganizationAccountListViewModel(organization, carol, GetOrganizationUserAccountsUseCase(service, dispatchers))
        idleUntil { !entitlements.viewState.value.isLoading && !accounts.viewState.value.isLoading }

        // List equality also checks order, so the entitlements must arrive in this exact sequence.
        assertEquals(listOf("Transfers", "ACH"), entitlements.viewState.value.items.map { it.name })
        assertEquals(listOf("Business Checking" to "x3690"), accounts.viewState.value.items.map { it.name to it.numbers })

        // An account the user can't reach fails, and the screen offers a retry.
        val unknownAccount = EntitlementsViewModel(
            organization, carol, OrganizationAccountId("no-such-account"),
            GetOrganizationUserEntitlementsUseCase(service, dispatchers),
            GetOrganizationUserAccountEntitlementsUseCase(service, dispatchers),
        )
        // Only the end of loading is awaited. failedToLoad is then read as the outcome for the
        // unknown account.
        idleUntil { !unknownAccount.viewState.value.isLoading }
        assertTrue(unknownAccount.viewState.value.failedToLoad)
    }

    /**
     * Polls done, idling the main looper and sleeping 10 ms between checks. It gives up quietly
     * after 500 rounds, about five seconds plus idling time. A condition that never holds then
     * shows up in the assertion that follows, not here.
     */
    private fun idleUntil(done: () -> Boolean) {
        var tries = 0
        while (!done() && tries++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun `someone outside the organization gets the failure`() = runBlocking {
        ApiServiceVariables.welnemexUrl = server.baseUrl

        // The user id is not among the organization's users. The service reports this as its
        // single Failure value wrapped in Either.Left.
        val result = service.getOrganizationUserEntitlements(organization, UserId("1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"))

        assertEquals(Either.Left(OrganizationNetworkService.Failure), result)
    }
}
