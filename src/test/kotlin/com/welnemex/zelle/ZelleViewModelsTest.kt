/*
 * Runs the Zelle screens' view models under Robolectric against a live bank server. Each test
 * builds a view model from the core Kodein graph plus its screen's module and drives it through
 * its input methods. It then pumps the main looper until the expected state or navigation event
 * shows up, and checks both the view state and the server's own records: enrollments, sent codes
 * and balances. Where a test needs finer control, it builds view models and use cases by hand from
 * the fixture's fakes.
 */
package com.welnemex.zelle

import android.os.Looper
import bankserver.ZelleBank
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.tokenregistration.TokenRegistrationRepository
import com.welnemex.zelle.ui.tokenregistration.accountselection.AccountSelectionViewModel
import com.welnemex.zelle.ui.tokenregistration.accountselection.accountSelectionModule
import com.welnemex.zelle.ui.tokenregistration.tokenselection.TokenSelectionViewModel
import com.welnemex.zelle.ui.tokenregistration.tokenselection.tokenSelectionModule
import com.welnemex.zelle.ui.tokenregistration.addnewtoken.AddNewTokenViewModel
import com.welnemex.zelle.ui.tokenregistration.addnewtoken.addNewTokenModule
import com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.TokenConfirmationViewModel
import com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.tokenConfirmationModule
import com.welnemex.zelle.ui.tokenregistration.tokenvalidation.TokenValidationViewModel
import com.welnemex.zelle.ui.tokenregistration.tokenvalidation.tokenValidationModule
import com.welnemex.android.common.ui.provideString
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.kodein.di.direct
import org.kodein.di.generic.instance
import androidx.lifecycle.LiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.account.domain.GetPrimaryAccountUseCase
import com.welnemex.zelle.core.activity.model.ActivityId
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedFundingAccountUseCase
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.network.ZelleTokensService
import com.welnemex.zelle.core.contact.domain.GetDeviceContactsUseCase
import com.welnemex.zelle.core.contact.domain.GetUserContactsUseCase
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.network.ZelleContactsService
import com.welnemex.zelle.core.payment.network.SendPaymentResult
import com.welnemex.zelle.core.payment.network.ZellePaymentsService
import com.welnemex.zelle.core.recipient.domain.SelectedContactStorage
import com.welnemex.zelle.core.recipient.domain.StoreSelectedContactUseCase
import com.welnemex.zelle.core.sendmoney.data.SendMoneyFlowStorage
import com.welnemex.zelle.core.sendmoney.domain.SendPaymentUseCase
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.ui.acceptrequest.acceptRequestModule
import com.welnemex.zelle.ui.acceptrequest.loading.AcceptRequestLoadingViewModel
import com.welnemex.zelle.ui.acceptrequest.loading.acceptRequestLoadingModule
import com.welnemex.zelle.ui.activity.ActivityOverviewViewModel
import com.welnemex.zelle.ui.activity.Tab
import com.welnemex.zelle.ui.activity.detail.ActivityDetailViewModel
import com.welnemex.zelle.ui.activity.detail.activityDetailModule
import com.welnemex.zelle.ui.activity.activityOverviewModule
import com.welnemex.zelle.ui.common.extensions.flowViewModelFactory
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.di.plus
import com.welnemex.zelle.ui.di.zelleCoreModule
import com.welnemex.zelle.ui.profile.tokenmanagement.TokenManagementViewModel
import com.welnemex.zelle.ui.profile.tokenmanagement.tokenManagementModule
import com.welnemex.zelle.ui.contact.persistence.DeviceContactDatabaseStorage
import com.welnemex.zelle.ui.recipient.selectcontact.SelectContactViewModel
import com.welnemex.zelle.ui.recipient.selectrecipient.SelectRecipientConfiguration
import com.welnemex.zelle.ui.recipient.selectrecipient.SelectRecipientViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Zelle view models built from the Zelle graph and their screens' modules, against the bank stand-in. */
@RunWith(RobolectricTestRunner::class)
class ZelleViewModelsTest {
    /**
     * A new fixture, and so a new server with fresh seed state, for every test, since JUnit builds
     * a fresh test instance per test method; nothing one test enrolls or pays carries over to
     * another.
     */
    private val t = ZelleTestBank()
    /**
     * The server-side Zelle state: tests seed payments and enrollments through it and read
     * enrollments and sent codes from it to check what the screens did.
     */
    private val zelle = t.server.bank.zelle
    /**
     * Core Kodein graph over the fixture's fakes; each test adds its screen's module with +. The
     * token tests set the registration token through one lookup and expect a view model built
     * later to see it, so they depend on this graph returning the same TokenRegistrationRepository
     * each time.
     */
    private val graph = Kodein {
        import(zelleCoreModule(t.retrofit, t.dispatchers, t.userIdStorage, t.accounts, t.syncUtil))
    }

