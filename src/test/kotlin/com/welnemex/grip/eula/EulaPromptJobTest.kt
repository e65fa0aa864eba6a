/*
 * Follows the in-session user agreement from a stored, unaccepted agreement to its acceptance. The
 * main screen's view model shows the prompt, and its dialog view model loads the text and date.
 * Accepting calls UpdateEulaAcceptance, which records the acceptance in the local store and sends
 * it to the signed-in bank. The test then polls the bank server's stored user until the acceptance
 * arrives. A second test checks that no prompt shows when nothing is stored, or when the stored
 * agreement was reconciled as accepted.
 */
package com.welnemex.grip.eula

import android.os.Looper
import com.welnemex.android.account.SignedInBank
import com.welnemex.android.network.taskmanager.OnTasksCancelledListener
import com.welnemex.android.network.taskmanager.OnTasksCompletedListener
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.useragreement.model.InstitutionEulaVo
import com.welnemex.android.useragreement.network.UserAgreementApi
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * The in-session user agreement prompt, through the main screen's view model, the
 * agreement dialog's view model, the stored agreement and the acceptance sent to the stand-in bank.
 */
@RunWith(RobolectricTestRunner::class)
class EulaPromptJobTest {

    private val bank = SignedInBank("eula-job")
    private val eulaManager = EulaManager(RuntimeEnvironment.getApplication(), UUID.randomUUID())
    /**
     * The view model's io work runs on Main, so idling the main looper runs that work to the end.
     */
    private val dispatchers = object : DispatcherProvider {
        override val io: CoroutineDispatcher = Dispatchers.Main
    }
    /**
     * The listeners do nothing, and Unconfined starts each task on the calling thread at once.
     */
    private val taskManager = TaskManager(
        object : OnTasksCancelledListener { override fun onTasksCancelled() = Unit },
        object : OnTasksCompletedListener { override fun onTasksCompleted() = Unit },
        object : DispatcherProvider { override val io: CoroutineDispatcher = Dispatchers.Unconfined },
    )
    private val updateEulaAcceptance = UpdateEulaAcceptance(
        bank.api(UserAgreementApi::class.java, UserAgreementApi),
        bank.requireCurrentUser,
        eulaManager,
        taskManager,
    )

    @After
    fun close() = bank.close()

    /**
     * Each call builds a new main-screen view model over the same stored agreement and idles, so
     * its first view state is set; building one after accepting checks the stored result and not
     * only one view model's memory.
     */
    private fun mainScreen() = EulaViewModel(eulaManager, updateEulaAcceptance, dispatchers).also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `an agreement not yet accepted is shown and accepting it ends the prompt here and at the bank`() {
        eulaManager.updateEula(InstitutionEulaVo("eula-7", "Terms of use, version 7", 1_700_000_000_000))
        val main = mainScreen()
        assertTrue(main.viewState.value.showEula)

        val dialog = main.eulaDialogViewModelFactory.create()
            .create(EulaDialogViewModel::class.java)
        idle()
        assertEquals(EulaDialogViewState(1_700_000_000_000, "Terms of use, version 7"), dialog.viewState.value)

        main.onEulaAccepted()
        idle()
        assertFalse(main.viewState.value.showEula)
        assertFalse(mainScreen().viewState.value.showEula)
        // The acceptance may reach the server after the looper is idle, so the test polls every 20
        // ms for up to 5 s before checking.
        val deadline = System.currentTimeMillis() + 5_000
        while (bank.server.bank.user(bank.alice)["lastEulaAcceptance"] == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        // The stored acceptance is read as text, and the eulaId value is cut out from between its
        // quotes, e.g. …"eulaId":"eula-7"… gives eula-7.
        assertEquals("eula-7", bank.server.bank.user(bank.alice)["lastEulaAcceptance"]!!.toString().substringAfter("\"eulaId\":\"").substringBefore("\""))
    }

    @Test
    fun `no prompt while no agreement is stored or the stored one was accepted by the bank`() {
        assertFalse(mainScreen().viewState.value.showEula)

        eulaManager.updateEula(InstitutionEulaVo("eula-8", "Terms of use, version 8", 1_700_000_000_000))
        // Marks the stored agreement as the one the bank reports as last accepted, so a new view
        // model shows no prompt.
        eulaManager.reconcileAcceptance(lastAcceptedEulaId = "eula-8")
        assertFalse(mainScreen().viewState.value.showEula)
    }
}
