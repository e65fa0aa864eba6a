package com.welnemex.android.developeroptions

import android.os.Looper
import arrow.core.None
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institution.SqliteInstitutionDao
import com.welnemex.android.database.institution.SqliteInstitutionLocalDataSource
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkDao
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkLocalDataSource
import com.welnemex.android.developeroptions.presentation.DeveloperInstitutionConfigurationViewModel
import com.welnemex.android.developeroptions.presentation.InstitutionConfiguration.InstitutionAbility
import com.welnemex.android.developeroptions.presentation.InstitutionConfiguration.InstitutionEnumeration
import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.InstitutionMessages
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.model.RegDSettings
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.institution.model.SmallBusinessSettings
import com.welnemex.android.institution.model.TransferMemoSettings
import com.welnemex.android.institution.model.WireType
import com.welnemex.android.institution.network.NetworkInstitutionAbilities
import com.welnemex.android.institution.network.mappers.toDomain
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.UpdatePrimaryInstitutionUseCase
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Developer options -> institution configuration: DeveloperInstitutionConfigurationViewModel ->
 * primary institution use cases -> the institution table.
 */
@RunWith(RobolectricTestRunner::class)
class InstitutionConfigurationJobTest {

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
            name = "dev-options-test"
            version = 201
        },
        TableRegistry()
    )
    private val dao = SqliteInstitutionDao(
        manager,
        SqliteInstitutionLinkLocalDataSource(SqliteInstitutionLinkDao(manager, linkTable, object : DateUtil.CurrentTimeProvider {
            override fun currentTime() = 10L
        })),
        table,
    )
    private val institutions = SqliteInstitutionLocalDataSource(dao)
    private val abilities = NetworkInstitutionAbilities(
        billPay = true, billPayEnrollment = false, billPaySync = true, accountToAccount = true,
        alternateAccountTransferFlow = false, rdc = true, rdcOnboardingEnabled = false,
        rdcOnboardingByAccountsEnabled = false, clientSideRDCProvider = "Vertifi", externalAccounts = true,
        separateBillPayAccounts = false, payeeCreation = true, payeeEditP2PSMS = false, p2pEnabled = true,
        payAnIndividualBillPay = true, paymentCardManagement = true, allowSSNSignup = false,
        requiresUserProfile = false, checkImagesEnabled = true, schedulableTransfers = true,
        switchUserEnabled = true, externalTransferOutbound = true, externalTransferInbound = false,
        documents = true, twoFAEnabled = false, twoFAPhoneValidation = false,
        cutOffTime = "2024-01-02T15:00:00Z", additionalMessage = null, passwordManagement = true,
        selfEnrollment = false, selfRecovery = true, memberToMemberTransfers = false, alertsEnabled = true,
        conversations = true, changeUsername = true, changeAddress = "Conversations", changeEmail = true,
        changePhone = true, changeAccountName = true, advancedCardControls = false, runningBalance = "Posted",
        zelle = "Enabled", travelNotices = true, adsEnabled = false, userManagement = false, ach = true,
        creditCardPayments = true, creditCardControls = false,
    ).toDomain()

    @After
    fun close() = manager.closeDatabase()

    private fun settle(until: () -> Boolean = { false }) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (it > 20 && until()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun togglingAnAbilityAndPickingAnEnumAreStoredOnThePrimaryInstitution() {
        dao.updatePrimaryInstitution(
            PrimaryInstitution(
                id = InstitutionId("inst-1"), name = "Sample Bank", routingNumber = RoutingNumber("011000015"),
                phoneNumber = null, contactEmail = null, contactHtml = None, privacyPolicyUrl = None,
                abilities = abilities,
                institutionLinks = emptyList(), balanceSettings = emptyList(),
                messages = InstitutionMessages("", "", "", "", ""),
                smallBusinessSettings = SmallBusinessSettings(achBatchEnabled = false, wireType = WireType.DOMESTIC),
                regDSettings = RegDSettings(6, ""), transferMemoSettings = TransferMemoSettings(immediateInternal = false),
                transferFee = None, billPayFee = None, billPayP2PFee = None, accountNameCharLimit = None,
                hasAccountRecovery = false, debitCardReportLost = false, debitCardReportStolen = false,
                debitCardReorder = false, debitCardActivation = false,
            )
        )
        val viewModel = DeveloperInstitutionConfigurationViewModel(
            RequirePrimaryInstitutionUseCase(institutions),
            UpdatePrimaryInstitutionUseCase(institutions),
            object : DispatcherProvider {},
        )
        settle { viewModel.viewState.value != null }

        val billPay = viewModel.viewState.value!!.abilities.filterIsInstance<InstitutionAbility>().single { it.label == "billPayEnabled" }
        assertEquals(true, billPay.enabled)
        viewModel.onAbilityToggled(billPay)
        settle { viewModel.viewState.value!!.abilities.filterIsInstance<InstitutionAbility>().single { it.label == "billPayEnabled" }.enabled == false }
        assertEquals(false, dao.readPrimaryInstitution()!!.abilities.billPayEnabled)
        assertEquals(false, viewModel.viewState.value!!.abilities.filterIsInstance<InstitutionAbility>()
            .single { it.label == "billPayEnabled" }.enabled)

        val changeAddress = viewModel.viewState.value!!.abilities.filterIsInstance<InstitutionEnumeration>()
            .single { it.label == "changeAddressMethod" }
        assertEquals(ChangeAddressMethod.values().toSet(), changeAddress.allValues)
        viewModel.onEnumSelected(changeAddress, ChangeAddressMethod.values().first { it != changeAddress.currentSelection })
        settle { dao.readPrimaryInstitution()!!.abilities.changeAddressMethod != changeAddress.currentSelection }
        assertEquals(true, dao.readPrimaryInstitution()!!.abilities.changeAddressMethod != changeAddress.currentSelection)
    }
}