    @After
    fun stop() = t.server.stop()

    /** Runs the main looper until the view model's network work has come back. */
    private fun <T> LiveData<T>.awaitValue(done: (T) -> Boolean): T {
        // Adds an active observer once, so a LiveData that only updates while it is observed
        // starts producing values; the check keeps repeated waits on one LiveData from piling up
        // more empty observers, which are never removed.
        if (!hasObservers()) observeForever { }
        // At most 500 rounds with a 10 ms sleep each, so a value that never matches fails after
        // roughly five seconds plus the time spent idling.
        repeat(500) {
            // Runs the tasks queued on the main looper, which is how results posted back from the
            // network calls reach value under Robolectric.
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the first non-null value that passes done; with { true } that is whatever
            // value is present, and a null value never matches.
            value?.takeIf(done)?.let { return it }
            Thread.sleep(10)
        }
        error("no matching value: $value")
    }

    /**
     * Route of the latest navigation event when it is a Navigation.To; a Back, any other event, or
     * no event yet gives null.
     */
    private val NavigationLiveEvent.lastActionId: Int?
        get() = (value as? NavigationLiveEvent.Navigation.To)?.direction?.route

    @Test
    fun `token management lists the tokens, moves one to another account and deletes it`() {
        val viewModel = stepViewModelFactory(graph + tokenManagementModule(false)).create(TokenManagementViewModel::class.java)
        viewModel.fetchData()
        val loaded = viewModel.viewState.awaitValue { !it.isLoading }
        assertEquals("alice@example.com" to "Everyday Checking", loaded.tokens!!.single().let { it.token to it.accountName })

        // Opening the account picker for the first token sets accountSelectionState at once, with
        // no looper run; the new account is then chosen by its name.
        viewModel.onTokenAccountClicked(0)
        assertNotNull(viewModel.viewState.value!!.accountSelectionState)
        viewModel.onAccountSelected("Rainy Day Savings")
        viewModel.viewState.awaitValue { it.tokens!!.single().accountName == "Rainy Day Savings" }
        // Checks the server, not just the screen: alice's single enrollment now points at the
        // savings account id.
        assertEquals(t.savings.id.value, zelle.user(t.alice).enrolled.values.single())

        // Deleting first raises a confirmation dialog, and the positive button goes on with the
        // delete.
        viewModel.onTokenDeleteClicked(0)
        assertNotNull(viewModel.viewState.value!!.dialogState)
        viewModel.onDialogClicked(DialogButton.POSITIVE, null)
        // Waits for both the empty list and the cleared progress message, so the server's delete
        // has finished before its enrollments are checked.
        viewModel.viewState.awaitValue { it.tokens!!.isEmpty() && it.progressMessage == null }
        assertEquals(emptyMap<Any, Any>(), zelle.user(t.alice).enrolled)
    }

