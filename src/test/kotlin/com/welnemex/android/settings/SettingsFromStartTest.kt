package com.welnemex.android.settings

import android.provider.Settings
import android.widget.EditText
import bankserver.BankServer
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView
import com.welnemex.grip.StandInBank
import com.welnemex.grip.idleUntil
import com.welnemex.grip.typeInto
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The settings jobs from the app's start: sign-in, the drawer's "Settings", then the settings list's rows
 * (jobs 63, 64, 66, 67, 68, 69, 70). A user whose data a test changes is that test's own.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsFromStartTest {

    companion object {
        @JvmField @ClassRule val standIn =
            StandInBank.rule(BankServer.defaultSeed().replace("\"runningBalance\": \"None\"", "\"runningBalance\": \"Posted\""))
    }

    @Before
    fun start() = freshStart()

    @Test
    fun settingsListShowsTheUsersRowsAndInstitution() {
        val main = openSettings()
        listOf(main.getString(R.string.security_settings), main.getString(R.string.user_alerts), "Sample Bank").forEach { awaitText(main, it) }
    }

    @Test
    fun changingThePasswordInSecuritySettingsReachesTheBank() {
        val main = openSettings("carol", "carol-pass-3")
        tap(main, main.getString(R.string.security_settings))
        tap(main, main.getString(R.string.change_password))
        idleUntil { main.findViewById<EditText>(R.id.current_password_edit_text)?.isShown == true }
        main.findViewById<EditText>(R.id.current_password_edit_text).setText("carol-pass-3")
        main.findViewById<EditText>(R.id.new_password_edit_text).setText("Carol-new-pass-9")
        idleUntil(2_000) { false }
        main.findViewById<BodyFooterButtonView>(R.id.submit).clickButton()
        idleUntil { standIn("carol", "Carol-new-pass-9") != null }
        assertNotNull(standIn("carol", "Carol-new-pass-9"))
    }

    @Test
    fun devicesShowsTheDeviceThatSignedInAndRemovesAnother() {
        fun registered() = standIn("alice", "alice-pass-1", "users/{u}/devices/v2")!!["registrations"]!!.jsonArray.map { it.jsonObject }
        // the devices of earlier tests' sign-ins gone: a tablet and then this sign-in's device are alice's
        registered().forEach { standIn("alice", "alice-pass-1", "users/{u}/devices/v2/" + it["jwtDeviceRegistrationId"]!!.jsonPrimitive.content, "DELETE") }
        val tablet = """{"deviceId":"tablet-7","deviceInfo":{"brand":"Acme","model":"Tab 7","os":"Android"}}"""
        standIn("alice", "alice-pass-1", "users/{u}/devices", "POST", tablet)
        val main = openSettings()
        tap(main, main.getString(R.string.security_settings))
        tap(main, main.getString(R.string.devices_row_text))
        val signedIn = registered().first { it["deviceId"]!!.jsonPrimitive.content != "tablet-7" }
        awaitText(main, signedIn["deviceInfo"]!!.jsonObject["model"]!!.jsonPrimitive.content) // in its title
        awaitText(main, "Tab 7")
        tap(main, main.getString(R.string.remove).uppercase()) // the first row's: the tablet registered first
        idleUntil { registered().none { it["deviceId"]!!.jsonPrimitive.content == "tablet-7" } }
        assertEquals(listOf(signedIn["deviceId"]), registered().map { it["deviceId"] })
    }

    @Test
    fun editingTheAddressInTheProfileReachesTheBank() {
        val main = openSettings("bob", "bob-pass-2")
        tap(main, "Bob Baker") // the profile row shows the user's name
        idleUntil { main.findViewById<android.view.View>(R.id.edit_address)?.isShown == true }
        main.findViewById<android.view.View>(R.id.edit_address).performClick()
        authorize(main, "bob-pass-2")
        awaitText(main, main.getString(R.string.street_address))
        typeInto(main.getString(R.string.street_address), "9 Oak Avenue")
        tap(main, main.getString(R.string.save))
        idleUntil { address("bob", "bob-pass-2") == "9 Oak Avenue" }
        assertEquals("9 Oak Avenue", address("bob", "bob-pass-2"))
    }

    private fun address(username: String, password: String) =
        standIn(username, password)!!["user"]!!.jsonObject["address"]!!.jsonObject["streetAddress"]!!.jsonPrimitive.content

    @Test
    fun notificationsOpenTheAppsNotificationChannelSettings() {
        val main = openSettings()
        tap(main, main.getString(R.string.notifications))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, started.action)
    }

    @Test
    fun theInstitutionRowShowsItsAccountsAndTheRunningBalanceSwitch() {
        val main = openSettings()
        tap(main, "Sample Bank")
        awaitText(main, "Everyday Checking")
        // the running balance row, its title tapped, turns it on; the preference reaches the bank (job 79)
        awaitText(main, main.getString(R.string.show_in_app))
        tap(main, main.getString(R.string.running_balance))
        fun enabled() = standIn("alice", "alice-pass-1", "users/{u}/preferences/mobile")?.get("runningBalanceEnabled")?.jsonPrimitive?.content
        idleUntil { enabled() == "true" }
        assertEquals("true", enabled())
    }

    @Test
    fun userAgreementAndVersionInfoShowTheirTexts() {
        val main = openSettings()
        tap(main, main.getString(R.string.user_agreement))
        awaitText(main, "By using this app you agree")
        main.onBackPressedDispatcher.onBackPressed()
        tap(main, main.getString(R.string.version_info))
        awaitText(main, main.packageManager.getPackageInfo(main.packageName, 0).versionName!!)
    }
}
