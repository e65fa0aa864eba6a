package com.welnemex.android.transaction

import com.welnemex.android.account.tap
import com.welnemex.android.account.typeInto
import com.welnemex.android.account.waitForTexts
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.signInFromStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 34 from the start: a note added to a transaction shows on its details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // the transactions below the account's header on the screen
class TransactionNotesFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StandInBank.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = StandInBank.stop()
    }

    @Test
    fun aNoteAddedToATransactionShowsOnItsDetails() {
        val main = signInFromStart().get()
        clickDrawerItem(main, "Accounts")
        tap(main, "Everyday Checking")
        tap(main, main.getString(R.string.transactions))
        tap(main, "Corner Grocery")
        tap(main, main.getString(R.string.add_notes))
        typeInto(main, main.getString(R.string.notes), "Food for the week")
        tap(main, main.getString(R.string.save))
        waitForTexts(main, "Food for the week")
    }
}
