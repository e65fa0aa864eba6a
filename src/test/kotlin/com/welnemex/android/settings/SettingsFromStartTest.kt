package com.welnemex.android.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import bankserver.BankServer
import bankserver.text
import com.welnemex.android.aggtransfer.assertReadable
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.idleUntil
import com.welnemex.grip.openDrawer
import com.welnemex.grip.pressFooter
import com.welnemex.grip.reachable
import com.welnemex.grip.shownTexts
import com.welnemex.grip.slideDrawer
import com.welnemex.grip.typeInto
import com.welnemex.grip.views
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The settings jobs from the app's start: sign-in, the drawer's "Settings", then the settings list's rows
 * (a licence opens in a custom tab). A user whose data a test changes is that test's own.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsFromStartTest {

    companion object {
        @JvmField @ClassRule val standIn =
            StandInBank.rule(BankServer.defaultSeed().replace("\"runningBalance\": \"None\"", "\"runningBalance\": \"Posted\"")
                .replace("\"status\": \"Locked\"", "\"status\": \"Active\"")) // dave, whom the seed locks, is the photo test's own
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words are read as drawn over what is behind them
    fun changePasscodeReadsOnTheInstitutionsImageAndThePageOpenedNextStandsOffIt() {
        val main = openSettings("carol", "carol-pass-3")
        tap(main, main.getString(R.string.security_settings))
        tap(main, main.getString(R.string.change_passcode))
        slideDrawer(main, main.navigationDrawerView, open = false) // the drawer that led to settings has slid shut
        (listOf(main.getString(R.string.enter_current_passcode)) + (0..9).map { "$it" }).forEach { assertReadable(it, 4.5) }
        // the drawer, swiped open from the edge (the page's bar shows an up arrow), leads to ACH payments, which ask nothing of the image
        main.drawer.openDrawer(main.navigationDrawerView)
        slideDrawer(main, main.navigationDrawerView, open = true)
        clickText(main.navigationDrawerView, main.getString(R.string.payments))
        clickText(main.navigationDrawerView, main.getString(R.string.ach_payments))
        slideDrawer(main, main.navigationDrawerView, open = false)
        assertReadable("Ready") // the bank's batch's status
    }

    @Test
    fun afterChangePasscodeTheDrawersApproveAchThenItsSettingsOpensSettings() {
        val main = openSettings("carol", "carol-pass-3")
        tap(main, main.getString(R.string.security_settings))
        tap(main, main.getString(R.string.change_passcode))
        main.drawer.openDrawer(main.navigationDrawerView) // swiped open from the edge: the page's bar shows an up arrow
        slideDrawer(main, main.navigationDrawerView, open = true)
        clickText(main.navigationDrawerView, main.getString(R.string.payments))
        clickText(main.navigationDrawerView, main.getString(R.string.approve_ach))
        clickDrawerItem(main, main.getString(R.string.settings)) // from the batches' list, whose bar opens the drawer
        awaitText(main, main.getString(R.string.security_settings))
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
    fun editingTheAddressAndThePhoneInTheProfileReachesTheBank() {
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
        // back on the profile, a changed phone number reaches the bank and stays the primary one
        idleUntil { page(main).findViewById<View>(R.id.edit_phone)?.isShown == true }
        com.welnemex.grip.tap(page(main).findViewById(R.id.edit_phone))
        typeInto("Mobile", "555-0155")
        pressFooter(main.findViewById(R.id.save_button))
        fun phones() = StandInBank.bank.users.values.first { it.text("username") == "bob" }["phones"]!!.jsonArray.map { it.jsonObject }
        idleUntil { phones().any { it.text("number") == "555-0155" } || main.getString(R.string.submit) in shownTexts() }
        if (phones().none { it.text("number") == "555-0155" }) authorize(main, "bob-pass-2")
        idleUntil { phones().any { it.text("number") == "555-0155" } }
        assertEquals(listOf("555-0155" to "true"), phones().map { it.text("number") to it["primary"]?.jsonPrimitive?.content })
    }

    private fun address(username: String, password: String) =
        standIn(username, password)!!["user"]!!.jsonObject["address"]!!.jsonObject["streetAddress"]!!.jsonPrimitive.content

    @Test
    fun aPhotoPickedCroppedAndSavedShowsInTheProfileAndTheDrawer() {
        val main = openSettings("dave", "dave-pass-4") // dave has no photo yet
        tap(main, "Dave Dunn")
        idleUntil { main.findViewById<View>(R.id.profile_photo_container)?.isShown == true }
        com.welnemex.grip.tap(main.findViewById(R.id.profile_photo_container))
        clickText(sheet(main), main.getString(R.string.choose_photo))
        // a picture of the device's, which its provider serves as a content uri
        val picture = File(main.cacheDir, "picked/dave.png").apply { parentFile!!.mkdirs() }
        picture.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picker = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(main, "${main.packageName}.attachment.provider", picture)))
        idleUntil { main.findViewById<View>(R.id.done)?.let(::pressFooter) == true } // the crop screen's Done, once it shows
        // the profile shows the photo that the bank now holds once it is saved, and so do the settings list and the drawer
        val placeholder = (main.getDrawable(R.drawable.profile_picture_placeholder) as BitmapDrawable).bitmap
        fun showsPhoto(photo: ImageView?) = (photo?.drawable as? BitmapDrawable)?.bitmap?.sameAs(placeholder) == false
        idleUntil(20_000) { showsPhoto(page(main).findViewById(R.id.profile_photo)) }
        assertTrue(showsPhoto(page(main).findViewById(R.id.profile_photo)))
        main.onBackPressedDispatcher.onBackPressed()
        awaitText(main, main.getString(R.string.security_settings))
        idleUntil { showsPhoto(page(main).findViewById(R.id.profile_photo)) }
        assertTrue(showsPhoto(page(main).findViewById(R.id.profile_photo)))
        openDrawer(main)
        idleUntil { showsPhoto(main.navigationDrawerView.findViewById(R.id.profile_photo)) }
        assertTrue(showsPhoto(main.navigationDrawerView.findViewById(R.id.profile_photo)))
    }

    @Test
    fun notificationsOpenTheAppsNotificationChannelSettings() {
        val main = openSettings()
        tap(main, main.getString(R.string.notifications))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, started.action)
    }

    @Test
    @Config(qualifiers = "h740dp") // a phone's height, on which its three accounts fit (Robolectric's default is 470dp high)
    fun theInstitutionRowShowsAllItsAccountsAndTheRunningBalanceSwitch() {
        val main = openSettings()
        tap(main, "Sample Bank")
        // all of its accounts show at once, each within the list's bounds on the screen
        val accounts = listOf("Everyday Checking", "Rainy Day Savings", "Rewards Card")
        fun View.onScreen() = IntArray(2).also(::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
        fun inList() = page(main).findViewById<View>(R.id.account_settings_list)?.let { list ->
            accounts.all { name -> list.views().any { it is TextView && it.text == name && reachable(it) && list.onScreen().contains(it.onScreen()) } }
        } == true
        idleUntil { inList() }
        assertTrue(shownTexts(page(main)).toString(), inList())
        // the running balance row, its title tapped, turns it on; the preference reaches the bank
        awaitText(main, main.getString(R.string.show_in_app))
        tap(main, main.getString(R.string.running_balance))
        fun enabled() = standIn("alice", "alice-pass-1", "users/{u}/preferences/mobile")?.get("runningBalanceEnabled")?.jsonPrimitive?.content
        idleUntil { enabled() == "true" }
        assertEquals("true", enabled())
    }

    @Test
    fun userAgreementAndVersionInfoShowTheirTextsAndALicenceOpensInACustomTab() {
        val main = openSettings()
        tap(main, main.getString(R.string.user_agreement))
        awaitText(main, "By using this app you agree")
        main.onBackPressedDispatcher.onBackPressed()
        tap(main, main.getString(R.string.version_info))
        awaitText(main, main.packageManager.getPackageInfo(main.packageName, 0).versionName!!)
        tap(main, "Android Jetpack")
        val opened = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.apache.org/licenses/LICENSE-2.0", opened?.action to opened?.dataString)
    }
}