    @Test
    fun `registering a phone enrolls it to the chosen account, where the payment waiting for it arrives`() {
        // Bob pays 30.00 from his checking to alice's phone before she has enrolled it, so the
        // payment is left waiting for that token.
        zelle.sendPayment(t.bob, buildJsonObject {
            put("token", buildJsonObject { put("type", "PHONE"); put("value", "5550100100") })
            put("amount", "30.00")
            put("fundingAccountId", "b2000000-0000-4000-8000-000000000001")
        })
        // The earlier registration steps are skipped by putting the phone straight into the shared
        // repository that account selection reads.
        graph.direct.instance<TokenRegistrationRepository>().token = Token(TokenType.PHONE, "5550100100")
        val viewModel = stepViewModelFactory(graph + accountSelectionModule()).create(AccountSelectionViewModel::class.java)
        val loaded = viewModel.viewState.awaitValue { it.selectableAccounts != null }
        // Submit stays off until an account is picked; the last selectable account is savings,
        // following the fixture's order of checking then savings.
        assertEquals(false, loaded.submitEnabled)

        viewModel.onAccountSelected(loaded.selectableAccounts!!.last().account)
        viewModel.onSubmitClicked()
        // Submitting calls the server, so the test waits for a navigation event rather than
        // reading it right away.
        viewModel.navigation.awaitValue { true }
        assertEquals(ZelleDestinations.MainFlow.TokenRegistrationFlow.AccountSelection.toTokenConfirmation, viewModel.navigation.lastActionId)
        // The phone is now enrolled to savings, and savings shows 10000.00 + 30.00 = 10030.00, so
        // enrolling delivered the waiting payment.
        assertEquals(t.savings.id.value, zelle.user(t.alice).enrolled[ZelleBank.Token("PHONE", "5550100100")])
        assertEquals("10030.00", t.balance(t.savings.id.value))
    }

    @Test
    fun `token selection offers the unregistered tokens and hands the chosen one to the registration`() {
        val viewModel = stepViewModelFactory(graph + tokenSelectionModule()).create(TokenSelectionViewModel::class.java)
        val loaded = viewModel.viewState.awaitValue { it.selectableTokens != null }
        // Alice's only unregistered token in the seed is the phone 5550100100, and submit is off
        // until one is picked.
        assertEquals(listOf("5550100100") to false, loaded.selectableTokens!!.map { it.token } to loaded.submitEnabled)

        // A value that isn't among the offered tokens: submitting it leaves the repository's token
        // null.
        viewModel.onTokenSelected("not-a-token-of-mine")
        viewModel.onSubmitClicked()
        assertNull(graph.direct.instance<TokenRegistrationRepository>().token)

        // Navigation and the hand-over are read straight after submit, with no looper run in
        // between.
        viewModel.onTokenSelected("5550100100")
        viewModel.onSubmitClicked()
        assertEquals(ZelleDestinations.MainFlow.TokenRegistrationFlow.TokenSelection.toAccountSelection, viewModel.navigation.lastActionId)
        assertEquals(Token(TokenType.PHONE, "5550100100"), graph.direct.instance<TokenRegistrationRepository>().token)
    }

    private val registration get() = graph.direct.instance<TokenRegistrationRepository>()

    /**
     * A new validation view model on each call, so each one runs its own initial load for the
     * token currently in the repository.
     */
    private fun tokenValidation() =
        stepViewModelFactory(graph + tokenValidationModule()).create(TokenValidationViewModel::class.java)

    @Test
    fun `adding a phone sends it a code, and only the code sent makes it the user's`() {
        val addNewToken = stepViewModelFactory(graph + addNewTokenModule()).create(AddNewTokenViewModel::class.java)
        // Spaces in the typed number are accepted: it is shown formatted as (555) 010-0300 and
        // submit is enabled.
        addNewToken.onValueChanged("555 010 0300")
        val typed = addNewToken.viewState.awaitValue { true }
        assertEquals("(555) 010-0300" to true, typed.value.provideString(RuntimeEnvironment.getApplication()) to typed.submitEnabled)
        addNewToken.onSubmitClicked()
        addNewToken.navigation.awaitValue { true }
        // A phone alice doesn't hold goes on to validation, unlike the address she already holds
        // in the next test.
        assertEquals(ZelleDestinations.MainFlow.TokenRegistrationFlow.AddNewToken.toTokenValidation, addNewToken.navigation.lastActionId)

        val validation = tokenValidation()
        // Once the initial load ends, the server has recorded a code for alice and this phone,
        // which is stored as bare digits.
        validation.viewState.awaitValue { !it.showLoadingView }
        val phone = ZelleBank.Token("PHONE", "5550100300")
        val code = zelle.sentCodes.getValue(t.alice to phone)
        // Picks a code that surely differs from the real one: a real 111111 gets 222222, anything
        // else gets 111111.
        validation.onCodeChanged(if (code == "111111") "222222" else "111111")
        validation.onSubmitClicked()
        assertNotNull(validation.viewState.awaitValue { !it.showLoadingView }.codeError)
        // The wrong code gives codeError and leaves the phone off alice's unenrolled tokens.
        assertEquals(false, phone in zelle.user(t.alice).unenrolled)

        validation.onCodeChanged(code)
        validation.onSubmitClicked()
        validation.navigation.awaitValue { true }
        assertEquals(ZelleDestinations.MainFlow.TokenRegistrationFlow.TokenValidation.toAccountSelection, validation.navigation.lastActionId)
        // With the right code the phone becomes alice's, though not yet enrolled to an account,
        // and the flow goes on to pick one.
        assertEquals(true, phone in zelle.user(t.alice).unenrolled)
    }

