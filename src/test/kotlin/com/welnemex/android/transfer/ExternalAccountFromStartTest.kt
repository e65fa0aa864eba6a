package com.welnemex.android.transfer

import android.view.View
import com.welnemex.android.account.seedWith
import com.welnemex.android.externaltransferaccount.ui.fragment.CreateExternalTransferAccountFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.CreateExternalTransferAccountSuccessFragment
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.typeInto
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 39 from the start: an external account added from the transfers hub after the password. */
@RunWith(RobolectricTestRunner::class)
class ExternalAccountFromStartTest {

    companion object {
        @JvmField @ClassRule val standIn = StandInBank.rule(seedWith(
            "memberToMemberTransfers" to true,
            "externalAccounts" to true,
            "externalTransferInbound" to true,
            "externalTransferOutbound" to true,
        ))
    }

    @Test
    fun externalAccountAddedFromTheHubAfterThePassword() {
        val main = addExternalAccountUpToThePassword()
        typeInto(main.getString(R.string.password), "alice-pass-1")
        clickWhenShown(main.getString(R.string.submit))
        idleUntil { currentScreen(main) is CreateExternalTransferAccountFragment }
        typeInto(main.getString(R.string.account_name), "Other bank checking")
        typeInto(main.getString(R.string.account_number), "123456789")
        typeInto(main.getString(R.string.routing_number), "021000021")
        val submit = currentScreen(main)!!.requireView().findViewById<View>(R.id.submit)
        idleUntil { submit.isEnabled } // the routing number is looked up at the bank first, as a person waits for it
        submit.performClick()
        idleUntil { currentScreen(main) is CreateExternalTransferAccountSuccessFragment }
        assertTrue(currentScreen(main).toString(), currentScreen(main) is CreateExternalTransferAccountSuccessFragment)
    }
}
