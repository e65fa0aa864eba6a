package com.welnemex.android.organization

import arrow.core.Either
import bankserver.BankServer
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.organization.model.EntitlementGroup
import com.welnemex.android.organization.network.KtorOrganizationNetworkService
import com.welnemex.android.organization.network.OrganizationNetworkService
import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.OrganizationUserStatus
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.GripBus
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrganizationUserManagementTest {

    private val server = BankServer.start()
    private val client = HttpClient(OkHttp) { expectSuccess = false }
    private val service = KtorOrganizationNetworkService(client, DefaultApiErrorHandler(GripBus()))
    private val organization = OrganizationId("org-0001")
    private val carol = UserId("3f7a9e4c-1dab-4c80-95e4-3c4d5e6f7081")

    @After
    fun stop() {
        client.close()
        server.stop()
    }

    @Test
    fun `an administrator sees the organization, its users and a user's entitlements`() = runBlocking {
        ApiServiceVariables.welnemexUrl = server.baseUrl

        val summary = (service.getOrganizationSummary(organization) as Either.Right).value
        assertEquals("Cole Bakery LLC", summary.name)
        assertEquals("Springfield", summary.address?.city)

        val user = (service.getOrganizationUsers(organization) as Either.Right).value.single()
        assertEquals(carol, user.id)
        assertEquals("Carol Cole", user.name)
        assertEquals(AdminLevel.ADMIN, user.adminLevel)
        assertEquals(OrganizationUserStatus.ACTIVE, user.status)

        val account = (service.getOrganizationUserAccounts(organization, carol) as Either.Right).value.accounts.single()
        val groups = (service.getOrganizationUserAccountEntitlements(organization, carol, account.id) as Either.Right).value
        assertEquals(EntitlementGroup.Entitlement("initiate", true), groups.single { it.name == "ACH" }.entitlements.last())
    }

    @Test
    fun `someone outside the organization gets the failure`() = runBlocking {
        ApiServiceVariables.welnemexUrl = server.baseUrl

        val result = service.getOrganizationUserEntitlements(organization, UserId("1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"))

        assertEquals(Either.Left(OrganizationNetworkService.Failure), result)
    }
}
