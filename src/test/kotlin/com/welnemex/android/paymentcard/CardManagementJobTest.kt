/*
 * Builds the card management use cases, data sources and view models by hand over one
 * SignedInSession, whose database manager, HTTP client, error handler and current user they all
 * share, and checks them against the session's server. Most tests first run fetchCards so that the
 * server's cards are written into the card table before any view model or use case reads them.
 * Tests that need advanced card controls first store a primary institution with that flag. Rules
 * tests also run fetchCardRules, so the shared AdvancedCardRulesRepository holds rules before the
 * alerts view model starts. View models are driven through their handlers, then settle or
 * settleUntil let their work finish before anything is asserted, and the session is closed after
 * each test.
 */
package com.welnemex.android.paymentcard

import arrow.core.Some
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.testAccount
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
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
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.payment.ALICE
import com.welnemex.android.payment.SignedInSession
import com.welnemex.android.payment.settle
import com.welnemex.android.payment.settleUntil
import com.welnemex.android.payment.testPrimaryInstitution
import com.welnemex.android.payment.trampolineSchedulers
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardRuleId
import com.welnemex.android.paymentcard.model.CardState
import com.welnemex.android.paymentcard.model.CardStatus
import com.welnemex.android.paymentcard.model.DeliveryOption
import com.welnemex.android.paymentcard.model.RuleType
import com.welnemex.android.paymentcard.navigation.CardManagementStartDestination
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.android.paymentcard.network.KtorPaymentCardNetworkService
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.paymentcard.persistence.PaymentCardStatusRepository
import com.welnemex.android.paymentcard.presentation.CardManagementBottomSheetDialogType
import com.welnemex.android.paymentcard.presentation.CardManagementDetailsViewModel
import com.welnemex.android.paymentcard.presentation.CardManagementListViewModel
import com.welnemex.android.paymentcard.presentation.CardManagementRoutingViewModel
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.FetchCardsUseCase
import com.welnemex.android.paymentcard.usecase.ObserveAccountCardsUseCase
import com.welnemex.android.paymentcard.usecase.ObserveCardUseCase
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.UpdateCardStatusUseCase
import com.welnemex.android.travelnotice.model.TravelNotice
import com.welnemex.android.travelnotice.model.TravelNoticeCreateOrUpdateData
import com.welnemex.android.travelnotice.model.UpdateTravelNoticeResult
import com.welnemex.android.travelnotice.network.KtorTravelNoticeNetworkService
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository
import com.welnemex.android.travelnotice.persistence.database.CardsWithOptionalTravelNoticesDatabaseStorage
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource
import com.welnemex.android.travelnotice.persistence.memory.CardsWithOptionalTravelNoticesMemoryStorage
import com.welnemex.android.travelnotice.usecase.UpdateTravelNoticeUseCase
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.cardmanagement.CardManagementModule
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsViewModel
import com.welnemex.grip.cardmanagement.alertsandprotections.DialogType
import com.welnemex.grip.cardmanagement.alertsandprotections.Step
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewModel
import com.welnemex.grip.travelnotice.di.TravelNoticesModule
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingViewModel
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticeViewStatus
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticesListViewModel
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter.Route
import com.welnemex.grip.travelnotice.presentation.TravelNoticesViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * The user's cards come from the stand-in server into the local database, where
 * card management reads them; locking a card, reporting it lost and setting a travel notice go to
 * the server and come back into the database; the cards' alerts and protections are fetched and
 * held for their screens, where they are changed and saved; travel notices are created, listed and deleted through their screens' graph.
 */
@RunWith(RobolectricTestRunner::class)
class CardManagementJobTest {