    @Test
    fun `a token already held needs no code, and one another user holds or a malformed one goes back`() {
        val addNewToken = stepViewModelFactory(graph + addNewTokenModule()).create(AddNewTokenViewModel::class.java)
        addNewToken.onValueChanged("bob")
        // "bob" leaves submit off.
        assertEquals(false, addNewToken.viewState.awaitValue { true }.submitEnabled)
        addNewToken.onValueChanged("alice@example.com")
        addNewToken.onSubmitClicked()
        addNewToken.navigation.awaitValue { true }
        assertEquals(ZelleDestinations.MainFlow.TokenRegistrationFlow.AddNewToken.toAccountSelection, addNewToken.navigation.lastActionId)

        // The phone is held by another user and the email has no domain suffix; for both,
        // validation ends its load with a dialog whose positive button navigates Back.
        for (token in listOf(Token(TokenType.PHONE, "5550100200"), Token(TokenType.EMAIL, "ann@example"))) {
            registration.token = token
            val validation = tokenValidation()
            assertNotNull(validation.viewState.awaitValue { !it.showLoadingView }.dialogViewState)
            validation.onDialogClicked(DialogButton.POSITIVE, null)
            assertEquals(NavigationLiveEvent.Navigation.Back, validation.navigation.value)
        }
        // No code was sent for any of the three tokens.
        assertEquals(emptyMap<Any, Any>(), zelle.sentCodes)
    }

    @Test
    fun `token confirmation lists the payment that came to the new token and the requests waiting`() {
        // Bob's payment waits for the phone, then the enrollment is done directly on the server,
        // so the confirmation screen loads a token already enrolled to checking.
        zelle.sendPayment(t.bob, buildJsonObject {
            put("token", buildJsonObject { put("type", "PHONE"); put("value", "5550100100") })
            put("amount", "30.00")
            put("fundingAccountId", "b2000000-0000-4000-8000-000000000001")
        })
        zelle.enrollToken(t.alice, buildJsonObject {
            put("token", buildJsonObject { put("type", "PHONE"); put("value", "5550100100") })
            put("accountId", t.checking.id.value)
        })
        registration.token = Token(TokenType.PHONE, "5550100100")
        val viewModel = stepViewModelFactory(graph + tokenConfirmationModule()).create(TokenConfirmationViewModel::class.java)
        val loaded = viewModel.viewState.awaitValue { it.progressMessage == null }
        assertEquals("(555) 010-0100", loaded.tokenText.provideString(RuntimeEnvironment.getApplication()))
        // One entry is that payment and the other a request already in the seed data, both shown
        // as Bob Baker 30.00, hence the 1 to 1 counts.
        assertEquals(
            listOf("Bob Baker 30.00", "Bob Baker 30.00"),
            loaded.pendingActivityViewStates.map { "${it.name} ${it.amount}" },
        )
        assertEquals(1 to 1, loaded.pendingPaymentsCount to loaded.pendingRequestsCount)

        viewModel.onCtaClick()
        assertEquals(ZelleDestinations.MainFlow.TokenRegistrationFlow.resetToActivityOverview, viewModel.navigation.lastActionId)
    }

