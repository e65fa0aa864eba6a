package com.welnemex.android.deposit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.miteksystems.misnap.CheckCaptureActivity
import com.welnemex.android.aggtransfer.assertBar
import com.welnemex.android.aggtransfer.assertReadable
import com.welnemex.android.settings.awaitText
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.openMain
import com.welnemex.grip.startFromLauncher
import bankserver.BankServer
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.shownTexts
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The deposit jobs, reached from the app's start: alice signs in, then the drawer leads on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the review shows the check's pictures, which only the native image decoder reads from a file
class DepositsFromStartTest {

    companion object {
        private const val ALICE = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"

        // the institution signs users up for remote deposits account by account
        @JvmField @ClassRule val standIn = StandInBank.rule(
            BankServer.defaultSeed().replace("\"rdcOnboardingEnabled\": false", "\"rdcOnboardingEnabled\": true")
                .replace("\"rdcOnboardingByAccountsEnabled\": false", "\"rdcOnboardingByAccountsEnabled\": true")
        )
    }

    /** A picture of a check, as the capture camera hands it back. */
    private fun checkImage(): ByteArray = ByteArrayOutputStream().also {
        // A blank 40 by 20 RGB image encoded as PNG gives the review screen a real file to decode.
        ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()

    /** Runs the activity that [caller] started for a result, as the system does, and hands its result back. */
    private fun answerStartedActivity(caller: Activity, meanwhile: (Activity) -> Unit = {}) {
        // checkNotNull fails with the caller's class name when nothing was started for a result,
        // rather than failing later on a null.
        val started = checkNotNull(shadowOf(caller).nextStartedActivityForResult) { "${caller.javaClass.simpleName} started nothing" }
        // The started intent's component names the class to build. The cast is unchecked because
        // Class.forName returns a wildcard class.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.intent.component!!.className) as Class<Activity>
        // setup takes the activity through create, start and resume, as a real launch would.
        val activity = Robolectric.buildActivity(type, started.intent).setup().get()
        // meanwhile runs while the started activity is open, so it can answer the activities that
        // this one starts in turn, as the camera does twice.
        meanwhile(activity)
        // The result code and data that the activity set are delivered back to the caller.
        shadowOf(caller).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
    }

    @Test
    fun `a check deposited through the drawer reaches the bank`() {
        val main = signInFromStart().get()
        clickDrawerItem(main, main.getString(R.string.deposit_checks))
        // The amount field appears once the deposit screen has loaded.
        idleUntil { main.findViewById<View?>(R.id.deposit_check_amount_populator)?.isShown == true }
        val amount = main.findViewById<ViewGroup>(R.id.deposit_check_amount_populator)
        (amount.getChildAt(0) as EditText).setText("125.00")
        amount.getChildAt(1).performClick()

        // This is a function, not a value, so each check reads the account list as it is shown at
        // that moment.
        val accounts = { shownTexts(main.findViewById(R.id.deposit_to_account_selection)).filter { it.startsWith("Everyday Checking") } }
        idleUntil { accounts().isNotEmpty() }
        // Two images are added, one for each capture answered below. They are added before the
        // account is clicked, because that click starts the capture.
        CheckCaptureActivity.images += listOf(checkImage(), checkImage())
        clickText(main.findViewById(R.id.deposit_to_account_selection), accounts().first())
        // The outer call answers the activity that the account click started, and the two nested
        // calls answer the two activities it starts in turn.
        answerStartedActivity(main) { camera -> repeat(2) { answerStartedActivity(camera) } }

        idleUntil { main.findViewById<View>(R.id.finalize_deposit_submit).isShown }
        main.findViewById<View>(R.id.finalize_deposit_submit).performClick()
        // compareTo is used instead of equals because BigDecimal equality depends on scale; this
        // way 125 matches 125.00 whatever scale the server stored.
        fun deposited() = synchronized(StandInBank.bank) { StandInBank.bank.depositsOf(ALICE) }
            .any { it.getValue("amount").jsonPrimitive.content.toBigDecimal().compareTo("125".toBigDecimal()) == 0 }
        // This wait has a bound of 20000, unlike the other waits here, which pass none.
        idleUntil(20_000) { deposited() }
        assertTrue(deposited())
        val submitted = main.getString(R.string.check_submitted)
        idleUntil { submitted in shownTexts(main.window.decorView) }
        assertTrue(submitted in shownTexts(main.window.decorView))
    }

    @Test
    fun `the add-account link signs the chosen account up, then the deposit starts`() {
        signInFromStart()
        // The user in the path is the one who signed in just above.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://online.bank.example/users/$ALICE/remote-deposits/add-account"))
        val main = openMain(startFromLauncher(link)).get()
        idleUntil { "Everyday Checking" in shownTexts(main.window.decorView) }
        assertBar(main, R.string.deposit_checks, R.string.drawer_open) // the sign-up, opened by a link, is titled on the bar's colour
        assertReadable("Everyday Checking", 4.5) // it asks nothing of the institution's image, which it doesn't stand on
        clickText(main.window.decorView, "Everyday Checking")
        // The test waits for enroll to become enabled after the account click before pressing it.
        idleUntil { main.findViewById<View?>(R.id.enroll)?.isEnabled == true }
        main.findViewById<View>(R.id.enroll).performClick()
        // After sign-up the deposit screen opens without further input, which the amount field
        // shows.
        idleUntil { main.findViewById<View?>(R.id.deposit_check_amount_populator)?.isShown == true }
        assertTrue(main.findViewById<View>(R.id.deposit_check_amount_populator).isShown)
    }

    @Test
    fun `a deposit on the dashboard's card shows its details under the deposits' title`() {
        val saved = """{"cards": [{"id": "deposits", "size": "large"}], "settings": {"accountMode": "auto", "shiftLastPositionRight": false}}""" // the card that lists deposits
        // The dashboard configuration is saved on the server before sign-in, so the first
        // dashboard load shows the deposits card.
        synchronized(StandInBank.bank) { StandInBank.bank.dashboards.updateConfiguration(ALICE, Json.parseToJsonElement(saved).jsonObject) }
        val main = signInFromStart().get()
        // The backslash keeps the dollar sign literal instead of starting a string template.
        clickText(currentScreen(main)!!.requireView(), "\$75.00")
        // The check-front label shows that the deposit's details have opened.
        idleUntil { main.getString(R.string.check_front) in shownTexts(main.window.decorView) }
        assertBar(main, R.string.deposit_checks, R.string.drawer_open)
        clickDrawerItem(main, main.getString(R.string.dashboard)) // the drawer's row for the page it was opened from leads back
        // The greeting shows that the dashboard is back on screen.
        awaitText(main, "Hello, Alice")
    }
}