    /**
     * The account that the card list and the details screen are opened for; tests that read its
     * name first store it with updateAccount.
     */
    private val checking = AccountId("a1000000-0000-4000-8000-000000000001")
    /**
     * Every test expects the fetched data to hold a card with this id, and the first test expects
     * it to be the only card linked to checking.
     */
    private val debitCard = CardId("c-0001")
    /**
     * These table instances are handed both to the session and to the DAOs below, so the session
     * and the data sources work on the same tables.
     */
    private val cardTable = CardTable(trampolineSchedulers)
    private val accountToCardTable = AccountToCardTable(trampolineSchedulers)
    private val travelNoticeTable = TravelNoticeTable(trampolineSchedulers)
    private val accountTable = AccountTable(trampolineSchedulers)
    private val institutionTable = InstitutionTable(trampolineSchedulers)
    private val institutionLinkTable = InstitutionLinkTable(trampolineSchedulers)
    /**
     * The session's databaseManager, httpClient, errorHandler, requireCurrentUser and server are
     * used by every collaborator below, and stop closes it after each test.
     */
    private val session = SignedInSession(
        "card-management-test",
        cardTable, accountToCardTable, travelNoticeTable, accountTable, institutionTable, institutionLinkTable,
    )
    private val accounts = SqliteAccountLocalDataSource(SqliteAccountDao(session.databaseManager, accountTable))
    private val institutions = SqliteInstitutionLocalDataSource(
        SqliteInstitutionDao(
            session.databaseManager,
            SqliteInstitutionLinkLocalDataSource(
                SqliteInstitutionLinkDao(session.databaseManager, institutionLinkTable, object : DateUtil.CurrentTimeProvider {
                    // The institution link DAO gets a clock fixed at 10, so any time it records is
                    // the same in every run; the card DAO below is given the wall clock instead.
                    override fun currentTime() = 10L
                })
            ),
            institutionTable,
        )
    )
    /**
     * Goes to the session's server through its HTTP client;
     * blockingPurchasesAbroadIsSavedOnTheServer also calls it directly to read back what the
     * server kept.
     */
    private val cardService = KtorPaymentCardNetworkService(session.httpClient, session.errorHandler)
    private val cards = SqlitePaymentCardLocalDataSource(
        SqlitePaymentCardDao(
            session.databaseManager,
            cardTable,
            accountToCardTable,
            object : DateUtil.CurrentTimeProvider {
                override fun currentTime() = System.currentTimeMillis()
            },
        )
    )
    private val travelNotices = TravelNoticeLocalDataSource(
        SqliteTravelNoticeDao(session.databaseManager, travelNoticeTable)
    )
    /**
     * Writes the fetched cards into cards and their notices into travelNotices;
     * aTravelNoticeIsSetOnTheServerAndStored relies on a second run still leaving the stored
     * notice in place.
     */
    private val fetchCards = FetchCardsUseCase(session.requireCurrentUser, cardService, cards, travelNotices)
    /**
     * Both the details view model and aCardReportedLostCanNoLongerBeTurnedOn use this instance, so
     * a status change goes to the server and is written back through the same cards source.
     */
    private val updateCardStatus = UpdateCardStatusUseCase(session.requireCurrentUser, cards, PaymentCardStatusRepository(), cardService)
    /**
     * A single repository shared by fetchCardRules, the routing, details and alerts view models
     * and the travel notice display options, so rules fetched in a test are the ones those readers
     * observe.
     */
    private val cardRules = AdvancedCardRulesRepository(trampolineSchedulers)
    private val fetchCardRules = FetchAdvancedCardRulesUseCase(session.requireCurrentUser, cardService, cards, cardRules)

    /**
     * JUnit makes a new instance for each test, so this closes the session that the instance's
     * fields opened.
     */
    @After
    fun stop() = session.close()

    @Test
    fun theCardListShowsTheFetchedCardsOfTheAccount() = runBlocking {
        // The list view model observes the primary institution as well as the account, so both are
        // stored before it is built.
        institutions.updatePrimaryInstitution(testPrimaryInstitution())
        accounts.updateAccount(testAccount(checking.id, "Everyday Checking"))
        // isRight is the success side of the returned Either; a failed fetch would leave the card
        // table empty and the view state without items.
        assertTrue(fetchCards.run().isRight())

        val viewModel = CardManagementListViewModel(
            checking,
            ObserveAccountUseCase(accounts),
            ObserveAccountCardsUseCase(cards),
            ObservePrimaryInstitutionUseCase(institutions),
            object : DispatcherProvider {},
        )
        // Lets the view model's flows deliver before viewState is read.
        settle()

        // single() fails when the account shows zero cards or more than one, so this also checks
        // that only one fetched card is linked to checking.
        val item = viewModel.viewState.value.renderableItems.single()
        assertEquals(debitCard, item.cardId)
        assertEquals("Debit Card", item.name)
        assertEquals(CardState.NORMAL, item.cardState)
        // Only the account name and the opening parenthesis are checked, so whatever follows them
        // in the subtext can vary.
        assertTrue(viewModel.viewState.value.toolBarSubtext!!.startsWith("Everyday Checking ("))
        // Reads the card straight from the card table to confirm that its account link was stored
        // as well as the card.
        assertEquals(listOf(checking), (ObserveCardUseCase(cards).observe(debitCard).first() as Card.DebitCard).accountIds)
    }

