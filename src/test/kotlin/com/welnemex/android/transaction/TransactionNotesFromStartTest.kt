package com.welnemex.android.transaction

import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.typeInto
import com.welnemex.grip.waitForTexts
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 34 from the start: a note added to a transaction shows on its details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // the transactions below the account's header on the screen
class TransactionNotesFromStartTest {

    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    @Test
    fun aNoteAddedToATransactionShowsOnItsDetails() {
        val main = signInFromStart().get()
        clickDrawerItem(main, "Accounts")
        clickWhenShown("Everyday Checking")
        clickWhenShown(main.getString(R.string.transactions))
        clickWhenShown("Corner Grocery")
        clickWhenShown(main.getString(R.string.add_notes))
        typeInto(main.getString(R.string.notes), "Food for the week")
        clickWhenShown(main.getString(R.string.save))
        waitForTexts("Food for the week")
    }
}
