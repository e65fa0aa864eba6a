/*
 * Assembles the dashboard configuration use case over SQLite data sources for cards, institutions
 * with their links, and accounts, all in one test database. The primary institution is fetched
 * from BankServer over HTTP, parsed with the app's Gson deserializers and stored. Available cards
 * and a user configuration are saved, and each observe().first() call gives one snapshot. Changing
 * the stored institution or the accounts between snapshots shows how the card list reacts to the
 * ads setting, to phone or tablet, and to the number of accounts.
 */
package com.welnemex.android.dashboard

import bankserver.BankServer
import com.welnemex.android.account.testAccount
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardConfiguration
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardCardSize.LARGE
import com.welnemex.android.dashboard.model.DashboardCardSize.SMALL
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.model.DashboardConfiguration
import com.welnemex.android.dashboard.model.DashboardPluginCardAction
import com.welnemex.android.dashboard.usecase.ObserveUserDashboardConfigurationUseCase
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.account.SqliteAccountDao
import com.welnemex.android.database.account.SqliteAccountLocalDataSource
import com.welnemex.android.database.TrampolineSchedulers
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable
import com.welnemex.android.database.dashboard.DashboardConfigurationTable
import com.welnemex.android.database.dashboard.SqliteDashboardCardDao
import com.welnemex.android.database.dashboard.SqliteDashboardCardLocalDataSource
import com.welnemex.android.database.testDatabase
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
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.utils.DateUtil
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
 * Dashboard with cards: the user's configuration as the dashboard shows it, from the card
 * tables, the primary institution the bank stand-in serves and the stored accounts.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardConfigurationTest {

    private val schedulers = TrampolineSchedulers
    private val available = AvailableDashboardCardsTable(schedulers)
    private val configured = DashboardCardConfigurationsTable(schedulers)
    private val dashboard = DashboardConfigurationTable(schedulers)
    private val institutions = InstitutionTable(schedulers)
    private val links = InstitutionLinkTable(schedulers)
    private val accountTable = AccountTable(schedulers)
    /**
     * One database holds all six tables, so every data source below shares this manager.
     */
    private val manager = testDatabase(available, configured, dashboard, institutions, links, accountTable)
    private val cards = SqliteDashboardCardLocalDataSource(SqliteDashboardCardDao(manager, available, configured, dashboard))
    private val institution = SqliteInstitutionLocalDataSource(
        SqliteInstitutionDao(
            manager,
            SqliteInstitutionLinkLocalDataSource(SqliteInstitutionLinkDao(manager, links, object : DateUtil.CurrentTimeProvider {})),
            institutions,
        )
    )
    private val accounts = SqliteAccountLocalDataSource(SqliteAccountDao(manager, accountTable))
    /**
     * Starts when the test instance is built; in this class only servedInstitution reads from it.
     */
    private val server = BankServer.start()

    @After
    fun close() {
        server.stop()
        manager.closeDatabase()
    }

    /**
     * A new use case is built on every call with the given device type, so each snapshot reflects
     * what is stored at that moment. The account threshold check reads enabled display accounts
     * derived from the stored accounts.
     */
    private fun dashboardFor(isTablet: Boolean) = ObserveUserDashboardConfigurationUseCase(
        cards,
        ObservePrimaryInstitutionUseCase(institution),
        IsUserOverAccountThresholdUseCase(ObserveEnabledDisplayAccountsUseCase(ObserveAccountsUseCase(accounts))),
        isTablet,
    )

    /** The primary institution as the stand-in serves it, read with the app's deserializers. */
    private fun servedInstitution(): PrimaryInstitution {
        // The institution id in the URL comes from the server's own bank.
        val id = server.bank.institutionId
        // use closes the response, and body!! throws if the response has no body.
        val body = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "institutions/$id").build()).execute().use { it.body!!.string() }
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
     * Three available cards with the ids messages, tx and rates; the saved configuration refers to
     * them only by these ids.
     */
    private val messages = DashboardCard.DashboardStandardCard(DashboardCardId("messages"), DashboardCardType.MESSAGES, "Messages", "Your inbox", SMALL, setOf(SMALL, LARGE))
    private val transactions = DashboardCard.DashboardStandardCard(DashboardCardId("tx"), DashboardCardType.TRANSACTIONS, "Recent activity", "Latest", LARGE, setOf(LARGE))
    private val plugin = DashboardCard.DashboardPluginCard(
        DashboardCardId("rates"), DashboardCardType.PLUGIN_FRAMEWORK, "Rates", "Today's rates", true, 120, "percent", "link-9",
        DashboardPluginCardAction("See rates", "link-10"),
    )

    @Test
    fun theDashboardShowsTheUsersCardsInOrderAndFollowsTheInstitutionAndAccountRules() = runBlocking {
        // The served institution is stored before the snapshot is taken; later its abilities are
        // copied to turn ads on.
        val primary = servedInstitution()
        institution.updatePrimaryInstitution(primary)
        cards.saveAvailableDashboardCards(listOf(messages, transactions, plugin))
        // The saved order is tx, retired, messages, rates, and retired has no matching available
        // card.
        cards.saveUserDashboardConfiguration(
            DashboardConfiguration(
                listOf(
                    DashboardCardConfiguration(DashboardCardId("tx"), LARGE),
                    DashboardCardConfiguration(DashboardCardId("retired"), SMALL),
                    DashboardCardConfiguration(DashboardCardId("messages"), LARGE),
                    DashboardCardConfiguration(DashboardCardId("rates"), SMALL),
                ),
                DashboardAccountMode.COMPACT, shiftLastPositionRight = false, isDefaultConfig = false,
            )
        )

        // A configured card the institution no longer offers is left out; the others keep order and size.
        val shown = dashboardFor(isTablet = false).observe().first()
        // Sizes come from the saved configuration: messages was saved as LARGE and is shown LARGE,
        // and rates was saved as SMALL.
        assertEquals(listOf(transactions to LARGE, messages to LARGE, plugin to SMALL), shown.cards.map { it.card to it.size })
        // COMPACT and isDefaultConfig false come straight from the saved configuration.
        assertEquals(DashboardAccountMode.COMPACT to false, shown.accountMode to shown.isDefaultConfig)

        // With ads on, the ad card comes after the first two cards on a phone and the first three on a tablet.
        institution.updatePrimaryInstitution(primary.copy(abilities = primary.abilities.copy(adsEnabled = true)))
        assertEquals(listOf("tx", "messages", "AdId", "rates"), dashboardFor(isTablet = false).observe().first().cards.map { it.card.id.id })
        // A tablet shows three cards before the ad, and with three shown cards the ad ends up
        // last.
        assertEquals(listOf("tx", "messages", "rates", "AdId"), dashboardFor(isTablet = true).observe().first().cards.map { it.card.id.id })

        // Over 20 accounts the transactions card is not shown.
        accounts.updateAccounts((1..21).map { testAccount("acc-$it", "Account $it") })
        // With tx gone only messages and rates remain, and the ad still comes after the first two
        // cards, so it ends up last.
        assertEquals(listOf("messages", "rates", "AdId"), dashboardFor(isTablet = false).observe().first().cards.map { it.card.id.id })
    }
}