    @Test
    fun withAdvancedCardControlsTheRulesAreLoadedBeforeTheCardListOpens() = runBlocking {
        // The flag makes the routing view model load the card rules before it navigates.
        institutions.updatePrimaryInstitution(testPrimaryInstitution(advancedCardControls = true))
        fetchCards.run()

        val viewModel = CardManagementRoutingViewModel(
            CardManagementStartDestination.CardList(checking.id),
            GetPrimaryInstitutionUseCase(institutions),
            fetchCardRules,
            object : DispatcherProvider {},
        )
        settle()

        // The navigation event must name the card list route with checking's id as its argument.
        assertEquals(
            NavigationLiveEvent.Navigation.To(
                NavDslDirection(
                    PaymentCardDestinations.CardManagement.Routing.toCardList,
                    PaymentCardDestinations.CardManagement.CardList.Args(checking.id),
                )
            ),
            viewModel.navigation.value,
        )
        // blockingFirst takes the repository's current value; Some means the rules were stored
        // before the navigation event was posted.
        assertTrue(cardRules.getCardRules().observe().blockingFirst() is Some)
    }

    @Test
    fun rulesThatCannotBeLoadedHoldTheRoutingForARetry() = runBlocking {
        institutions.updatePrimaryInstitution(testPrimaryInstitution(advancedCardControls = true))
        // With the server stopped, fetchCardRules fails inside the routing view model.
        session.server.stop()

        val viewModel = CardManagementRoutingViewModel(
            CardManagementStartDestination.CardList(checking.id),
            GetPrimaryInstitutionUseCase(institutions),
            fetchCardRules,
            object : DispatcherProvider {},
        )
        settle()

        // The failure leaves a retry dialog showing and no navigation event posted, so the user
        // stays on the routing step.
        assertTrue(viewModel.viewState.value.showRetryDialog)
        assertEquals(null, viewModel.navigation.value)
    }

    @Test
    fun lockingACardFromItsDetailsStoresTheStateTheServerAnswers() = runBlocking {
        // Without advanced card controls, turning the switch off goes straight to the server and
        // shows no confirmation sheet.
        institutions.updatePrimaryInstitution(testPrimaryInstitution())
        accounts.updateAccount(testAccount(checking.id, "Everyday Checking"))
        fetchCards.run()
        val viewModel = detailsViewModel()
        settle()

        // false turns the card off, which is the lock.
        viewModel.onSwitchChanged(false)
        settle()

        // The success message is posted as a string resource id.
        assertEquals(R.string.card_status_updated, viewModel.successUpdatingStatus.value)
        assertFalse(viewModel.viewState.value.isUpdating)
        val display = ObserveCardUseCase(cards).observe(debitCard).first()!!.display!!
        assertFalse(display.isCardToggleActive)
        // The stored state is whatever the server returned after the lock: the toggle is off and
        // the card state is WARNING.
        assertEquals(CardState.WARNING, display.cardState)
    }

    @Test
    fun withAdvancedCardControlsTurningACardOffWaitsForTheLockConfirmation() = runBlocking {
        // With advanced card controls, the same switch change only opens a confirmation sheet.
        institutions.updatePrimaryInstitution(testPrimaryInstitution(advancedCardControls = true))
        accounts.updateAccount(testAccount(checking.id, "Everyday Checking"))
        fetchCards.run()
        val viewModel = detailsViewModel()
        settle()

        viewModel.onSwitchChanged(false)
        settle()

        assertEquals(CardManagementBottomSheetDialogType.LOCK_CARD, viewModel.bottomSheetViewState.value!!.type)
        // The stored card is still active while the sheet is open, so nothing has reached the
        // server yet.
        assertTrue(ObserveCardUseCase(cards).observe(debitCard).first()!!.display!!.isCardToggleActive)

        // Confirming the sheet is what sends the lock; afterwards the sheet's state is cleared and
        // the stored toggle is off.
        viewModel.onSubmit(CardManagementBottomSheetDialogType.LOCK_CARD)
        settle()

        assertEquals(null, viewModel.bottomSheetViewState.value)
        assertFalse(ObserveCardUseCase(cards).observe(debitCard).first()!!.display!!.isCardToggleActive)
    }

