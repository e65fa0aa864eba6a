package com.welnemex.android.payment

import android.content.Context
import android.os.Looper
import arrow.core.None
import bankserver.BankServer
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.database.user.SqliteUserDao
import com.welnemex.android.database.user.SqliteUserLocalDataSource
import com.welnemex.android.database.user.UserTable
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
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.reactivex.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institution.SqliteInstitutionDao
import com.welnemex.android.database.institution.SqliteInstitutionLocalDataSource
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkDao
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkLocalDataSource
import com.welnemex.android.utils.DateUtil

/** Runs database reads on the calling thread. */
val trampolineSchedulers = object : SchedulerProvider {
    // Schedulers.trampoline runs each task on the calling thread, queued behind any task already
    // running there.
    override fun io() = Schedulers.trampoline()
}

/**
 * User ids of seeded bank users; ALICE is the default and the userId the scheduling test expects
 * on its payment.
 */
const val ALICE = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
const val BOB = "2e6f8d3b-0c9a-4b7f-84d3-2b3c4d5e6f70"

/**
 * A seeded user (Alice unless told) signed in on this device against a fresh stand-in server, with
 * a local database holding the user table and the given tables. [close] stops both.
 */
class SignedInSession(name: String, vararg tables: DatabaseTable, userId: String = ALICE, username: String = "alice") {
    /**
     * The URL is published before any service reads it.
     */
    val server = BankServer.start().also { ApiServiceVariables.welnemexUrl = it.baseUrl }
    private val context = RuntimeEnvironment.getApplication()
    private val userManager = SharedPreferencesUserManager(context.getSharedPreferences("users", Context.MODE_PRIVATE))
    /**
     * A blank local user entry is registered, so its localId can key the user DAO.
     */
    private val localUser = userManager.createBlankUserEntry().also { userManager.addUser(it) }
    private val userTable = UserTable(trampolineSchedulers)
    val databaseManager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = context
            // The user table always comes first, ahead of the caller's tables.
            databaseTables = listOf(userTable) + tables
            // Each caller's name keeps its database apart from the other tests' databases.
            this.name = name
            version = 201
        },
        TableRegistry()
    )
    /**
     * Writes the signed-in user row at construction. The display name is the username with its
     * first letter capitalized, so bob becomes Bob.
     */
    val userDao = SqliteUserDao(userManager, localUser.localId(), databaseManager, userTable).also {
        it.updateUser(
            UserVo(userId, null, username.replaceFirstChar { it.uppercase() }, null, null, null, null, null, null, username, null,
                UserType.INDIVIDUAL, 0, null, true, null)
        )
    }
    /**
     * Reads the user row written above.
     */
    val requireCurrentUser = RequireCurrentUserUseCase(SqliteUserLocalDataSource(userDao))
    /**
     * With expectSuccess false, Ktor returns non-2xx responses instead of throwing, leaving them
     * for the services and the error handler to judge.
     */
    val httpClient = HttpClient(OkHttp) { expectSuccess = false }
    val errorHandler = DefaultApiErrorHandler(GripBus())

    fun close() {
        // Stops the server before closing the database.
        server.stop()
        databaseManager.closeDatabase()
    }
}

/** The institution store of this session's database, over the given institution tables. */
fun SignedInSession.institutions(institutionTable: InstitutionTable, institutionLinkTable: InstitutionLinkTable) =
    SqliteInstitutionLocalDataSource(
        SqliteInstitutionDao(
            databaseManager,
            SqliteInstitutionLinkLocalDataSource(
                SqliteInstitutionLinkDao(databaseManager, institutionLinkTable, object : DateUtil.CurrentTimeProvider {})
            ),
            institutionTable,
        )
    )

/** The primary institution as the sync stores it, with only the abilities the tests vary. */
fun testPrimaryInstitution(advancedCardControls: Boolean = false, billPayEnrollment: Boolean = false) = PrimaryInstitution(
    id = InstitutionId("inst-1"), name = "Sample Bank", routingNumber = RoutingNumber("011000015"),
    phoneNumber = null, contactEmail = null, contactHtml = None, privacyPolicyUrl = None,
    abilities = NetworkInstitutionAbilities(
        billPay = true, billPayEnrollment = billPayEnrollment, billPaySync = true, accountToAccount = true,
        alternateAccountTransferFlow = false, rdc = false, rdcOnboardingEnabled = false,
        rdcOnboardingByAccountsEnabled = false, clientSideRDCProvider = "Vertifi", externalAccounts = false,
        separateBillPayAccounts = false, payeeCreation = true, payeeEditP2PSMS = false, p2pEnabled = false,
        payAnIndividualBillPay = true, paymentCardManagement = true, allowSSNSignup = false,
        requiresUserProfile = false, checkImagesEnabled = false, schedulableTransfers = false,
        switchUserEnabled = false, externalTransferOutbound = false, externalTransferInbound = false,
        documents = false, twoFAEnabled = false, twoFAPhoneValidation = false, cutOffTime = null,
        additionalMessage = null, passwordManagement = false, selfEnrollment = false, selfRecovery = false,
        memberToMemberTransfers = false, alertsEnabled = false, conversations = false, changeUsername = false,
        changeAddress = "None", changeEmail = false, changePhone = false, changeAccountName = false,
        advancedCardControls = advancedCardControls, runningBalance = "Posted", zelle = "Disabled",
        travelNotices = true, adsEnabled = false, userManagement = false, ach = false,
        creditCardPayments = true, creditCardControls = false,
    ).toDomain(),
    institutionLinks = emptyList(), balanceSettings = emptyList(),
    messages = InstitutionMessages("", "", "", "", ""),
    smallBusinessSettings = SmallBusinessSettings(achBatchEnabled = false, wireType = WireType.DOMESTIC),
    regDSettings = RegDSettings(6, "Six transfers a month"), transferMemoSettings = TransferMemoSettings(immediateInternal = false),
    transferFee = None, billPayFee = None, billPayP2PFee = None, accountNameCharLimit = None,
    hasAccountRecovery = false, debitCardReportLost = true, debitCardReportStolen = true,
    debitCardReorder = false, debitCardActivation = false,
)

/** Lets the main looper run what view models posted, a little at a time. */
fun settle() = repeat(30) {
    // Each of the 30 rounds runs what is queued on the main looper, then sleeps 10 ms, so settle
    // takes at least 300 ms.
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(10)
}

/** Lets the main looper run until [done] holds, or about three seconds pass. */
fun settleUntil(done: () -> Boolean) {
    // At most 300 rounds of idling plus 10 ms of sleep, about three seconds in all.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        // Checks right after each idle and returns as soon as done holds. On a timeout it returns
        // silently, so callers must assert afterwards.
        if (done()) return
        Thread.sleep(10)
    }
}