    /**
     * The accept-request flow's module carries the request id, and the loading step's module is
     * added on top, both over the core graph.
     */
    private fun acceptRequestLoading(requestId: String) =
        stepViewModelFactory(graph + acceptRequestModule(RequestId(requestId)) + acceptRequestLoadingModule())
            .create(AcceptRequestLoadingViewModel::class.java)

    @Test
    fun `accept request loads the request and goes to review, or offers a retry when it can't`() {
        // zr-1 is a request in the seed data, so loading succeeds and goes on to review.
        val viewModel = acceptRequestLoading("zr-1")
        viewModel.navigation.awaitValue { true }
        assertEquals(ZelleDestinations.MainFlow.AcceptRequestFlow.Loading.toReview, viewModel.navigation.lastActionId)

        // An unknown id ends in an error dialog; the negative button closes it and pops the whole
        // accept-request flow.
        val missing = acceptRequestLoading("zr-404")
        missing.viewState.awaitValue { it.dialog != null }
        missing.onDialogClicked(DialogButton.NEGATIVE, null)
        assertNull(missing.viewState.value!!.dialog)
        assertEquals(ZelleDestinations.MainFlow.AcceptRequestFlow.pop, missing.navigation.lastActionId)
    }

    @Test
    fun `activity overview shows pending requests and filters by tab`() {
        val viewModel = flowViewModelFactory(graph + activityOverviewModule()).create(ActivityOverviewViewModel::class.java)
        viewModel.fetchActivity()
        // With the tab shown at start, the only pending item is the seed request zr-1, and there
        // is no past activity.
        val overview = viewModel.viewState.awaitValue { !it.activityLoading }.activityOverview
        assertEquals(listOf(ActivityId.RequestId("zr-1")), overview.pendingActivity!!.map { it.activityId })
        assertEquals(emptyList<Any>(), overview.pastActivity)

        // Read right away, with no looper run: SENT is the second of three tabs, and zr-1 drops
        // out of its pending list.
        viewModel.onTabSelected(Tab.SENT.ordinal)
        val sent = viewModel.viewState.value!!
        assertEquals(listOf(false, true, false), sent.activityTabs.map { it.selected })
        assertEquals(emptyList<Any>(), sent.activityOverview.pendingActivity)

        viewModel.onActivityItemClicked(ActivityId.RequestId("zr-1"))
        assertEquals(ZelleDestinations.MainFlow.ActivityOverview.toActivityDetail, viewModel.navigation.lastActionId)

        // The detail screen for the same request offers a second action that leads into the
        // accept-request flow.
        val detail = flowViewModelFactory(graph + activityDetailModule(ActivityId.RequestId("zr-1"))).create(ActivityDetailViewModel::class.java)
        detail.loadData()
        assertNotNull(detail.viewState.awaitValue { !it.isLoading }.action2)
        detail.onAction2Clicked()
        assertEquals(ZelleDestinations.MainFlow.ActivityDetail.toAcceptRequest, detail.navigation.lastActionId)
    }

