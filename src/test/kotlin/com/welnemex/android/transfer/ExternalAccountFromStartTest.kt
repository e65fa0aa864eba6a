package com.welnemex.android.transfer

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welnemex.android.account.startStandInWith
import com.welnemex.android.account.standInBalance
import com.welnemex.android.account.tap
import com.welnemex.android.account.typeInto
import com.welnemex.android.account.waitForTexts
import com.welnemex.android.externaltransferaccount.ui.fragment.CreateExternalTransferAccountFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.CreateExternalTransferAccountSuccessFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.ExternalTransferAccountListFragment
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragment
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.transfer.member.MemberTransferFragment
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 39 from the start: an external account added from the transfers hub after the password. */
@RunWith(RobolectricTestRunner::class)
class ExternalAccountFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = startStandInWith(
            "memberToMemberTransfers" to true,
            "externalAccounts" to true,
            "externalTransferInbound" to true,
            "externalTransferOutbound" to true,
        )

        @JvmStatic
        @AfterClass
        fun stopServer() = StandInBank.stop()
    }

    private fun addExternalAccountUpToThePassword(): MainActivity {
        val main = signInFromStart().get()
        clickDrawerItem(main, main.getString(R.string.transfers))
        tap(main, main.getString(R.string.external_accounts))
        idleUntil { currentScreen(main) is ExternalTransferAccountListFragment }
        tap(main, main.getString(R.string.plus_add_external_account).uppercase()) // a link button shows its text in capitals
        idleUntil { currentScreen(main) is HighRiskAuthorizationFragment } // the form asks for the password first
        return main
    }

    @Test
    fun externalAccountAddedFromTheHubAfterThePassword() {
        val main = addExternalAccountUpToThePassword()
        typeInto(main, main.getString(R.string.password), "alice-pass-1")
        tap(main, main.getString(R.string.submit))
        idleUntil { currentScreen(main) is CreateExternalTransferAccountFragment }
        typeInto(main, main.getString(R.string.account_name), "Other bank checking")
        typeInto(main, main.getString(R.string.account_number), "123456789")
        typeInto(main, main.getString(R.string.routing_number), "021000021")
        val submit = currentScreen(main)!!.requireView().findViewById<View>(R.id.submit)
        idleUntil { submit.isEnabled } // the routing number is looked up at the bank first, as a person waits for it
        submit.performClick()
        idleUntil { currentScreen(main) is CreateExternalTransferAccountSuccessFragment }
        assertTrue(currentScreen(main).toString(), currentScreen(main) is CreateExternalTransferAccountSuccessFragment)
    }
}
