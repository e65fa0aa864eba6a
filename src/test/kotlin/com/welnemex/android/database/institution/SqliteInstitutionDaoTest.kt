package com.welnemex.android.database.institution

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkDao
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkLocalDataSource
import com.welnemex.android.institution.model.BalanceType
import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionBalanceSettings
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.InstitutionMessages
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.model.RegDSettings
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.institution.model.SmallBusinessSettings
import com.welnemex.android.institution.model.TransferMemoSettings
import com.welnemex.android.institution.model.WireType
import com.welnemex.android.institution.network.NetworkInstitutionAbilities
import com.welnemex.android.institution.network.mappers.toDomain
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class SqliteInstitutionDaoTest {

    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.trampoline()
    }
    private val table = InstitutionTable(schedulers)
    private val linkTable = InstitutionLinkTable(schedulers)
    private val manager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = RuntimeEnvironment.getApplication()
            databaseTables = listOf(table, linkTable)
            name = "institution-test"
            version = 201
        },
        TableRegistry()
    )
    private val links = SqliteInstitutionLinkLocalDataSource(
        SqliteInstitutionLinkDao(manager, linkTable, object : DateUtil.CurrentTimeProvider {
            override fun currentTime() = 10L
        })
    )
    private val dao = SqliteInstitutionDao(manager, links, table)

    private val abilities = NetworkInstitutionAbilities(
        billPay = true, billPayEnrollment = false, billPaySync = true, accountToAccount = true,
        alternateAccountTransferFlow = false, rdc = true, rdcOnboardingEnabled = false,
        rdcOnboardingByAccountsEnabled = false, clientSideRDCProvider = "Vertifi", externalAccounts = true,
        separateBillPayAccounts = false, payeeCreation = true, payeeEditP2PSMS = false, p2pEnabled = true,
        payAnIndividualBillPay = true, paymentCardManagement = true, allowSSNSignup = false,
        requiresUserProfile = false, checkImagesEnabled = true, schedulableTransfers = true,
        switchUserEnabled = true, externalTransferOutbound = true, externalTransferInbound = false,
        documents = true, twoFAEnabled = false, twoFAPhoneValidation = false,
        cutOffTime = "2024-01-02T15:00:00Z", additionalMessage = "Cut off at 3pm", passwordManagement = true,
        selfEnrollment = false, selfRecovery = true, memberToMemberTransfers = false, alertsEnabled = true,
        conversations = true, changeUsername = true, changeAddress = "Conversations", changeEmail = true,
        changePhone = true, changeAccountName = true, advancedCardControls = false, runningBalance = "Posted",
        zelle = "Enabled", travelNotices = true, adsEnabled = false, userManagement = false, ach = true,
        creditCardPayments = true, creditCardControls = false,
    ).toDomain()

    private val primary = PrimaryInstitution(
        id = InstitutionId("inst-1"), name = "Sample Bank", routingNumber = RoutingNumber("011000015"),
        phoneNumber = "555-0100", contactEmail = null, contactHtml = Some("<b>Call us</b>"), privacyPolicyUrl = None,
        abilities = abilities,
        institutionLinks = listOf(InstitutionLink(InstitutionLinkId("l-1"), InstitutionLinkType.BILL_PAY, "Bills", "Pay bills")),
        balanceSettings = listOf(InstitutionBalanceSettings(BalanceType.AVAILABLE_BALANCE, "Available", primary = true)),
        messages = InstitutionMessages("Open an account", "Includes pending", "Ask us", "Call us", "Costs $5"),
        smallBusinessSettings = SmallBusinessSettings(achBatchEnabled = true, wireType = WireType.DOMESTIC),
        regDSettings = RegDSettings(6, ""), transferMemoSettings = TransferMemoSettings(immediateInternal = true),
        transferFee = Some(BigDecimal("1.50")), billPayFee = None, billPayP2PFee = Some(BigDecimal("0.25")),
        accountNameCharLimit = Some(30), hasAccountRecovery = true, debitCardReportLost = true,
        debitCardReportStolen = false, debitCardReorder = true, debitCardActivation = false,
    )

    @After
    fun close() = manager.closeDatabase()

    @Test
    fun primaryInstitutionRoundTripsWithItsAbilitiesAndLinks() {
        dao.updatePrimaryInstitution(primary)

        assertEquals(primary, dao.readPrimaryInstitution())
        assertEquals(ChangeAddressMethod.CONVERSATIONS, dao.readPrimaryInstitution()!!.abilities.changeAddressMethod)
        assertEquals(listOf(Institution(primary.id, "Sample Bank")), dao.readInstitutions())
    }

    @Test
    fun anotherPrimaryInstitutionTakesOverTheMark() {
        dao.updatePrimaryInstitution(primary)
        val other = primary.copy(id = InstitutionId("inst-2"), name = "Other Bank")

        dao.updatePrimaryInstitution(other)

        assertEquals(other, dao.readPrimaryInstitution())
        assertEquals(setOf("Sample Bank", "Other Bank"), dao.readInstitutions().map { it.name }.toSet())
    }
}
