package com.welnemex.android.settings

import android.os.Looper
import arrow.core.None
import arrow.core.Some
import bankserver.BankServer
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
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModel
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewState
import com.welnemex.android.settings.usecase.security.ObserveSecurityListViewStateUseCase
import com.welnemex.android.twofactor.network.KtorTwoFactorNetworkService
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.settings.security.SharedPreferencesSecurityPreferencesManager
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Security settings: SettingsSecurityViewModel -> ObserveSecurityListViewStateUseCase (institution
 * table, security preferences) and GetTwoFactorEnrollmentsUseCase -> the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SecuritySettingsJobTest {

    private val server = BankServer.start().also { ApiServiceVariables.welnemexUrl = it.baseUrl }
    private val context = RuntimeEnvironment.getApplication()
    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.trampoline()
    }
    private val table = InstitutionTable(schedulers)
    private val linkTable = InstitutionLinkTable(schedulers)
    private val manager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = context
            databaseTables = listOf(table, linkTable)
            name = "security-test"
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
    private val preferences = SharedPreferencesSecurityPreferencesManager(context, UUID.randomUUID())

    @After
    fun close() {
        server.stop()
        manager.closeDatabase()
    }

    private fun settle() = repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(15)
    }

    private fun storeInstitution(twoFactor: Boolean) = dao.updatePrimaryInstitution(
        PrimaryInstitution(
            id = InstitutionId("inst-1"), name = "Sample Bank", routingNumber = RoutingNumber("011000015"),
            phoneNumber = null, contactEmail = null, contactHtml = None, privacyPolicyUrl = None,
            abilities = NetworkInstitutionAbilities(
                billPay = true, billPayEnrollment = false, billPaySync = true, accountToAccount = true,
                alternateAccountTransferFlow = false, rdc = true, rdcOnboardingEnabled = false,
                rdcOnboardingByAccountsEnabled = false, clientSideRDCProvider = "Vertifi", externalAccounts = true,
                separateBillPayAccounts = false, payeeCreation = true, payeeEditP2PSMS = false, p2pEnabled = true,
                payAnIndividualBillPay = true, paymentCardManagement = true, allowSSNSignup = false,
                requiresUserProfile = false, checkImagesEnabled = true, schedulableTransfers = true,
                switchUserEnabled = true, externalTransferOutbound = true, externalTransferInbound = false,
                documents = true, twoFAEnabled = twoFactor, twoFAPhoneValidation = false,
                cutOffTime = "2024-01-02T15:00:00Z", passwordManagement = true,
                selfEnrollment = false, selfRecovery = true, memberToMemberTransfers = false, alertsEnabled = true,
                conversations = true, changeUsername = false, changeAddress = "Conversations", changeEmail = true,
                changePhone = true, changeAccountName = true, advancedCardControls = false, runningBalance = "Posted",
                zelle = "Enabled", travelNotices = true, adsEnabled = false, userManagement = false, ach = true,
                creditCardPayments = true, creditCardControls = false,
            ).toDomain(),
            institutionLinks = emptyList(), balanceSettings = emptyList(),
            messages = InstitutionMessages("", "", "", "", ""),
            smallBusinessSettings = SmallBusinessSettings(achBatchEnabled = false, wireType = WireType.DOMESTIC),
            regDSettings = RegDSettings(6, ""), transferMemoSettings = TransferMemoSettings(immediateInternal = false),
            transferFee = None, billPayFee = None, billPayP2PFee = None, accountNameCharLimit = None,
            hasAccountRecovery = false, debitCardReportLost = false, debitCardReportStolen = false,
            debitCardReorder = false, debitCardActivation = false,
        )
    )

    private fun viewModel(token: String?): SettingsSecurityViewModel {
        val client = HttpClient(OkHttp) {
            expectSuccess = false
            engine {
                addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", it) } }.build())
                }
            }
        }
        return SettingsSecurityViewModel(
            ObserveSecurityListViewStateUseCase(ObservePrimaryInstitutionUseCase(SqliteInstitutionLocalDataSource(dao)), preferences, schedulers),
            GetTwoFactorEnrollmentsUseCase(
                KtorTwoFactorNetworkService(client, DefaultApiErrorHandler(GripBus())),
                TwoFactorEnrollmentsRepository(),
                object : DispatcherProvider {},
            ),
            preferences,
        )
    }

    private fun post(path: String, body: String, token: String? = null) = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + path).apply { token?.let { header("Authorization", it) } }
            .post(body.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.header("Authorization") }

    @Test
    fun theListFollowsTheInstitutionAndPreferencesAndSummarisesTwoFactorMethods() {
        val token = post("login", """{"username":"alice","password":"alice-pass-1"}""")!!
        post("v0/oob/enrollments/email", """{"email":"alice@example.com"}""", token)
        post("v0/oob/enrollments/welnemex-otp", """{"phoneNumber":"5550101","countryCode":"1"}""", token)
        storeInstitution(twoFactor = true)

        val viewModel = viewModel(token)
        settle()
        val state = viewModel.viewState.value
        assertEquals(true, state.showPasswordManagement)
        assertEquals(false, state.showUsernameManagement)
        assertEquals(true, state.screenshotsAllowed)
        assertEquals(Some("Email and Phone"), state.twoFactorEnrollmentText)

        viewModel.onScreenshotsToggled(false)
        settle()
        assertEquals(false, preferences.screenshotsEnabled)
        assertEquals(false, viewModel.viewState.value.screenshotsAllowed)
    }

    @Test
    fun twoFactorIsNotFetchedWhenOffAndAnExpiredSessionAsksToSignInAgain() {
        storeInstitution(twoFactor = false)
        val quiet = viewModel(null)
        var unauthorized = false
        quiet.unauthorizedUser.observeForever { unauthorized = true }
        settle()
        assertEquals(false, unauthorized)
        assertEquals(None, quiet.viewState.value.twoFactorEnrollmentText)

        storeInstitution(twoFactor = true)
        val expired = viewModel(null)
        expired.unauthorizedUser.observeForever { unauthorized = true }
        settle()
        assertEquals(true, unauthorized)

        expired.onBiometricToggledShowDialog()
        assertEquals(SettingsSecurityViewState.DialogType.BIOMETRIC_ENROLL, expired.viewState.value.dialog)
        expired.onDialogCancelled()
        assertEquals(null, expired.viewState.value.dialog)
    }
}
