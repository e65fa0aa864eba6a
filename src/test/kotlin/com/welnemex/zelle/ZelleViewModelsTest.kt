package com.welnemex.zelle

import android.os.Looper
import androidx.lifecycle.LiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.account.domain.GetPrimaryAccountUseCase
import com.welnemex.zelle.core.activity.domain.GetActivityUseCase
import com.welnemex.zelle.core.activity.model.ActivityId
import com.welnemex.zelle.core.activity.network.ZelleActivityService
import com.welnemex.zelle.core.contact.domain.GetContactUseCase
import com.welnemex.zelle.core.contact.network.ZelleContactsService
import com.welnemex.zelle.core.payment.network.ZellePaymentsService
import com.welnemex.zelle.core.request.domain.GetRequestUseCase
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.request.network.ZelleRequestsService
import com.welnemex.zelle.core.token.domain.DeleteTokenUseCase
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.domain.UpdateTokenUseCase
import com.welnemex.zelle.core.token.network.ZelleTokensService
import com.welnemex.zelle.ui.acceptrequest.AcceptRequestFlowStorage
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchContactUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchFundingAccountUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchRegDNoticeUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchRequestAndContactUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchRequestUseCase
import com.welnemex.zelle.ui.acceptrequest.loading.AcceptRequestLoadingViewModel
import com.welnemex.zelle.ui.activity.ActivityOverviewViewModel
import com.welnemex.zelle.ui.activity.Tab
import com.welnemex.zelle.ui.profile.tokenmanagement.TokenManagementViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Zelle view models with their real use cases and services, against the bank stand-in. */
@RunWith(RobolectricTestRunner::class)
class ZelleViewModelsTest {
    private val t = ZelleTestBank()
    private val zelle = t.server.bank.zelle
    private val tokensService = ZelleTokensService(t.retrofit)
    private val getTokens = GetAvailableTokensUseCase(t.userIdStorage, tokensService)
    private val getAccounts = GetAvailableAccountsUseCase(t.accounts)

    @After
    fun stop() = t.server.stop()

    /** Runs the main looper until the view model's network work has come back. */
    private fun <T> LiveData<T>.awaitValue(done: (T) -> Boolean): T {
        if (!hasObservers()) observeForever { }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.takeIf(done)?.let { return it }
            Thread.sleep(10)
        }
        error("no matching value: $value")
    }

    private val NavigationLiveEvent.lastActionId: Int?
        get() = (value as? NavigationLiveEvent.Navigation.To)?.direction?.actionId

    @Test
    fun `token management lists the tokens, moves one to another account and deletes it`() {
        val viewModel = TokenManagementViewModel(false, t.dispatchers, getTokens, getAccounts,
            UpdateTokenUseCase(t.userIdStorage, tokensService), DeleteTokenUseCase(t.userIdStorage, tokensService), NavigationLiveEvent())
        viewModel.fetchData()
        val loaded = viewModel.viewState.awaitValue { !it.isLoading }
        assertEquals("alice@example.com" to "Everyday Checking", loaded.tokens!!.single().let { it.token to it.accountName })

        viewModel.onTokenAccountClicked(0)
        assertNotNull(viewModel.viewState.value!!.accountSelectionState)
        viewModel.onAccountSelected("Rainy Day Savings")
        viewModel.viewState.awaitValue { it.tokens!!.single().accountName == "Rainy Day Savings" }
        assertEquals(t.savings.id.value, zelle.user(t.alice).enrolled.values.single())

        viewModel.onTokenDeleteClicked(0)
        assertNotNull(viewModel.viewState.value!!.dialogState)
        viewModel.onDialogClicked(DialogButton.POSITIVE, null)
        viewModel.viewState.awaitValue { it.tokens!!.isEmpty() && it.progressMessage == null }
        assertEquals(emptyMap<Any, Any>(), zelle.user(t.alice).enrolled)
    }

    private fun acceptRequestLoading(requestId: String): AcceptRequestLoadingViewModel {
        val storage = AcceptRequestFlowStorage(RequestId(requestId))
        val requestsService = ZelleRequestsService(t.retrofit)
        return AcceptRequestLoadingViewModel(
            t.dispatchers,
            GetOrFetchRequestAndContactUseCase(
                GetOrFetchRequestUseCase(storage, GetRequestUseCase(t.userIdStorage, requestsService)),
                GetOrFetchContactUseCase(storage, GetContactUseCase(t.userIdStorage, ZelleContactsService(t.retrofit))),
            ),
            GetOrFetchFundingAccountUseCase(storage, GetPrimaryAccountUseCase(getAccounts, getTokens)),
            GetOrFetchRegDNoticeUseCase(storage, t.userIdStorage, ZellePaymentsService(t.retrofit)),
            NavigationLiveEvent(),
        )
    }

    @Test
    fun `accept request loads the request and goes to review, or offers a retry when it can't`() {
        val viewModel = acceptRequestLoading("zr-1")
        viewModel.navigation.awaitValue { true }
        assertEquals(ZelleDestinations.MainFlow.AcceptRequestFlow.Loading.toReview, viewModel.navigation.lastActionId)

        val missing = acceptRequestLoading("zr-404")
        missing.viewState.awaitValue { it.dialog != null }
        missing.onDialogClicked(DialogButton.NEGATIVE, null)
        assertNull(missing.viewState.value!!.dialog)
        assertEquals(ZelleDestinations.MainFlow.AcceptRequestFlow.pop, missing.navigation.lastActionId)
    }

    @Test
    fun `activity overview shows pending requests and filters by tab`() {
        val viewModel = ActivityOverviewViewModel(t.dispatchers, GetActivityUseCase(t.userIdStorage, ZelleActivityService(t.retrofit)), NavigationLiveEvent())
        viewModel.fetchActivity()
        val overview = viewModel.viewState.awaitValue { !it.activityLoading }.activityOverview
        assertEquals(listOf(ActivityId.RequestId("zr-1")), overview.pendingActivity!!.map { it.activityId })
        assertEquals(emptyList<Any>(), overview.pastActivity)

        viewModel.onTabSelected(Tab.SENT.ordinal)
        val sent = viewModel.viewState.value!!
        assertEquals(listOf(false, true, false), sent.activityTabs.map { it.selected })
        assertEquals(emptyList<Any>(), sent.activityOverview.pendingActivity)

        viewModel.onActivityItemClicked(ActivityId.RequestId("zr-1"))
        assertEquals(ZelleDestinations.MainFlow.ActivityOverview.toActivityDetail, viewModel.navigation.lastActionId)
    }
}