    @Test
    fun aCardReportedLostCanNoLongerBeTurnedOn() = runBlocking {
        fetchCards.run()
        val card = ObserveCardUseCase(cards).observe(debitCard).first()!!

        // Reporting the card lost succeeds (Right).
        assertTrue(updateCardStatus.run(card.id, card.type, CardStatus.LOST).isRight())
        // Turning a lost card back on is refused (Left).
        assertTrue(updateCardStatus.run(card.id, card.type, CardStatus.ON).isLeft())

        // The card is read again so that the assertions check what was written back, not the card
        // read before the updates.
        val stored = ObserveCardUseCase(cards).observe(debitCard).first()!!
        // A lost card offers no further lost or stolen report, and its toggle stays off.
        assertFalse(stored.availableCardActions.canReportLostStolen)
        assertFalse(stored.display!!.isCardToggleActive)
    }

    @Test
    fun aTravelNoticeIsSetOnTheServerAndStored() = runBlocking {
        fetchCards.run()
        val card = ObserveCardUseCase(cards).observe(debitCard).first()!!
        // Both dates are local midnights built by date(); the notice runs from 1 to 14 March.
        val notice = TravelNotice(debitCard, "Lisbon", date(2027, 3, 1), date(2027, 3, 14))
        val updateTravelNotice = updateTravelNoticeUseCase()

        // Params wraps the card together with the notice, and a Success result carries that same
        // pair back.
        val result = updateTravelNotice.run(UpdateTravelNoticeUseCase.Params(TravelNoticeCreateOrUpdateData(card, notice)))

        assertEquals(UpdateTravelNoticeResult.Success(TravelNoticeCreateOrUpdateData(card, notice)), result)
        // The notice is stored locally as soon as the server accepts it.
        assertEquals(notice, travelNotices.getTravelNotice(debitCard))
        // A second fetch must not drop the notice, so the server has to return it with the card.
        fetchCards.run()
        assertEquals(notice, travelNotices.getTravelNotice(debitCard))
    }

    @Test
    fun aTravelNoticeEndingBeforeItStartsIsRefusedAndNotStored() = runBlocking {
        fetchCards.run()
        val card = ObserveCardUseCase(cards).observe(debitCard).first()!!
        // Start and end are swapped: the start is 14 March and the end is 1 March.
        val notice = TravelNotice(debitCard, "Backwards", date(2027, 3, 14), date(2027, 3, 1))

        val result = updateTravelNoticeUseCase().run(UpdateTravelNoticeUseCase.Params(TravelNoticeCreateOrUpdateData(card, notice)))

        // The refusal comes back as Failure rather than an exception, and nothing is written to
        // the notice table.
        assertEquals(UpdateTravelNoticeResult.Failure, result)
        assertEquals(null, travelNotices.getTravelNotice(debitCard))
    }

    @Test
    fun fetchedCardRulesAreHeldForAlertsAndProtections() = runBlocking {
        fetchCards.run()

        // getOrNull is null on a failed fetch, so the !! turns a failed fetch into a test failure;
        // single() expects rules for exactly one card.
        val rules = fetchCardRules.run().getOrNull()!!.single()

        assertEquals(debitCard, rules.cardId)
        assertEquals(RuleType.NOTIFY, rules.configurations.international)
        // Merchant rules are compared as name and state pairs; here there is one, Gas set to
        // NOTIFY.
        assertEquals(listOf("Gas" to RuleType.NOTIFY), rules.configurations.merchantTypes!!.map { it.name to it.state })
        assertEquals(2000, rules.configurations.spendingLimitByMonth!!.limitAmount)
        assertEquals(setOf(DeliveryOption.EMAIL), rules.selectedNotifyDeliveryOptions)
        // The fetched list is also pushed into the shared repository, wrapped in Some.
        assertEquals(Some(listOf(rules)), cardRules.getCardRules().observe().blockingFirst())
    }