    @Test
    fun `send money confirms a recipient enrolled under another name, then pays them from the chosen account`() {
        // Adds Bobby at the front of alice's contacts, with the phone another user holds in the
        // token tests, so choosing Bobby raises the name-mismatch dialog.
        zelle.user(t.alice).contacts.add(0, bankserver.ZelleBank.Contact(bankserver.ZelleBank.Token("PHONE", "5550100200"), "Bobby", "B"))
        val chosen = mutableListOf<Contact>()
        // Records the chosen contact instead of navigating, so the test can see what the screen
        // passed forward.
        val configuration = object : SelectRecipientConfiguration {
            override val title = "Send money".asStringProvider()
            override val nameMismatchEnabled = true
            override fun navigateBack(navigation: NavigationLiveEvent) = Unit
            override fun navigateForward(navigation: NavigationLiveEvent, contact: Contact) {
                chosen += contact
            }
        }
        val selected = SelectedContactStorage()
        val viewModel = SelectRecipientViewModel(
            ZelleDestinations.MainFlow.SendMoneyFlow.id, true, t.dispatchers,
            GetUserContactsUseCase(t.userIdStorage, ZelleContactsService(t.retrofit)),
            StoreSelectedContactUseCase(selected), configuration, NavigationLiveEvent(),
        )
        viewModel.fetchUserContacts()
        val loaded = viewModel.viewState.awaitValue { !it.isLoading }
        // Bobby was added first but is listed second, between Bob and Carol.
        assertEquals(listOf("Bob", "Bobby", "Carol"), loaded.contacts.map { it.firstName })

        val bobby = loaded.contacts[1]
        viewModel.onContactSelected(bobby)
        assertNotNull(viewModel.viewState.value!!.dialogViewState)
        viewModel.onDialogClicked(DialogButton.POSITIVE, null)
        // The predicate ignores the state and checks chosen; viewState only serves as the handle
        // for pumping the looper until the confirmed contact is passed forward.
        viewModel.viewState.awaitValue { chosen.isNotEmpty() }
        assertEquals(listOf(bobby), chosen)
        assertEquals(bobby, selected.selectedContact)

        // Bob's checking, the account his payments in the other tests come from.
        val bobChecking = "b2000000-0000-4000-8000-000000000001"
        val bobBefore = BigDecimal(t.balance(bobChecking))
        // Flow state for a 25.50 payment to Bobby from savings with "Lunch", as if the earlier
        // send-money steps had filled it in.
        val storage = SendMoneyFlowStorage(SendMoneyFlowStorage.State(bobby, BigDecimal("25.50"), t.savings.id, null, "Lunch", null))
        val getAccounts = GetAvailableAccountsUseCase(t.accounts)
        val primary = GetPrimaryAccountUseCase(getAccounts, GetAvailableTokensUseCase(t.userIdStorage, ZelleTokensService(t.retrofit)))
        val result = runBlocking {
            // The funding account resolves to savings because the flow state names the savings id.
            assertEquals(
                GetSelectedFundingAccountUseCase.Result.Success(t.savings),
                GetSelectedFundingAccountUseCase(storage, getAccounts, primary).run(Unit),
            )
            SendPaymentUseCase(t.userIdStorage, storage, ZellePaymentsService(t.retrofit), t.syncUtil).run(Unit)
        }
        // Success carries the confirmation id that the send wrote into the flow storage.
        assertEquals(SendPaymentResult.Success(storage.currentState.confirmationId!!), result)
        // Savings drops 10000.00 - 25.50 = 9974.50, bob's checking rises by the same 25.50
        // whatever its seed balance, and the fake counts exactly one sync.
        assertEquals("9974.50", t.balance(t.savings.id.value))
        assertEquals(bobBefore + BigDecimal("25.50"), BigDecimal(t.balance(bobChecking)))
        assertEquals(1, t.syncs)
    }

    @Test
    fun `device contacts need the contacts permission, and a retry once it is granted loads them`() {
        val app = RuntimeEnvironment.getApplication()
        // Built by hand with the real device contact storage over the Robolectric app's content
        // resolver.
        val viewModel = SelectContactViewModel(
            ZelleDestinations.MainFlow.SendMoneyFlow.id, t.dispatchers,
            GetDeviceContactsUseCase(DeviceContactDatabaseStorage(app, app.contentResolver)),
            StoreSelectedContactUseCase(SelectedContactStorage()), NavigationLiveEvent(),
        )
        // Nothing is called to start the load, so the view model begins reading contacts when it
        // is built; without READ_CONTACTS it finishes with a dialog.
        assertNotNull(viewModel.viewState.awaitValue { !it.showLoadingView }.dialogViewState)

        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        // Granting the permission through the shadow app and pressing the positive button retries
        // the load.
        viewModel.onDialogClicked(DialogButton.POSITIVE, null)
        val loaded = viewModel.viewState.awaitValue { !it.showLoadingView }
        assertNull(loaded.dialogViewState)
        // No dialog now, and emptyText is set: the read worked and found no contacts.
        assertNotNull(loaded.emptyText)
    }
}
