package com.welnemex.android.ach

import android.content.Context
import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import bankserver.BankServer
import com.welnemex.android.ach.model.ActiveAchBatchStatus
import com.welnemex.android.ach.presentation.AchListTab
import com.welnemex.android.ach.presentation.AchListViewModel
import com.welnemex.android.ach.presentation.active.ActiveAchBatchDisplayModel
import com.welnemex.android.ach.usecase.ActiveAchBatchListPagerFactory
import com.welnemex.android.ach.usecase.HistoricalAchBatchListPagerFactory
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.ach.usecase.SyncAchEntitlementsUseCase
import com.welnemex.android.database.ach.AchEntitlementsTable
import com.welnemex.android.database.ach.SqliteAchEntitlementsLocalDataSource
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.user.SqliteUserDao
import com.welnemex.android.database.user.SqliteUserLocalDataSource
import com.welnemex.android.database.user.UserTable
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AchBatchListTest {

    private val server = BankServer.start()
    private val context = RuntimeEnvironment.getApplication()
    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.trampoline()
    }
    private val userTable = UserTable(schedulers)
    private val entitlementsTable = AchEntitlementsTable(schedulers)
    private val manager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = context
            databaseTables = listOf(userTable, entitlementsTable)
            name = "ach-test"
            version = 201
        },
        TableRegistry()
    )
    private val dispatchers = object : DispatcherProvider {}
    private val client = HttpClient(OkHttp) { expectSuccess = false }

    @After
    fun stop() {
        manager.closeDatabase()
        client.close()
        server.stop()
    }

    @Test
    fun `the batch list shows the business user's active batches once entitlements are synced`() {
        ApiServiceVariables.welnemexUrl = server.baseUrl
        // carol, the business user with ACH in seed.json
        val userManager = SharedPreferencesUserManager(context.getSharedPreferences("users", Context.MODE_PRIVATE))
        val entry = userManager.createBlankUserEntry().also { userManager.addUser(it) }
        val users = SqliteUserDao(userManager, entry.localId(), manager, userTable)
        users.updateUser(
            UserVo(
                welnemexId = "3f7a9e4c-1dab-4c80-95e4-3c4d5e6f7081", passcode = null, firstName = "Carol",
                middleName = null, lastName = "Cole", preferredName = null, email = "carol@example.com",
                phoneNumber = "5550102", businessName = "Cole Bakery LLC", username = "carol",
                address = Address("2 Main St", null, city = "Springfield", state = "IL", zip = "62701"),
                userType = UserType.BUSINESS, userAddedDateTime = 1_600_000_000_000, lastEulaAcceptedEulaId = null,
                userVerified = true, organization = null,
            )
        )
        val requireUser = RequireCurrentUserUseCase(SqliteUserLocalDataSource(users))
        val entitlements = SqliteAchEntitlementsLocalDataSource(manager, entitlementsTable)
        val network = KtorAchNetworkService(client, DefaultApiErrorHandler(GripBus()))

        val synced = runBlocking { SyncAchEntitlementsUseCase(requireUser, entitlements, network).run() }
        assertEquals(SyncAchEntitlementsUseCase.Result.Success, synced)

        val viewModel = AchListViewModel(
            ActiveAchBatchListPagerFactory(network, dispatchers, requireUser),
            HistoricalAchBatchListPagerFactory(network, dispatchers, requireUser),
            ObserveAchEntitlementsUseCase(entitlements),
            dispatchers,
        )
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<ActiveAchBatchDisplayModel>() {
                override fun areItemsTheSame(a: ActiveAchBatchDisplayModel, b: ActiveAchBatchDisplayModel) = a.id == b.id
                override fun areContentsTheSame(a: ActiveAchBatchDisplayModel, b: ActiveAchBatchDisplayModel) = a == b
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = Unit
                override fun onRemoved(position: Int, count: Int) = Unit
                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
                override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
            },
            Dispatchers.Main,
            Dispatchers.Main,
        )
        val scope = MainScope()
        scope.launch { viewModel.pagedActiveAchBatch.collectLatest { differ.submitData(it) } }
        var tries = 0
        while ((differ.itemCount == 0 || !viewModel.viewState.value.viewBatchListEnabled) && tries++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        scope.cancel()

        val batch = differ.snapshot().items.single()
        assertEquals("December payroll", batch.name)
        assertEquals(ActiveAchBatchStatus.Ready, batch.batch.status)
        assertEquals(R.string.ready, batch.status)
        val state = viewModel.viewState.value
        assertEquals(AchListTab.Active, state.selectedTab)
        assertEquals(true, state.viewBatchDetailsEnabled && state.viewHistoryListEnabled && !state.createNewBatchEnabled)
    }
}
