package com.welnemex.grip.sync

import android.widget.Spinner
import com.welnemex.android.message.R as MessageR
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.idleUntil
import com.welnemex.grip.pullToRefresh
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sync jobs from the program's start, against the stand-in bank: the data syncs, sign-in's on its task and
 * a pull to refresh's (`SyncUtil` -> WorkManager -> `SyncWorker` -> the session's `SyncRunner`), and the upload of a
 * change made on a screen (the session's `SyncLayer` with its change processors).
 */
@RunWith(RobolectricTestRunner::class)
class SyncFromStartTest {

    companion object {
        const val ALICE = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"

        @JvmField @ClassRule val standIn = StandInBank.rule()
    }

    @Test
    fun theSyncThatSignInStartsShowsTheBanksAccountsOnTheDashboard() {
        val main = signInFromStart().get()

        idleUntil { "Everyday Checking" in shownTexts(main.window.decorView) }
        assertTrue(shownTexts(main.window.decorView).containsAll(listOf("Everyday Checking", "Rainy Day Savings")))
        // a pull to refresh runs the sync through WorkManager, the only one that starts a sync task at the bank
        pullToRefresh(main)
        idleUntil { StandInBank.bank.tasks.values.any { it.userId == ALICE && it.kind == "Sync" } }
        assertTrue(StandInBank.bank.tasks.values.any { it.userId == ALICE && it.kind == "Sync" })
    }

    @Test
    fun aMessageOpenedInTheMessageCenterIsReadAtTheBank() {
        val main = signInFromStart().get()

        clickDrawerItem(main, "Messages")
        // the list shows alerts above the older message; a person filters the messages
        val filter = main.findViewById<Spinner>(MessageR.id.filter_spinner)
        idleUntil { filter.count > 0 }
        filter.setSelection((0 until filter.count).first { filter.getItemAtPosition(it) == "Messages" })
        clickText(main.window.decorView, "Welcome")

        idleUntil { StandInBank.bank.messages.getValue("m-0001")["read"] == JsonPrimitive(true) }
        assertEquals(JsonPrimitive(true), StandInBank.bank.messages.getValue("m-0001")["read"])
    }
}
