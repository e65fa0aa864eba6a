package com.welnemex.zelle

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import bankserver.text
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.reachable
import com.welnemex.grip.scrollTo
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.tap
import com.welnemex.grip.views
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.activity.ActivityAvatarView
import com.welnemex.zelle.ui.activity.detail.ActivityDetailScreen
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.common.viewmodels.scopedDependenciesExists
import com.welnemex.zelle.ui.R as ZelleR
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock

/** The Zelle jobs as a person reaches them: signed in from the launcher, then the drawer's Zelle item. */
@RunWith(RobolectricTestRunner::class)
class ZelleFromStartTest {

    @Test
    fun `the overview's settings list the token enrolled with a Delete that reads`() {
        val main = openZelle()
        idleUntil { main.toolbar.menu.findItem(ZelleR.id.settings) != null }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        main.toolbar.menu.performIdentifierAction(ZelleR.id.settings, 0)
        idleUntil { "alice@example.com" in main.texts() }
        assertTrue(main.texts().toString(), "alice@example.com" in main.texts())
        // the token's Delete reads against the nearest opaque background behind its text
        val delete = main.findViewById<TextView>(ZelleR.id.delete)
        val behind = generateSequence(delete as View) { it.parent as? View }.firstNotNullOf { (it.background as? ColorDrawable)?.color?.takeIf { c -> Color.alpha(c) == 255 } }
        assertTrue("${delete.text} in ${Integer.toHexString(delete.currentTextColor)} on ${Integer.toHexString(behind)}",
            reachable(delete) && ColorUtils.calculateContrast(delete.currentTextColor, behind) >= 3)
        // its confirmation shows its buttons with no progress spinning beside them
        tap(delete)
        val deleteWord = main.getString(ZelleR.string.zelle_delete)
        idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { deleteWord in shownTexts(it.window!!.decorView) } == true }
        val confirmation = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(shownTexts(confirmation).toString(), deleteWord in shownTexts(confirmation))
        assertTrue(confirmation.views().none { it is CircularProgressIndicator && it.isShown })
    }

    /** The overview shows the request waiting from Bob; accepting it from its details pays it (the class's only payment). */
    @Test
    fun `accepting Bob's request from its details pays him from checking, and the payment shows in the activity`() {
        val main = openZelle()
        idleUntil { main.findViewById<View>(ZelleR.id.activity_list) != null }
        scrollTo(main.findViewById(ZelleR.id.activity_list), "Bob Baker") // below the send and request buttons
        assertTrue(main.texts().toString(), "Requested from you" in main.texts() && "\$30.00" in main.texts())
        // Bob's initials read on the placeholder circle behind them
        val avatar = main.findViewById<View>(ZelleR.id.activity_list).views().filterIsInstance<ActivityAvatarView>().first { "BB" in shownTexts(it) }
        val circle = (avatar.background as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }
        val ratio = ColorUtils.calculateContrast(avatar.views().filterIsInstance<TextView>().single().currentTextColor, circle)
        assertTrue("the initials stand out from the circle by $ratio", ratio >= 4.5)
        clickText(main.window.decorView, "Bob Baker")
        clickText(main.window.decorView, main.getString(ZelleR.string.zelle_review_and_send))
        idleUntil { main.texts().any { it.startsWith("Send \$30") } }
        // back from the review, reached with no step-up, goes back to the request's details
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { currentScreen(main) is ActivityDetailScreen }
        assertTrue("${currentScreen(main)}", currentScreen(main) is ActivityDetailScreen)
        clickText(main.window.decorView, main.getString(ZelleR.string.zelle_review_and_send))
        idleUntil { main.texts().any { it.startsWith("Send \$30") } }
        tap(main.findViewById(ZelleR.id.bottom_button))
        idleUntil { "Payment sent" in main.texts() }
        assertEquals("2470.00", StandInBank.bank.accounts.getValue(CHECKING).text("balance"))
        assertNotNull(StandInBank.bank.zelle.requests.getValue("zr-1").paymentId)

        tap(main.findViewById(ZelleR.id.bottom_button))
        idleUntil { "Payment sent" !in main.texts() }
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { main.findViewById<View>(ZelleR.id.activity_list) != null }
        scrollTo(main.findViewById(ZelleR.id.activity_list), "You sent") // the history is below the pending group
        assertTrue(main.texts().toString(), "You sent" in main.texts())
        // its details give the day it was sent as the app's other dates read
        clickText(main.window.decorView, "You sent")
        val day = DateTimeFormatter.ofPattern("MMM d", Locale.US)
            .format(Instant.parse(StandInBank.bank.zelle.payments.single().date).atZone(ZoneId.systemDefault()))
        idleUntil { day in main.texts() }
        assertTrue(main.texts().toString(), day in main.texts())
    }

    /** Asking whether a flow's graph is built yet leaves its building to the flow's own generator. */
    @Test
    fun `a flow's graph built after a check that found none holds what its generator binds`() {
        val main = openZelle()
        idleUntil { main.findViewById<View>(ZelleR.id.activity_list) != null }
        val overview = currentScreen(main)!!
        assertFalse(overview.scopedDependenciesExists(ZelleDestinations.MainFlow.id))
        val graph = overview.scopedDependencies(ZelleDestinations.MainFlow.id) { Kodein { bind<String>() with instance("built") } }
        assertEquals("built", graph.direct.instance<String>())
        assertTrue(overview.scopedDependenciesExists(ZelleDestinations.MainFlow.id))
    }

    /** Signs alice in, then opens the drawer's Zelle item (a payments group of two items shows them at the top level). */
    private fun openZelle(): MainActivity {
        val main = signInFromStart().get()
        clickDrawerItem(main, main.getString(R.string.send_money_with_zelle))
        return main
    }

    private fun MainActivity.texts() = shownTexts(window.decorView)

    companion object {
        private const val CHECKING = "a1000000-0000-4000-8000-000000000001"

        @JvmField @ClassRule val standIn = StandInBank.rule()
    }
}
