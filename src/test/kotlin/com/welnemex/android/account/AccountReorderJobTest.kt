package com.welnemex.android.account

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.account.presentation.reorder.AccountReorderViewModel
import com.welnemex.android.account.usecase.AccountListReorderUseCase
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.network.retrofit
import com.welnemex.android.payment.settle
import com.welnemex.android.payment.trampolineSchedulers
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.sync.OttoSyncStatusModel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new order that the bank refuses offers a retry and leaves the device's order (a saved move is in AccountsFromStartTest). */
@RunWith(RobolectricTestRunner::class)
class AccountReorderJobTest {

    private val bank = SignedInAccounts("account-reorder-test")
    private val session = bank.session
    private val accounts = bank.accounts
    private val institutions = bank.institutions
    /**
     * An empty object, so every DispatcherProvider member keeps its default.
     */
    private val dispatchers = object : DispatcherProvider {}
    /**
     * The API uses AccountApi's own Gson serializers and deserializers, together with the shared
     * JSON setup.
     */
    private val accountApi = retrofit(
        session.server.baseUrl,
        gsonBuilder(AccountApi.serializers, AccountApi.deserializers).create(),
        WelnemexJsonBuilder.sharedJson,
        OkHttpClient(),
        dispatchers,
    ).create(AccountApi::class.java)
    /**
     * Every flag is false and both flows emit false, so the reorder state is built with developer
     * options and the add-institution flow off.
     */
    private val developerOptions = object : DeveloperOptionsManager {
        override fun observeDeveloperOptionsEnabled() = flowOf(false)
        override fun observeAddInstitutionFlowEnabled() = flowOf(false)
        override var developerOptionsEnabled = false
        override var achBatchListEnabled = false
        override var addYourFiToAddAccount = false
        override var welnemexBizUserManagement = false
        override var addInstitutionFlow = false
    }
    /**
     * lazy builds the view model on first use, which happens only after the test has stored its
     * accounts.
     */
    private val viewModel by lazy {
        AccountReorderViewModel.Factory(
            ObservingAccountListModelStateUseCase(
                ObserveAccountsUseCase(accounts),
                GetInstitutionsUseCase(institutions),
                ObservePrimaryInstitutionUseCase(institutions),
                developerOptions,
                OttoSyncStatusModel(accounts, trampolineSchedulers, GripBus()),
            ),
            AccountListReorderUseCase(session.requireCurrentUser, accountApi, accounts, session.errorHandler, dispatchers),
            dispatchers,
        ).create().create(AccountReorderViewModel::class.java)
    }
    /**
     * The checking account's id at the bank; "closed-elsewhere" is stored only on the device.
     */
    private val checking = "a1000000-0000-4000-8000-000000000001"

    @After
    fun close() = bank.close()

    @Test
    fun aRefusedSaveOffersARetryAndKeepsTheDevicesOrder() {
        // An account the bank no longer knows makes it refuse the whole order.
        bank.store(
            testAccount(checking, "Everyday Checking", sortIndex = 0, institutionId = "inst-1"),
            testAccount("closed-elsewhere", "Old savings", sortIndex = 1, institutionId = "inst-1"),
        )
        // An observer keeps viewState active while settle() runs.
        viewModel.viewState.observeForever {}
        settle()
        // Moves one row so the order to save differs from the stored one, then saves it.
        viewModel.onOrderUpdated(1, 0)
        viewModel.saveOrder()
        settle()

        val dialog = viewModel.dialogViewState.value
        // The save has ended, since no progress is shown, and an error dialog is offered.
        assertEquals(null, dialog.showingProgress)
        assertTrue(dialog.errorDialog != null)
        // Checking keeps its stored sort index of 0 after the refusal.
        assertEquals(0, runBlocking { accounts.getAccount(AccountId(checking)) }!!.sortIndex.orNull())
        assertFalse(viewModel.showToast.value == R.string.accounts_updated_successfully)
    }
}
