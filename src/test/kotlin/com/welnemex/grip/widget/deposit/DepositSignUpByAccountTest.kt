/*
 * Checks DepositSignUpByAccountController by hosting its adapter in a RecyclerView inside a bare
 * FragmentActivity and giving it data directly. The controller takes two callbacks, one for an
 * account click and one for enroll, and the test counts both. After the click, the test sets
 * controller.selection itself. It then idles the main looper so the list rebinds before rows are
 * read again.
 */
package com.welnemex.grip.widget.deposit

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.testAccount
import com.welnemex.grip.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Remote deposit sign-up by account: choosing the accounts to enroll, then enrolling them. */
@RunWith(RobolectricTestRunner::class)
class DepositSignUpByAccountTest {

    @Test
    fun `the accounts to enroll are listed under the institution's message, and enrolling waits for a selection`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Records the id of each account click.
        val clicked = mutableListOf<AccountId>()
        var enrolls = 0
        val controller = DepositSignUpByAccountController({ clicked += it }, { enrolls++ })
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = controller.adapter
        }
        activity.setContentView(list)
        controller.data = DepositSignUpByAccountData(
            listOf(testAccount("checking", "Everyday Checking"), testAccount("savings", "Savings")),
            "Choose the accounts for mobile deposits",
        )
        // Idling the main looper lets the RecyclerView lay out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        // Four rows: the message, one row per account (two), and the enroll row.
        assertEquals(4, list.childCount)
        assertEquals("Choose the accounts for mobile deposits", (list.getChildAt(0) as TextView).text)
        val savings = list.getChildAt(2)
        assertEquals("Savings", savings.findViewById<TextView>(R.id.deposit_signup_text).text)
        val enroll = list.getChildAt(3).findViewById<TextView>(R.id.enroll)
        // Enroll stays disabled while nothing is selected.
        assertFalse(enroll.isEnabled)

        savings.findViewById<TextView>(R.id.deposit_signup_text).performClick()
        // A click on the account's text reports only that account's id.
        assertEquals(listOf(AccountId("savings")), clicked)
        controller.selection = setOf(AccountId("savings"))
        shadowOf(Looper.getMainLooper()).idle()
        // Rows are looked up again after the rebind instead of reusing the old view references.
        assertTrue(list.getChildAt(2).findViewById<CheckBox>(R.id.deposit_signup_checkbox).isChecked)
        assertFalse(list.getChildAt(1).findViewById<CheckBox>(R.id.deposit_signup_checkbox).isChecked)
        list.getChildAt(3).findViewById<TextView>(R.id.enroll).performClick()
        // One click on enroll reaches the callback once.
        assertEquals(1, enrolls)
    }
}
