/*
 * Adds two links to the institution's seed, one of type Forms and one of type PowerChangeAddress,
 * then opens each as a user would. The Forms link, tapped in the drawer, starts an activity, and
 * the test checks its address. The PowerChangeAddress link, tapped in settings, opens a
 * JavascriptBridgeWebViewFragment, and the test checks the last URL its WebView loaded. Both
 * expected addresses are the seeded url with the same user query parameter appended.
 */
package com.welnemex.grip.shell

import bankserver.BankServer
import com.welnemex.android.settings.openSettings
import com.welnemex.android.settings.tap
import com.welnemex.grip.StandInBank
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.nextStartedActivity
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.webview.JavascriptBridgeWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An institution's link in the drawer or settings opens its page, at the address the bank signs for the user. */
@RunWith(RobolectricTestRunner::class)
class InstitutionLinkFromStartTest {

    companion object {
        /**
         * replaceFirst puts both links at the start of the first links array in the default seed
         * and keeps the entries already there after them.
         */
        @JvmField @ClassRule val standIn = StandInBank.rule(
            BankServer.defaultSeed().replaceFirst(
                "\"links\": [",
                "\"links\": [{\"id\": \"forms\", \"linkType\": \"Forms\", \"title\": \"Forms\", \"description\": \"Our forms\", " +
                    "\"url\": \"https://bank.example/forms\"}, {\"id\": \"address\", \"linkType\": \"PowerChangeAddress\", " +
                    "\"title\": \"Change address\", \"description\": \"Your address\", \"url\": \"https://bank.example/address\"},",
            )
        )
    }

    @Test
    fun aLinkInTheDrawerOpensItsPage() {
        val main = signInFromStart().get()
        clickDrawerItem(main, "Forms")
        // The page leaves the app: the started activity's data is the seeded url plus the user
        // parameter.
        assertEquals("https://bank.example/forms?user=1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f", nextStartedActivity().dataString)
    }

    @Test
    fun aSettingsLinkThatNeedsTheJavascriptBridgeOpensItsPageInTheAppsWebView() {
        val main = openSettings()
        tap(main, "Change address")
        var page: JavascriptBridgeWebViewFragment? = null
        // The fragment is captured inside the wait so the assertion can read its webView once it
        // is the current screen.
        idleUntil { (currentScreen(main) as? JavascriptBridgeWebViewFragment).also { page = it } != null }
        assertEquals("https://bank.example/address?user=1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f", shadowOf(page!!.webView).lastLoadedUrl)
    }
}