    @Test
    fun aNoticeIsCreatedListedAndDeleted() {
        // The travel notices graph of one screen, wired as TravelNoticesComponent wires it.
        runBlocking {
            // Setup runs in its own runBlocking; the screens below are then driven from the test
            // thread with settleUntil.
            institutions.updatePrimaryInstitution(testPrimaryInstitution(advancedCardControls = true))
            accounts.updateAccount(testAccount(checking.id, "Everyday Checking"))
            assertTrue(fetchCards.run().isRight())
        }
        // The module's provider methods build the same graph that the screens get, over this
        // test's data sources and session.
        val module = TravelNoticesModule()
        val router = module.travelNoticesRouter()
        val dispatchers = object : DispatcherProvider {}
        val institution = RequirePrimaryInstitutionUseCase(institutions)
        val repository = module.cardsWithTravelNoticesRepository(
            module.cardsWithTravelNoticesMemoryStorage(),
            module.cardsWithTravelNoticesDatabaseStorage(cards, accounts, travelNotices),
        )
        val network = module.travelNoticeNetworkService(session.httpClient, session.errorHandler)
        // canShowStatuses needs the rules fetch, and displayOptions reads the same shared
        // cardRules repository.
        val canShowStatuses = module.getCanShowCardStatusesUseCase(module.cardDisplayStateMemoryStorage(), institution, fetchCardRules, dispatchers)
        val displayOptions = module.observeTravelNoticesDisplayOptionsUseCase(institution, cardRules, canShowStatuses)
        val withNotices = module.getCardsWithTravelNoticesUseCase(repository, dispatchers)
        val eligible = module.getCardsEligibleForTravelNoticesUseCase(repository, dispatchers)
        val create = module.getCreateTravelNoticesUseCase(session.requireCurrentUser, network, repository, dispatchers)
        val delete = module.getDeleteTravelNoticesUseCase(session.requireCurrentUser, network, repository, dispatchers)
        val getCard = module.getCardWithTravelNoticesUseCase(repository, dispatchers)

        // Built only for its effect on the router; with no notice stored it moves the route from
        // Loading to Creation.
        TravelNoticesViewModel(router, canShowStatuses, withNotices, eligible)
        settleUntil { router.route.value != Route.Loading }
        assertEquals(Route.Creation, router.route.value)

        val creation = TravelNoticeCreationViewModel(displayOptions, eligible, create, dispatchers, router)
        settleUntil { creation.viewState.value.cards.isNotEmpty() }
        // Clicked only when the card is not already selected, so the test works whether or not the
        // creation screen preselects it.
        if (debitCard !in creation.viewState.value.selectedCards) creation.onCardClicked(debitCard)
        creation.onDescriptionUpdated("Lisbon")
        // A description alone does not enable submit; the dates are still missing.
        assertFalse(creation.viewState.value.isSubmitEnabled)
        creation.onDatesSelected(date(2027, 3, 1), date(2027, 3, 14))
        creation.onSubmitClicked()
        // A successful create moves the route to List and stores the notice, whose comment is the
        // description.
        settleUntil { router.route.value == Route.List }
        assertEquals("Lisbon", travelNotices.getTravelNotice(debitCard)?.comment)

        val list = TravelNoticesListViewModel(displayOptions, withNotices, eligible, getCard, create, router, dispatchers)
        settleUntil { list.viewState.value.notices.isNotEmpty() }
        // The row is found by card id, because the list may hold other eligible cards.
        val row = list.viewState.value.notices.single { it.card.id == debitCard }
        // The account name is resolved against the application context, as a view would do it.
        assertEquals("Everyday Checking", row.accountNameProvider.provideString(RuntimeEnvironment.getApplication()))
        assertEquals(TravelNoticeViewStatus.NORMAL, row.status)
        // Editing is a route that carries the card id.
        list.onEditClicked(debitCard)
        assertEquals(Route.Editing(debitCard), router.route.value)

        // The editing screen gets a new UpdateTravelNoticeUseCase over the same network service
        // and repository as create and delete.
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
        // Deleting asks for confirmation first; the positive button sends the delete, and the
        // route then returns to List.
        editing.onDeleteClicked()
        editing.onDialogClicked(DialogButton.POSITIVE)
        settleUntil { router.route.value == Route.List }
        assertEquals(null, travelNotices.getTravelNotice(debitCard))
        // The list screen opens anew, finds no notice left and leaves for creation.
        TravelNoticesListViewModel(displayOptions, withNotices, eligible, getCard, create, router, dispatchers)
        // The list opened again finds no notice and routes to Creation, as the first screen did.
        settleUntil { router.route.value != Route.List }
        assertEquals(Route.Creation, router.route.value)
    }

