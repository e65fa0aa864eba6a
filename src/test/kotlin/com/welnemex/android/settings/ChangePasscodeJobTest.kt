/*
 * Drives ChangePasscodeViewModel one digit at a time against a real Robolectric SQLite user table.
 * It checks how the steps move from checking the current passcode to entering and confirming a new
 * one, what ends up in the stored user, and how wrong attempts are counted. Each test gets its
 * view model from viewModel(), which seeds the user row and its passcode first, so that helper
 * must run before any typing. The attempts object is the single UserAuthRepository handed to both
 * VerifyPasscodeUseCase and the view model, so its count is the one the tests assert on.
 */
package com.welnemex.android.settings

import android.content.Context
import android.os.Looper
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.user.SqliteUserDao
import com.welnemex.android.database.user.SqliteUserLocalDataSource
import com.welnemex.android.database.user.UserTable
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase
import com.welnemex.android.persistence.PasscodeAttempt
import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModel
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewState.Step
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.ChangePasscodeUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Change passcode (settings -> security): ChangePasscodeViewModel -> VerifyPasscodeUseCase and
 * ChangePasscodeUseCase -> the user table.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasscodeJobTest {

    private val context = RuntimeEnvironment.getApplication()
    private val userManager = SharedPreferencesUserManager(context.getSharedPreferences("users", Context.MODE_PRIVATE))
    /**
     * The blank entry is registered with the manager before the DAO is built, because the DAO is
     * keyed by this entry's localId.
     */
    private val localUser = userManager.createBlankUserEntry().also { userManager.addUser(it) }
    /**
     * The SchedulerProvider overrides nothing, so the table runs on the interface's default
     * schedulers.
     */
    private val userTable = UserTable(object : SchedulerProvider {})
    /**
     * The database holds only the user table under its own name, and close() shuts it after each
     * test.
     */
    private val databaseManager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = context
            databaseTables = listOf(userTable)
            name = "passcode-test"
            version = 201
        },
        TableRegistry()
    )
    /**
     * This one data source backs the use cases and also the assertions that read the stored
     * passcode back.
     */
    private val users = SqliteUserLocalDataSource(SqliteUserDao(userManager, localUser.localId(), databaseManager, userTable))
    private val dispatchers = object : DispatcherProvider {}

    /** The passcode attempt count as the app's passcode preferences keep it. */
    private val attempts = object : UserAuthRepository {
        // A BehaviorProcessor replays its latest value, so a new subscriber gets the current count
        // at once, starting from PasscodeAttempt(0).
        private val processor = BehaviorProcessor.createDefault(PasscodeAttempt(0))
        // The setter stores the value and then emits it, so setting the count to 1 pushes
        // PasscodeAttempt(1) to every observer of observePasscodeAttempts.
        override var numberOfAttempts: Int = 0
            set(value) { field = value; processor.onNext(PasscodeAttempt(value)) }
        // The property and the function of the same name return the same flag.
        override var shouldShowPasscode = false
        override fun shouldShowPasscode() = shouldShowPasscode
        override var showUserSelectionList = false
        override fun observePasscodeAttempts(): Flowable<PasscodeAttempt> = processor
    }

    @After
    fun close() = databaseManager.closeDatabase()

    /**
     * Writes user "u-1" and then stores "1234" as its passcode under runBlocking, so the passcode
     * exists before any digit is checked.
     */
    private fun viewModel(): ChangePasscodeViewModel {
        users.updateUser(UserVo("u-1", "1234", "Alice", null, null, null, null, null, null, "alice", null,
            UserType.INDIVIDUAL, 0, null, true, null))
        kotlinx.coroutines.runBlocking { users.updatePasscode("1234") }
        return ChangePasscodeViewModel(
            VerifyPasscodeUseCase(RequireCurrentUserUseCase(users), attempts, dispatchers),
            attempts,
            ChangePasscodeUseCase(users, dispatchers),
            dispatchers,
        )
    }

    /**
     * Each character is sent as a one-character string, and the looper is settled after every
     * digit, so work started by a digit (such as the check after the fourth) finishes before the
     * next digit arrives.
     */
    private fun ChangePasscodeViewModel.type(digits: String) = digits.forEach {
        onDigitEntered(it.toString())
        settle()
    }

    /**
     * Each of the 40 rounds advances the paused main looper's clock by 50 ms (2 s of virtual time
     * in total) and sleeps 5 ms, so work on other threads can post its results back.
     */
    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        Thread.sleep(5)
    }

    @Test
    fun theCurrentPasscodeIsCheckedThenTheNewOneIsConfirmedAndStored() {
        val viewModel = viewModel()
        var done = false
        // observeForever needs no lifecycle owner; any emission marks success.
        viewModel.toastSuccess.observeForever { done = true }

        viewModel.type("1234")
        assertEquals(Step.EnterNewPasscode(""), viewModel.viewState.value.step)
        viewModel.type("5678")
        assertEquals(Step.ConfirmNewPasscode("5678", ""), viewModel.viewState.value.step)
        // A confirmation that differs from 5678 sends the flow back to entering a new passcode,
        // and the stored passcode stays 1234.
        viewModel.type("5679")
        assertEquals(Step.EnterNewPasscode(""), viewModel.viewState.value.step)
        assertEquals("1234", kotlinx.coroutines.runBlocking { users.getUser() }?.passcode)

        // Entering 5678 and then confirming it with the same digits fires toastSuccess and
        // replaces the stored passcode.
        viewModel.type("5678")
        viewModel.type("5678")
        assertEquals(true, done)
        assertEquals("5678", kotlinx.coroutines.runBlocking { users.getUser() }?.passcode)
    }

    @Test
    fun wrongCurrentPasscodesCountDownAndTheLastOneSignsOut() {
        val viewModel = viewModel()
        var signOut: SignOutReason? = null
        viewModel.signOutUser.observeForever { signOut = it }

        // A wrong passcode clears the entry, keeps the step on confirming the current passcode,
        // and raises the shared count to 1.
        viewModel.type("0000")
        assertEquals(Step.ConfirmCurrentPasscode(""), viewModel.viewState.value.step)
        assertEquals(1, attempts.numberOfAttempts)
        // Four more wrong entries, five in all, end in a sign-out with ExceededPasscodeAttempts.
        repeat(4) { viewModel.type("0000") }
        assertEquals(SignOutReason.ExceededPasscodeAttempts, signOut)
    }

    @Test
    fun aDigitTappedWhileTheCurrentPasscodeIsCheckedCostsNoSecondAttempt() {
        val viewModel = viewModel()

        // The fourth and fifth digits are sent without settling in between, so the fifth arrives
        // while 0000 is still being checked. Afterwards the entry is empty and only one attempt is
        // counted.
        viewModel.type("000")
        viewModel.onDigitEntered("0")
        viewModel.onDigitEntered("0")
        settle()
        assertEquals(Step.ConfirmCurrentPasscode(""), viewModel.viewState.value.step)
        assertEquals(1, attempts.numberOfAttempts)
    }
}
