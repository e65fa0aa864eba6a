package com.welnemex.android.dashboard

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.welnemex.android.aggtransfer.readableTexts
import com.welnemex.android.dashboard.view.DashboardFragment
import com.welnemex.android.dashboard.view.OrganizeDashboardFragment
import com.welnemex.android.dashboard.view.PluginCardActionFragment
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickText
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.reachable
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.views
import com.welnemex.grip.activity.MainActivity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The dashboard as a person meets it after signing in, organizing it, a plugin
 * card's action and its Deposit quick action, on the stand-in bank's data.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardFromStartTest {

    companion object {
        @JvmField @ClassRule val standIn = StandInBank.rule()

        const val ALICE = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
        const val BOB = "2e6f8d3b-0c9a-4b7f-84d3-2b3c4d5e6f70"
    }

    private fun MainActivity.screenShows(text: String) = currentScreen(this)?.view?.let { text in shownTexts(it) } == true

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the menu button is read as drawn
    fun signingInOpensTheDashboardWithTheUsersAccountsAndCards() {
        val main = signInFromStart().get()
        idleUntil { main.screenShows("Everyday Checking") && main.screenShows("Messages") }

        val shown = shownTexts(currentScreen(main)!!.requireView())
        assertTrue(currentScreen(main) is DashboardFragment)
        assertTrue(shown.toString(), "Everyday Checking" in shown && "Messages" in shown)
        // each account card's name, number, balance and its label read on the card's colour
        val cardTexts = currentScreen(main)!!.requireView().views().filter { it.id == R.id.dashboard_account_balance }.flatMap { readableTexts(it.parent as View) }
        assertTrue(cardTexts.toString(), "Everyday Checking" in cardTexts)
        assertEquals("the alpha of the bar over the dashboard's top", 0, Color.alpha((main.toolbar.background as ColorDrawable).color))
        assertBarButtonReads(main)
        // scrolled down, the bar shows the bank's name
        main.findViewById<View>(R.id.scrollView).scrollTo(0, 255)
        idleUntil { Color.alpha((main.toolbar.background as ColorDrawable).color) == 255 }
        assertEquals("Sample Bank", main.toolbar.title)
    }

    /** Alice's three accounts leave a free place on the carousel's page, and with no connections to add it doesn't say she has no accounts. */
    @Test
    fun theAccountsCarouselDoesNotSayNoAccountsBesideTheUsersAccounts() {
        val main = signInFromStart().get()
        idleUntil { main.screenShows("Everyday Checking") }

        val shown = shownTexts(currentScreen(main)!!.requireView())
        assertTrue(shown.toString(), main.getString(R.string.no_accounts) !in shown)
    }

    /** The ids of the cards that the bank holds for Alice's dashboard, in order. */
    private fun savedCards(): List<String> {
        val bank = StandInBank.bank
        val saved = synchronized(bank) { bank.dashboards.dashboard(ALICE, bank.institutionId) }
        return saved.getValue("configuration").jsonObject.getValue("cards").jsonArray
            .map { it.jsonObject.getValue("id").jsonPrimitive.content }
    }

    /** Organizes the dashboard: adds the "Cards" card from the add card sheet and saves. */
    @Test
    fun aCardAddedWhileOrganizingIsSavedWithTheBank() {
        val main = signInFromStart().get()
        val before = savedCards() // the class's other tests may have saved cards already
        addCard(main, "Cards")

        assertEquals(before + "cards", savedCards())
        assertTrue(currentScreen(main) is DashboardFragment)
    }

    /** The Transfers card, and the Payments card once added through Organize, show their title first and their main button's words. */
    @Test
    fun theTransfersAndPaymentsCardsShowTheirTitleAboveTheirButtonsWords() {
        val main = signInFromStart().get()
        assertCardReads(main, "Transfers", R.id.make_a_transfer, R.string.make_a_transfer)
        addCard(main, "Payments")
        assertCardReads(main, "Payments", R.id.make_a_payment, R.string.make_a_payment)
    }

    /** Fails unless the dashboard's card with the main button [button] shows the button reading [words], under the card's [title]. */
    private fun assertCardReads(main: MainActivity, title: String, button: Int, words: Int) {
        fun shown() = currentScreen(main)?.view?.views()?.firstOrNull { it.id == button && reachable(it) }
        idleUntil { shown() != null }
        val action = checkNotNull(shown()) { "the $title card's button doesn't show" }
        assertTrue(shownTexts(action).toString(), main.getString(words) in shownTexts(action))
        val heading = (action.parent as View).views().first { it is TextView && it.isShown && it.text.toString() == title }
        fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]
        assertTrue("the $title card's title is drawn below its button", top(heading) + heading.height <= top(action))
    }

    @Test
    fun theDepositQuickActionStartsADeposit() {
        val main = signInFromStart().get()
        clickWhenShown(main.getString(R.string.deposit))

        fun depositStarted() = main.findViewById<View?>(R.id.deposit_check_amount_populator)?.isShown == true
        idleUntil { depositStarted() }
        assertTrue("no deposit started", depositStarted())
    }

    @Test
    fun aPluginCardsActionOpensTheInstitutionLinksPage() {
        val main = signInFromStart().get()
        addCard(main, "Rates")
        idleUntil { main.screenShows("See all rates") }

        clickText(currentScreen(main)!!.requireView(), "See all rates")
        idleUntil { (currentScreen(main) as? PluginCardActionFragment)?.view?.findViewById<WebView>(R.id.web_view)?.url != null }

        val page = currentScreen(main)!!.requireView().findViewById<WebView>(R.id.web_view)
        assertEquals("https://links.example/rates?user=$ALICE", page.url)
    }

    /** A plugin card whose page can't be had at first shows a retry, which fetches the page again (on Bob's dashboard, as the others add cards to Alice's). */
    @Test
    fun aPluginCardsRetryShowsItsPageOnceTheBankHasIt() {
        val main = signInFromStart("bob", "bob-pass-2").get()
        val bank = StandInBank.bank
        val institution = bank.institution
        synchronized(bank) { bank.institution = JsonObject(institution - "links") }
        fun shown(id: Int) = currentScreen(main)?.view?.views()?.firstOrNull { it.id == id && it.isShown }
        try {
            addCard(main, "Rates")
            idleUntil { shown(R.id.retry_button) != null }
        } finally {
            synchronized(bank) { bank.institution = institution }
        }
        checkNotNull(shown(R.id.retry_button)) { "the card shows no retry" }.performClick()
        idleUntil { (shown(R.id.web_view) as WebView?)?.url != null }

        assertEquals("https://links.example/rates?user=$BOB", (shown(R.id.web_view) as WebView?)?.url)
    }
}