    @Test
    fun blockingPurchasesAbroadIsSavedOnTheServer() = runBlocking {
        fetchCards.run()
        // Rules must already be in cardRules before the alerts view model starts, or it never
        // reaches the ALERTS_AND_PROTECTION step.
        fetchCardRules.run()
        val viewModel = alertsAndProtectionsViewModel()
        settleUntil { viewModel.viewState.value!!.step == Step.ALERTS_AND_PROTECTION }
        // Location rules are shown for this card, so its locations page can be opened.
        assertTrue(viewModel.viewState.value!!.cardAlertsAndProtectionListViewState!!.showsLocationRules)

        viewModel.onLocationsItemSelected()
        // The test expects this call with isChecked = false to leave international purchases at
        // BLOCK on the server.
        viewModel.onInternationalBlockSelected(isChecked = false)
        assertTrue(viewModel.viewState.value!!.cardLocationViewState!!.isSaveEnabled)
        viewModel.onSaveClicked()
        // The success snackbar is posted once the save has finished, and the step then returns to
        // the list of alerts and protections.
        settleUntil { viewModel.showSuccessSnackbar.value != null }

        assertEquals(Step.ALERTS_AND_PROTECTION, viewModel.viewState.value!!.step)
        // The rules are read from the server, not from the local repository; first is the rules
        // part of each returned pair.
        val held = cardService.getAdvancedCardRules(UserId(ALICE)).getOrNull()!!.single().first
        assertEquals(RuleType.BLOCK, held.configurations.international)
    }

    @Test
    fun aPartlyRefusedSaveShowsTheRulesTheServerKept() = runBlocking {
        fetchCards.run()
        fetchCardRules.run()
        val viewModel = alertsAndProtectionsViewModel()
        settleUntil { viewModel.viewState.value!!.step == Step.ALERTS_AND_PROTECTION }

        viewModel.onTransactionTypesItemSelected()
        // isChecked = false on tt-atm is the change that anUnblockedTypeStaysNotified shows to
        // keep the ATM type blocked.
        viewModel.onTransactionBlockSelected(CardRuleId("tt-atm"), isChecked = false)
        viewModel.onSpendingLimitsItemSelected()
        // The view state flags a 5000 monthly alert with an error message and disables saving on
        // the spending limits page.
        viewModel.onMonthlySpendingAlertUpdated(enabled = true, amount = 5000)
        val limits = viewModel.viewState.value!!.cardSpendingLimitsViewState!!
        assertTrue(limits.monthlyAlertErrorMessage != null && !limits.saveEnabled)
        // Save is still pressed, from the transaction types edit; the server keeps only part of
        // the edits, which shows the UPDATE_PARTIAL_ERROR dialog.
        viewModel.onSaveClicked()
        settleUntil { viewModel.viewState.value!!.dialog != null }
        assertEquals(DialogType.UPDATE_PARTIAL_ERROR, viewModel.viewState.value!!.dialog!!.first)
        // After the dialog, the view state shows what the server kept: ATM withdrawals still
        // blocked and the monthly alert at 1500, not 5000.
        viewModel.onDialogClicked(DialogButton.POSITIVE, null)
        settle()

        val state = viewModel.viewState.value!!
        assertEquals(Step.ALERTS_AND_PROTECTION, state.step)
        val atm = state.cardTransactionTypesViewState!!.renderableTransactionItems.first { it.label == "ATM withdrawals" }
        assertTrue(atm.isBlockSelected)
        assertEquals(1500, state.cardSpendingLimitsViewState!!.spendingLimitByMonth!!.alertAmount)
    }

