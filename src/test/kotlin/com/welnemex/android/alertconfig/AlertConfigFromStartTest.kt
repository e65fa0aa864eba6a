/*
 * Runs the alert configuration screens from a fresh app start by tapping visible texts, then
 * checks the result on the bank server rather than in the UI. Each test opens settings, walks to
 * an alert's sheet or dialog, changes it and saves. It then polls the server through standIn with
 * alice's credentials until the saved configuration shows up, and asserts once more.
 * turnOnSmsAndSave and smsEnabled hold the shared steps: one flips the SMS channel in whatever
 * sheet is open, the other reads that channel's flag out of a configurations response.
 */
package com.welnemex.android.alertconfig

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.welnemex.android.aggtransfer.assertReadable
import com.welnemex.android.settings.awaitText
import com.welnemex.android.settings.freshStart
import com.welnemex.android.settings.openSettings
import com.welnemex.android.settings.tap
import com.welnemex.android.settings.sheet
import com.welnemex.android.settings.standIn
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.idleUntil
import com.welnemex.grip.views
import com.welnemex.grip.waitForTexts
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Alert configuration from the app's start: the user's alerts from the settings list, and an
 * account's alerts from its settings (settings, the institution, the account), each changed in its sheet.
 */
@RunWith(RobolectricTestRunner::class)
class AlertConfigFromStartTest {

    /**
     * A class rule on a static field starts one bank server for all tests in the class, so state
     * saved by one test may still be on the server for the next.
     */
    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    /**
     * Each test begins from a fresh app start before navigating.
     */
    @Before
    fun start() = freshStart()

    /** Turns on the text message channel in the alert's sheet and saves it. */
    private fun turnOnSmsAndSave(main: MainActivity) {
        val sheet = sheet(main)
        var row: View? = null
        // Polls until the sheet holds a view group whose channel label reads as the SMS string,
        // keeping the match in row as a side effect of the search.
        idleUntil { sheet.views().filterIsInstance<ViewGroup>().firstOrNull { it.findViewById<TextView>(R.id.channel_label)?.text == main.getString(R.string.sms) }.also { row = it } != null }
        // If the wait ended with no match, this fails with a readable message instead of a null
        // pointer.
        checkNotNull(row) { "the sheet shows no text message channel" }.findViewById<View>(R.id.channel_toggle).performClick()
        sheet.findViewById<View>(R.id.save_button).performClick()
    }

    /**
     * Walks alerts, then each entry's alertType, matching its id, then
     * channelSettings.sms.enabled; any missing step gives null, and == true turns that into false,
     * but an entry with no alertType or id throws.
     */
    private fun smsEnabled(configurations: JsonObject?, alertTypeId: String) =
        configurations?.get("alerts")?.jsonArray?.map { it.jsonObject["alertType"]!!.jsonObject }
            ?.firstOrNull { it["id"]!!.jsonPrimitive.content == alertTypeId }
            ?.get("channelSettings")?.jsonObject?.get("sms")?.jsonObject?.get("enabled")?.jsonPrimitive?.boolean == true

    @Test
    fun aUserAlertsChannelChangedInItsSheetReachesTheBank() {
        val main = openSettings()
        tap(main, main.getString(R.string.user_alerts))
        tap(main, "New device")
        turnOnSmsAndSave(main)
        val path = "users/{u}/alert-configurations"
        // The poll lets the save reach the server; the assertion after it fails the test if the
        // wait ran out first.
        idleUntil { smsEnabled(standIn("alice", "alice-pass-1", path), "NewDevice") }
        assertTrue(smsEnabled(standIn("alice", "alice-pass-1", path), "NewDevice"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the sheet's Submit is read from the drawn sheet
    fun anAccountsAlertChangedFromItsSettingsReachesTheBank() {
        val main = openSettings()
        tap(main, "Sample Bank")
        tap(main, "Everyday Checking")
        tap(main, "Alert preferences")
        tap(main, "Balance")
        tap(main, "High balance")
        sheet(main)
        waitForTexts(main.getString(R.string.submit))
        // Checks the Submit label can be read in the drawn sheet, which needs the native graphics
        // mode set on this test.
        assertReadable(main.getString(R.string.submit)) // the button's word shows in the sheet, on the button
        turnOnSmsAndSave(main)
        val path = "users/{u}/accounts/a1000000-0000-4000-8000-000000000001/alert-configurations"
        idleUntil { smsEnabled(standIn("alice", "alice-pass-1", path), "HighBalance") }
        assertTrue(smsEnabled(standIn("alice", "alice-pass-1", path), "HighBalance"))
    }

    @Test
    fun aBalanceAlertAddedInTheConfigureAlertDialogReachesTheBank() {
        val main = openSettings()
        tap(main, "Sample Bank")
        tap(main, "Everyday Checking")
        tap(main, "Alert preferences")
        tap(main, main.getString(R.string.alerts_and_protections))
        tap(main, main.getString(R.string.add_alert))
        val dialog = sheet(main)
        // Selects the below-threshold option with an amount of 100, then an email channel, before
        // the dialog is confirmed.
        dialog.findViewById<View>(R.id.when_below_button).performClick()
        dialog.findViewById<EditText>(R.id.amount).setText("100")
        dialog.findViewById<View>(R.id.notify_by_email_row).performClick() // the alert needs a channel
        // The condition never holds, so this only lets pending work run until idleUntil's limit
        // passes before the positive button is pressed.
        idleUntil(500) { false }
        dialog.findViewById<View>(R.id.positive_button).performClick()
        val path = "users/{u}/accounts/a1000000-0000-4000-8000-000000000001/alerts"
        // Counts configured alerts whose alertType is the low-balance id; here alertType is a
        // plain string, unlike the nested object read by smsEnabled, and no response counts as 0.
        fun lowBalanceAlerts() = standIn("alice", "alice-pass-1", path)?.get("configured")?.jsonArray
            ?.count { it.jsonObject["alertType"]?.jsonPrimitive?.content == "AccountBalanceLow" } ?: 0
        idleUntil { lowBalanceAlerts() == 1 }
        assertEquals(1, lowBalanceAlerts())
    }
}
