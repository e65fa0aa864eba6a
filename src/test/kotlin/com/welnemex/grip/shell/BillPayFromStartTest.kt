package com.welnemex.grip.shell

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import bankserver.BankServer
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.openMain
import com.welnemex.grip.signInThrough
import com.welnemex.grip.signin.payment.SignInBillPayCredentialsFragment
import com.welnemex.grip.signin.payment.SignInBillPayQueryFragment
import com.welnemex.grip.startSignIn
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 20: at an institution whose bill pay has credentials of its own, sign-in asks for them. */
@RunWith(RobolectricTestRunner::class)
class BillPayFromStartTest {

    companion object {
        @JvmField @ClassRule val standIn = StandInBank.rule(
            BankServer.defaultSeed().replace("\"separateBillPayAccounts\": false", "\"separateBillPayAccounts\": true")
        )
    }

    @Test
    fun billPaysOwnCredentialsAreGivenAtSignIn() {
        val passed = mutableListOf<Fragment>()
        openMain(
            signInThrough(startSignIn(), "alice", "alice-pass-1", passed) { screen ->
                val view = screen.requireView()
                when (screen) {
                    is SignInBillPayQueryFragment -> view.findViewById<View>(R.id.yes_button).performClick()
                    is SignInBillPayCredentialsFragment -> {
                        view.findViewById<EditText>(R.id.username).setText("alice-bills")
                        view.findViewById<EditText>(R.id.password).setText("bills-pass-1")
                        view.findViewById<View>(R.id.submit_button).findViewById<View>(R.id.action_button).performClick()
                    }
                    else -> false
                }
            }
        )
        assertTrue(passed.any { it is SignInBillPayCredentialsFragment })
    }
}