    @Test
    fun anUnblockedTypeStaysNotifiedAndLeavingThePageDropsTheEdits() = runBlocking {
        fetchCards.run()
        fetchCardRules.run()
        val viewModel = alertsAndProtectionsViewModel()
        settleUntil { viewModel.viewState.value!!.step == Step.ALERTS_AND_PROTECTION }
        // Read again on each call, because every handler replaces the view state.
        fun atm() = viewModel.viewState.value!!.cardTransactionTypesViewState!!.renderableTransactionItems.first { it.label == "ATM withdrawals" }

        viewModel.onTransactionTypesItemSelected()
        viewModel.onTransactionBlockSelected(CardRuleId("tt-atm"), isChecked = false)
        // With isChecked = false, the ATM type stays blocked, and its alert is selected but cannot
        // be changed.
        assertTrue(atm().isBlockSelected && atm().isAlertSelected && atm().isAlertDisabled)
        viewModel.onTransactionBlockSelected(CardRuleId("tt-atm"), isChecked = true)
        // With isChecked = true, the block is cleared while the alert stays selected and can now
        // be changed.
        assertTrue(!atm().isBlockSelected && atm().isAlertSelected && !atm().isAlertDisabled)

        viewModel.onTransactionTypesInfoItemSelected()
        // Back from the info page returns to the transaction types page; a second back returns to
        // the overview.
        viewModel.onBackClicked()
        assertEquals(Step.TRANSACTION_TYPES, viewModel.viewState.value!!.step)
        viewModel.onBackClicked()
        assertEquals(Step.ALERTS_AND_PROTECTION, viewModel.viewState.value!!.step)
        // Leaving the page drops the unsaved alert selection, and Save is no longer enabled.
        assertFalse(atm().isAlertSelected)
        assertFalse(viewModel.viewState.value!!.cardTransactionTypesViewState!!.isSaveEnabled)
    }

    /** The screen's view model as CardManagementModule builds it. */
    private fun alertsAndProtectionsViewModel(): CardAlertsAndProtectionsViewModel {
        // Wires the use cases as the module does, over this test's cards, rules repository and
        // session.
        val module = CardManagementModule()
        val factory = module.provideCardAlertsAndProtectionsFactory(
            module.provideGetCardAlertsAndProtectionsUseCase(
                session.requireCurrentUser,
                ObserveCardUseCase(cards),
                module.observeAdvancedCardRulesUseCase(cardRules, trampolineSchedulers),
            ),
            GetAdvancedCardRulesUseCase(cardRules, trampolineSchedulers),
            module.provideUpdateCardRulesUseCase(session.requireCurrentUser, cardService, cards, cardRules),
            object : DispatcherProvider {},
        )
        // factory.create(debitCard) gives a factory bound to this card, whose create(Class) builds
        // the view model.
        return factory.create(debitCard).create(CardAlertsAndProtectionsViewModel::class.java)
    }

    /**
     * Shares updateCardStatus, cardRules and fetchCardRules with the tests, so the details
     * screen's writes and fetched rules are the ones the assertions read.
     */
    private fun detailsViewModel() = CardManagementDetailsViewModel(
        checking,
        debitCard,
        ObserveAccountUseCase(accounts),
        ObserveCardUseCase(cards),
        ObservePrimaryInstitutionUseCase(institutions),
        updateCardStatus,
        cardRules,
        fetchCardRules,
        object : DispatcherProvider {},
    )

    /**
     * Each call gets new memory storage, while the database storage is built over the same cards,
     * accounts and travelNotices that the assertions read.
     */
    private fun updateTravelNoticeUseCase() = UpdateTravelNoticeUseCase(
        session.requireCurrentUser,
        KtorTravelNoticeNetworkService(session.httpClient, session.errorHandler),
        CardsWithTravelNoticesRepository(
            CardsWithOptionalTravelNoticesMemoryStorage(),
            CardsWithOptionalTravelNoticesDatabaseStorage(cards, accounts, travelNotices),
        ),
        object : DispatcherProvider {},
    )

    /**
     * Local midnight of the given day in the JVM's default zone; for example, date(2027, 3, 1) is
     * 2027-03-01T00:00 there.
     */
    private fun date(year: Int, month: Int, day: Int): Date =
        Date.from(LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant())
}
