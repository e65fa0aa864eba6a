/*
 * Tests EditEmailViewModel and EditPhoneViewModel against a SignedInBank fixture and a Robolectric
 * user table. Each save goes through its update use case to KtorUserProfileNetworkService and is
 * also written to the stored user. The user row is seeded when the fields are initialised, and
 * after saving the tests check both the server's copy, read through bank.serverGet, and the local
 * row.
 */
package com.welnemex.android.settings

import android.os.Looper
import com.welnemex.android.account.SignedInBank
import com.welnemex.android.database.TrampolineSchedulers
import com.welnemex.android.database.testDatabase
import com.welnemex.android.database.user.SqliteUserDao
import com.welnemex.android.database.user.SqliteUserLocalDataSource
import com.welnemex.android.database.user.UserTable
import com.welnemex.android.settings.presentation.email.EditEmailViewModel
import com.welnemex.android.settings.presentation.phone.EditPhoneViewModel
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.user.KtorUserProfileNetworkService
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.UpdateUserEmailUseCase
import com.welnemex.android.user.usecase.UpdateUserPhoneNumbersUseCase
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The user's email and phone numbers from the profile: EditEmailViewModel and
 * EditPhoneViewModel -> the update use cases -> KtorUserProfileNetworkService -> the stand-in
 * server, and the stored user.
 */
@RunWith(RobolectricTestRunner::class)
class EditEmailAndPhoneJobTest {

    private val bank = SignedInBank("settings-profile")
    private val userTable = UserTable(TrampolineSchedulers)
    private val users = testDatabase(userTable)
    private val userManager = SharedPreferencesUserManager(
        RuntimeEnvironment.getApplication().getSharedPreferences("users", android.content.Context.MODE_PRIVATE)
    )
    private val localUser = userManager.createBlankUserEntry().also { userManager.addUser(it) }
    /**
     * The row is seeded with the fixture's user id, an email and a phone number, so the users/<id>
     * paths read later refer to this user.
     */
    private val userSource = SqliteUserLocalDataSource(SqliteUserDao(userManager, localUser.localId(), users, userTable)).also {
        it.updateUser(
            UserVo(bank.alice, null, "Alice", null, null, null, "alice@example.com", "5550100", null, "alice", null,
                UserType.INDIVIDUAL, 0, null, true, null)
        )
    }
    private val requireCurrentUser = RequireCurrentUserUseCase(userSource)
    /**
     * With expectSuccess false, Ktor does not throw on non-2xx responses, so they reach the
     * service and the fixture's error handler.
     */
    private val service = KtorUserProfileNetworkService(HttpClient(OkHttp) { expectSuccess = false }, bank.errorHandler)

    @After
    fun stop() {
        bank.close()
        users.closeDatabase()
    }

    /**
     * Each of the 50 rounds runs the main looper's queued work and sleeps 15 ms.
     */
    private fun settle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(15)
    }

    @Test
    fun aNewEmailIsSavedOnlyWhenValidAndChanged() {
        val viewModel = EditEmailViewModel(
            requireCurrentUser,
            UpdateUserEmailUseCase(requireCurrentUser, userSource, service, bank.dispatchers),
            bank.dispatchers,
        )
        // Settling loads the current user's email into the state, and save stays disabled because
        // nothing has changed.
        settle()
        assertEquals("alice@example.com", viewModel.viewState.value.email)
        assertFalse(viewModel.viewState.value.isSaveEnabled)

        // An invalid address keeps save disabled.
        viewModel.onEmailChanged("not an address")
        assertFalse(viewModel.viewState.value.isSaveEnabled)

        viewModel.onEmailChanged("alice@new.example.com")
        viewModel.onSaveClicked()
        settle()
        assertEquals(false, viewModel.emailSaved.value)
        // Both the server's copy of the user and the local row now hold the new address.
        assertTrue(bank.serverGet("users/${bank.alice}").contains("alice@new.example.com"))
        assertEquals("alice@new.example.com", runBlocking { userSource.getUser() }?.email)
    }

    @Test
    fun changedPhoneNumbersAreSavedUnderTheirLabels() {
        // The numbers come in as labelled pairs, so the state is ready without settling, and index
        // 0 is the "Mobile" entry.
        val viewModel = EditPhoneViewModel(
            listOf("Mobile" to "5550100", "Work" to "5550199"),
            UpdateUserPhoneNumbersUseCase(requireCurrentUser, userSource, service, bank.dispatchers),
        )
        assertFalse(viewModel.viewState.value.isSaveEnabled)
        // A blank number keeps save disabled.
        viewModel.onPhoneNumberChanged(0, " ")
        assertFalse(viewModel.viewState.value.isSaveEnabled)

        viewModel.onPhoneNumberChanged(0, "(555) 555-0123")
        viewModel.onSaveClicked()
        settle()
        assertEquals(false, viewModel.phoneNumbersSaved.value)
        // The server's phone list holds the edited number and still keeps the unchanged "Work"
        // entry.
        val phones = bank.serverGet("users/${bank.alice}/phones")
        assertTrue(phones, phones.contains("(555) 555-0123") && phones.contains("Work"))
        assertTrue(phones, phones.contains(""""number":"(555) 555-0123","primary":true""")) // still the primary one
        // The local row's phone number follows the edited entry.
        assertEquals("(555) 555-0123", runBlocking { userSource.getUser() }?.phoneNumber)
    }
}
