/*
 * Runs the dashboard sync and update use cases against a server held by a SignedInSession, and
 * stores their results in SQLite tables. The fields wire one set of tables into a DAO and a local
 * data source. A Retrofit DashboardApi is pointed at the session server's base URL. Each test
 * first fetches the institution over plain HTTP, decodes it and stores it, because the sync
 * obtains the primary institution through RequirePrimaryInstitutionUseCase. The test then syncs or
 * updates, and reads the stored configuration back through the sources' flows. The session is
 * closed after every test.
 */
package com.welnemex.android.dashboard

import com.google.gson.Gson
import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.model.DashboardCardConfiguration
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.network.DashboardApi
import com.welnemex.android.dashboard.model.DashboardConfiguration
import com.welnemex.android.dashboard.usecase.ObserveAvailableDashboardCardsUseCase
import com.welnemex.android.dashboard.usecase.ObserveUserDashboardConfigurationUseCase
import com.welnemex.android.dashboard.usecase.SyncDashboardUseCase
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.account.SqliteAccountDao
import com.welnemex.android.database.account.SqliteAccountLocalDataSource
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable
import com.welnemex.android.database.dashboard.DashboardConfigurationTable
import com.welnemex.android.database.dashboard.SqliteDashboardCardDao
import com.welnemex.android.database.dashboard.SqliteDashboardCardLocalDataSource
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institution.SqliteInstitutionDao
import com.welnemex.android.database.institution.SqliteInstitutionLocalDataSource
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkDao
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkLocalDataSource
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.network.InstitutionBalanceSettingsDeserializer
import com.welnemex.android.institution.network.InstitutionLinkDeserializer
import com.welnemex.android.institution.network.InstitutionMessagesDeserializer
import com.welnemex.android.institution.network.PrimaryInstitutionDeserializer
import com.welnemex.android.institution.network.RegDSettingsDeserializer
import com.welnemex.android.institution.network.SmallBusinessSettingsDeserializer
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.utils.awaitOnMain
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.network.retrofit
import com.welnemex.android.payment.SignedInSession
import com.welnemex.android.payment.trampolineSchedulers
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Dashboard with cards: the sync brings the institution's cards and the user's
 * configuration from the stand-in into the card tables.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardSyncTest {

    /**
     * These table objects are handed both to the session and to the DAOs, so both work on the same
     * tables.
     */
    private val available = AvailableDashboardCardsTable(trampolineSchedulers)
    private val configured = DashboardCardConfigurationsTable(trampolineSchedulers)
    private val dashboard = DashboardConfigurationTable(trampolineSchedulers)
    private val institutions = InstitutionTable(trampolineSchedulers)
    private val links = InstitutionLinkTable(trampolineSchedulers)
    private val accountTable = AccountTable(trampolineSchedulers)
    /**
     * The session supplies the database manager, the server, the current user and the error
     * handler that the fields and use cases below rely on.
     */
    private val session = SignedInSession("dashboard-sync", available, configured, dashboard, institutions, links, accountTable)
    /**
     * This source reads and writes the available cards, the per-card configurations and the
     * dashboard configuration through one DAO.
     */
    private val cards = SqliteDashboardCardLocalDataSource(SqliteDashboardCardDao(session.databaseManager, available, configured, dashboard))
    /**
     * The nested link DAO gets a CurrentTimeProvider with nothing overridden, so it uses the
     * interface's own currentTime.
     */
    private val institution = SqliteInstitutionLocalDataSource(
        SqliteInstitutionDao(
            session.databaseManager,
            SqliteInstitutionLinkLocalDataSource(SqliteInstitutionLinkDao(session.databaseManager, links, object : DateUtil.CurrentTimeProvider {})),
            institutions,
        )
    )
    /**
     * The client uses plain Gson, the shared Json, a fresh OkHttpClient and a DispatcherProvider
     * with its defaults.
     */
    private val api = retrofit(session.server.baseUrl, Gson(), WelnemexJsonBuilder.sharedJson, OkHttpClient(), object : DispatcherProvider {})
        .create(DashboardApi::class.java)

    /**
     * Closing the session after each test ends that test's session.
     */
    @After
    fun close() = session.close()

    /**
     * Reads the raw institution JSON from the server's "institutions/<institutionId>" path; `use`
     * closes the response, and a missing body throws.
     */
    private fun servedInstitution(): PrimaryInstitution {
        val body = OkHttpClient().newCall(Request.Builder().url(session.server.baseUrl + "institutions/${session.server.bank.institutionId}").build())
            .execute().use { it.body!!.string() }
        // Each nested part of the institution has its own deserializer here, so the served JSON
        // decodes into a full PrimaryInstitution.
        val gson = gsonBuilder(
            emptyList(),
            listOf(
                PrimaryInstitutionDeserializer(), InstitutionLinkDeserializer(), InstitutionBalanceSettingsDeserializer(),
                InstitutionMessagesDeserializer(), SmallBusinessSettingsDeserializer(), RegDSettingsDeserializer(),
            ),
        ).create()
        return gson.fromJson(body, PrimaryInstitution::class.java)
    }

    /**
     * Blocks until the sync finishes and returns its Result, so tests can compare it or ignore it.
     */
    private fun sync() = runBlocking {
        SyncDashboardUseCase(api, cards, session.requireCurrentUser, RequirePrimaryInstitutionUseCase(institution), session.errorHandler).run()
    }

    @Test
    fun syncStoresTheInstitutionsCardsAndTheUsersConfiguration() = runBlocking {
        // The primary institution must be stored before the sync runs, because the sync requires
        // it.
        institution.updatePrimaryInstitution(servedInstitution())

        // Success is checked before anything is read back, so a failing sync is reported as a
        // failure and not as missing rows.
        assertEquals(SyncDashboardUseCase.Result.Success, sync())
        val offered = cards.allAvailableDashboardCards().first()
        // The offered cards include "rates", stored with the plugin framework type.
        assertEquals(DashboardCardType.PLUGIN_FRAMEWORK, offered.first { it.id.id == "rates" }.type)
        val configuration = cards.userDashboardConfiguration().first()
        // With no saved choice, the user's configuration is the server's default list of four
        // cards, in this order.
        assertEquals(listOf("transactions", "messages", "transfers", "support"), configuration.cards.map { it.id.id })
        assertEquals(DashboardAccountMode.AUTO, configuration.accountMode)
    }

    @Test
    fun anUpdatedConfigurationIsKeptByTheServerAndAnUnofferedCardIsRefused() = runBlocking {
        institution.updatePrimaryInstitution(servedInstitution())
        // The update use case sends the chosen configuration to the server through the same api
        // and cards source.
        val update = UpdateUserDashboardConfigurationUseCase(api, cards, session.requireCurrentUser, session.errorHandler)
        // One LARGE "cards" card, the TOTAL account mode and the shift flag together differ from
        // the default that the sync stores.
        val chosen = DashboardConfiguration(
            listOf(DashboardCardConfiguration(DashboardCardId("cards"), DashboardCardSize.LARGE)),
            DashboardAccountMode.TOTAL, shiftLastPositionRight = true,
        )

        assertEquals(UpdateUserDashboardConfigurationUseCase.Result.SUCCESS, update.run(chosen))
        // After a sync the tables hold what the server returned, so a match afterwards shows that
        // the server kept the update.
        sync()
        val synced = cards.userDashboardConfiguration().first()
        // Only the cards and the account mode are compared; shiftLastPositionRight is not checked.
        assertEquals(chosen.cards to DashboardAccountMode.TOTAL, synced.cards to synced.accountMode)

        // "retired" is not among the cards that the institution offers.
        val unoffered = chosen.copy(cards = listOf(DashboardCardConfiguration(DashboardCardId("retired"), DashboardCardSize.SMALL)))
        // The server refuses a configuration that holds an unoffered card, and the use case
        // reports FAILURE.
        assertEquals(UpdateUserDashboardConfigurationUseCase.Result.FAILURE, update.run(unoffered))
        // After the refusal, the stored cards are still the ones saved before, so the local
        // configuration keeps its last accepted value.
        assertEquals(chosen.cards, cards.userDashboardConfiguration().first().cards)
    }
}