/**
 * Fails unless the icon of the bar's button that [label] names (the menu button on the dashboard's clear bar; the sign-in's
 * close button over the institution's image), as the window draws it, stands out from what is drawn around it: within the icon's box,
 * the colour farthest from the most common one (the icon's, or what is behind it) must stand out from it by WCAG's contrast ratio for
 * graphics, 3. An icon drawn in its background's colour has ratio 1.
 */
internal fun assertBarButtonReads(main: Activity, label: Int = R.string.drawer_open) {
    val root = main.window.decorView
    val button = root.views().first { it.isShown && it.contentDescription == main.getString(label) } as ImageView
    val drawn = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    val (x, y) = IntArray(2).also(button::getLocationInWindow)
    val icon = RectF(button.drawable.bounds).also { button.imageMatrix.mapRect(it); it.offset(x + button.paddingLeft.toFloat(), y + button.paddingTop.toFloat()) }
    val pixels = (icon.top.toInt() until icon.bottom.toInt()).flatMap { row -> (icon.left.toInt() until icon.right.toInt()).map { drawn.getPixel(it, row) } }
    val common = ColorUtils.compositeColors(pixels.groupingBy { it }.eachCount().maxBy { it.value }.key, Color.WHITE)
    val ratio = pixels.maxOf { ColorUtils.calculateContrast(ColorUtils.compositeColors(it, common), common) }
    assertTrue("the bar's button stands out from what is around it by ${"%.2f".format(ratio)}", ratio >= 3.0)
}

/** Adds the card titled [title] to the dashboard through the organize screen's add-card sheet. */
internal fun addCard(main: MainActivity, title: String) {
    idleUntil { currentScreen(main) is DashboardFragment }
    clickText(currentScreen(main)!!.requireView(), main.getString(R.string.organize)) // shows once the bank's own configuration is read
    idleUntil { currentScreen(main) is OrganizeDashboardFragment }
    clickText(currentScreen(main)!!.requireView(), main.getString(R.string.add_a_card))
    idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    val sheet = ShadowDialog.getLatestDialog()
    clickText(sheet.window!!.decorView, title)
    idleUntil { title in shownTexts(currentScreen(main)!!.requireView()) }
    sheet.dismiss()
    clickText(currentScreen(main)!!.requireView(), main.getString(R.string.save))
    idleUntil { currentScreen(main) is DashboardFragment }
}
