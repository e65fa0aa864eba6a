/*
 * Signs in at an institution whose seed sets separateBillPayAccounts to true and answers the bill
 * pay screens that sign-in then shows. The query screen is answered yes, and the bill pay username
 * and password are typed before pressing submit. The test passes once the main screen opens and
 * the credentials screen was among those passed.
 */
package com.welnemex.grip.shell

import androidx.fragment.app.Fragment
import bankserver.BankServer
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickText
import com.welnemex.grip.openMain
import com.welnemex.grip.pressFooter
import com.welnemex.grip.signInThrough
import com.welnemex.grip.signin.payment.SignInBillPayCredentialsFragment
import com.welnemex.grip.signin.payment.SignInBillPayQueryFragment
import com.welnemex.grip.startSignIn
import com.welnemex.grip.typeInto
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** At an institution whose bill pay has credentials of its own, sign-in asks for them, in fields and buttons that show. */
@RunWith(RobolectricTestRunner::class)
class BillPayFromStartTest {

    companion object {
        /**
         * String.replace changes nothing if the default seed spells the flag differently. The
         * final assertion catches that case, because without the flag no credentials screen
         * appears.
         */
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
                // The value of this when tells signInThrough whether the screen is done: true
                // after tapping yes, pressFooter's result on the credentials screen, and false for
                // any other screen.
                when (screen) {
                    is SignInBillPayQueryFragment -> true.also { clickText(view, screen.getString(R.string.yes)) }
                    is SignInBillPayCredentialsFragment -> {
                        typeInto(screen.getString(R.string.username_input_field_hint_comenity), "alice-bills")
                        typeInto(screen.getString(R.string.password), "bills-pass-1")
                        pressFooter(view.findViewById(R.id.submit_button))
                    }
                    else -> false
                }
            }
        )
        // passed is filled by signInThrough with the screens it went through.
        assertTrue(passed.any { it is SignInBillPayCredentialsFragment })
    }
}
