package com.welnemex.android.paymentcard

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.testAccount
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.account.SqliteAccountDao
import com.welnemex.android.database.account.SqliteAccountLocalDataSource
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institution.SqliteInstitutionDao
import com.welnemex.android.database.institution.SqliteInstitutionLocalDataSource
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkDao
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkLocalDataSource
import com.welnemex.android.database.paymentcard.AccountToCardTable
import com.welnemex.android.database.paymentcard.CardTable
import com.welnemex.android.database.paymentcard.SqlitePaymentCardDao
import com.welnemex.android.database.paymentcard.SqlitePaymentCardLocalDataSource
import com.welnemex.android.database.travelnotice.SqliteTravelNoticeDao
import com.welnemex.android.database.travelnotice.TravelNoticeTable
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.payment.SignedInSession
import com.welnemex.android.payment.settleUntil
import com.welnemex.android.payment.testPrimaryInstitution
import com.welnemex.android.payment.trampolineSchedulers
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.network.KtorPaymentCardNetworkService
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.FetchCardsUseCase
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource
import com.welnemex.android.travelnotice.usecase.UpdateTravelNoticeUseCase
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewModel
import com.welnemex.grip.travelnotice.di.TravelNoticesModule
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingViewModel
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticeViewStatus
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticesListViewModel
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter.Route
import com.welnemex.grip.travelnotice.presentation.TravelNoticesViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * Job 54: travel notices, through the travel notices graph as its module builds it: the screens
 * open on creation while no card has a notice; a notice created for a card is listed; editing
 * deletes it after the user confirms, and the list, opened again, leaves for creation.
 */
@RunWith(RobolectricTestRunner::class)
class TravelNoticesJobTest {

    private val checking = AccountId("a1000000-0000-4000-8000-000000000001")
    private val debitCard = CardId("c-0001")
    private val cardTable = CardTable(trampolineSchedulers)
    private val accountToCardTable = AccountToCardTable(trampolineSchedulers)
    private val travelNoticeTable = TravelNoticeTable(trampolineSchedulers)
    private val accountTable = AccountTable(trampolineSchedulers)
    private val institutionTable = InstitutionTable(trampolineSchedulers)
    private val institutionLinkTable = InstitutionLinkTable(trampolineSchedulers)
    private val session = SignedInSession(
        "travel-notices-test",
        cardTable, accountToCardTable, travelNoticeTable, accountTable, institutionTable, institutionLinkTable,
    )
    private val clock = object : DateUtil.CurrentTimeProvider {
        override fun currentTime() = System.currentTimeMillis()
    }
    private val accounts = SqliteAccountLocalDataSource(SqliteAccountDao(session.databaseManager, accountTable))
    private val institutions = SqliteInstitutionLocalDataSource(
        SqliteInstitutionDao(
            session.databaseManager,
            SqliteInstitutionLinkLocalDataSource(SqliteInstitutionLinkDao(session.databaseManager, institutionLinkTable, clock)),
            institutionTable,
        )
    )
    private val cardService = KtorPaymentCardNetworkService(session.httpClient, session.errorHandler)
    private val cards = SqlitePaymentCardLocalDataSource(
        SqlitePaymentCardDao(session.databaseManager, cardTable, accountToCardTable, clock)
    )
    private val travelNotices = TravelNoticeLocalDataSource(SqliteTravelNoticeDao(session.databaseManager, travelNoticeTable))
    private val cardRules = AdvancedCardRulesRepository(trampolineSchedulers)
    private val dispatchers = object : DispatcherProvider {}

