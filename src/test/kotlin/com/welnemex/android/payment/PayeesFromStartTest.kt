package com.welnemex.android.payment

import android.view.View
import bankserver.text
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.welnemex.android.payment.view.PaymentsLandingFragment
import com.welnemex.android.settings.authorize
import com.welnemex.android.payment.view.payeeDetails.PayeeDetailsFragment
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.idleUntil
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.waitForTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Payees reached from the start: the landing's payee opens its details, back from which the landing keeps the payees'
 * tab, and whose menu deletes it at the bank.
 */
@RunWith(RobolectricTestRunner::class)
class PayeesFromStartTest {

    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    @Test
    fun aPayeeOfTheLandingShowsItsDetailsAndIsDeleted() {
        val main = signInFromStart().get()
        clickDrawerItem(main, main.getString(R.string.bill_pay))
        idleUntil { "\$120.00" in shownTexts() } // the landing's lists are read
        clickWhenShown(main.getString(R.string.payees))
        clickWhenShown("City Power and Light")
        screen<PayeeDetailsFragment>(main)
        waitForTexts("City Power and Light")
        main.onBackPressedDispatcher.onBackPressed() // the landing selects the tab whose list it shows, and Activity switches
        val tabs = screen<PaymentsLandingFragment>(main).requireView().findViewById<TabLayout>(R.id.tabs)
        assertEquals(main.getString(R.string.payees), tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        clickWhenShown(main.getString(R.string.activity))
        idleUntil { main.findViewById<View>(R.id.activity_list).isShown }
        assertTrue(main.findViewById<View>(R.id.activity_list).isShown)
        clickWhenShown(main.getString(R.string.payees))
        clickWhenShown("City Power and Light")
        screen<PayeeDetailsFragment>(main)

        assertTrue(shadowOf(main).clickMenuItem(R.id.delete_payee))
        clickWhenShown(main.getString(R.string.delete))
        waitForTexts(main.getString(R.string.payee_deleted))
        assertEquals("Deleted", StandInBank.bank.payees.getValue("p-0001").text("status"))
    }

    @Test
    fun thePayeesEditFormShowsItsStateBelowItsLabel() {
        val main = signInFromStart().get()
        clickDrawerItem(main, main.getString(R.string.bill_pay))
        clickWhenShown(main.getString(R.string.payees))
        clickWhenShown("City Power and Light")
        screen<PayeeDetailsFragment>(main)
        assertTrue(shadowOf(main).clickMenuItem(R.id.edit_payee))
        authorize(main, "alice-pass-1")
        val state = main.findViewById<TextInputLayout>(R.id.state).editText!!
        idleUntil { state.isShown && state.text.isNotEmpty() }
        // the value stands as far below its label as the City's does below its own, where both read
        assertEquals(main.findViewById<TextInputLayout>(R.id.city).editText!!.totalPaddingTop, state.totalPaddingTop)
    }
}