    // The graph of one travel notices screen, wired as TravelNoticesComponent wires it.
    private val module = TravelNoticesModule()
    private val router = module.travelNoticesRouter()
    private val institution = RequirePrimaryInstitutionUseCase(institutions)
    private val repository = module.cardsWithTravelNoticesRepository(
        module.cardsWithTravelNoticesMemoryStorage(),
        module.cardsWithTravelNoticesDatabaseStorage(cards, accounts, travelNotices),
    )
    private val network = module.travelNoticeNetworkService(session.httpClient, session.errorHandler)
    private val canShowStatuses = module.getCanShowCardStatusesUseCase(
        module.cardDisplayStateMemoryStorage(),
        institution,
        FetchAdvancedCardRulesUseCase(session.requireCurrentUser, cardService, cards, cardRules),
        dispatchers,
    )
    private val displayOptions = module.observeTravelNoticesDisplayOptionsUseCase(institution, cardRules, canShowStatuses)
    private val withNotices = module.getCardsWithTravelNoticesUseCase(repository, dispatchers)
    private val eligible = module.getCardsEligibleForTravelNoticesUseCase(repository, dispatchers)
    private val create = module.getCreateTravelNoticesUseCase(session.requireCurrentUser, network, repository, dispatchers)
    private val delete = module.getDeleteTravelNoticesUseCase(session.requireCurrentUser, network, repository, dispatchers)
    private val getCard = module.getCardWithTravelNoticesUseCase(repository, dispatchers)

    @Before
    fun signIn() = runBlocking {
        institutions.updatePrimaryInstitution(testPrimaryInstitution(advancedCardControls = true))
        accounts.updateAccount(testAccount(checking.id, "Everyday Checking"))
        assertTrue(FetchCardsUseCase(session.requireCurrentUser, cardService, cards, travelNotices).run().isRight())
    }

    @After
    fun stop() = session.close()

    @Test
    fun aNoticeIsCreatedListedAndDeleted() {
        TravelNoticesViewModel(router, canShowStatuses, withNotices, eligible)
        settleUntil { router.route.value != Route.Loading }
        assertEquals(Route.Creation, router.route.value)

        val creation = TravelNoticeCreationViewModel(displayOptions, eligible, create, dispatchers, router)
        settleUntil { creation.viewState.value.cards.isNotEmpty() }
        if (debitCard !in creation.viewState.value.selectedCards) creation.onCardClicked(debitCard)
        creation.onDescriptionUpdated("Lisbon")
        assertFalse(creation.viewState.value.isSubmitEnabled)
        creation.onDatesSelected(date(2027, 3, 1), date(2027, 3, 14))
        creation.onSubmitClicked()
        settleUntil { router.route.value == Route.List }
        assertEquals("Lisbon", travelNotices.getTravelNotice(debitCard)?.comment)

        val list = TravelNoticesListViewModel(displayOptions, withNotices, eligible, getCard, create, router, dispatchers)
        settleUntil { list.viewState.value.notices.isNotEmpty() }
        val row = list.viewState.value.notices.single { it.card.id == debitCard }
        assertEquals("Everyday Checking", row.accountNameProvider.provideString(RuntimeEnvironment.getApplication()))
        assertEquals(TravelNoticeViewStatus.NORMAL, row.status)
        list.onEditClicked(debitCard)
        assertEquals(Route.Editing(debitCard), router.route.value)

        val editing = TravelNoticeEditingViewModel(
            debitCard,
            displayOptions,
            getCard,
            UpdateTravelNoticeUseCase(session.requireCurrentUser, network, repository, dispatchers),
            delete,
            router,
            dispatchers,
        )
        settleUntil { !editing.viewState.value.isLoading }
        editing.onDeleteClicked()
        editing.onDialogClicked(DialogButton.POSITIVE)
        settleUntil { router.route.value == Route.List }
        assertEquals(null, travelNotices.getTravelNotice(debitCard))
        // The list screen opens anew, finds no notice left and leaves for creation.
        TravelNoticesListViewModel(displayOptions, withNotices, eligible, getCard, create, router, dispatchers)
        settleUntil { router.route.value != Route.List }
        assertEquals(Route.Creation, router.route.value)
    }

    private fun date(year: Int, month: Int, day: Int): Date =
        Date.from(LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant())
}
