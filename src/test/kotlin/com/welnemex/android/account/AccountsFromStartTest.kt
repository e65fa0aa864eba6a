package com.welnemex.android.account

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import bankserver.BankServer
import bankserver.text
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.view.AccountReorderFragment
import com.welnemex.android.aggtransfer.assertOverflowIconReads
import com.welnemex.android.aggtransfer.barTexts
import com.welnemex.android.institution.view.AddInstitutionCredentialsFragment
import com.welnemex.android.institution.view.AddInstitutionSearchFragment
import com.welnemex.android.settings.tap
import com.welnemex.android.settings.view.InstitutionSettingsFragment
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.openMain
import com.welnemex.grip.reachable
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.slideDrawer
import com.welnemex.grip.startFromLauncher
import com.welnemex.grip.tap
import com.welnemex.grip.tapMenuRow
import com.welnemex.grip.textLayout
import com.welnemex.grip.typeInto
import com.welnemex.grip.views
import com.welnemex.grip.waitForTexts
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The account jobs (25, 27, 28, 31, 69) reached from the start: signed in, through the drawer and the screens that follow. */
@RunWith(RobolectricTestRunner::class)
class AccountsFromStartTest {

    companion object {
        @JvmField @ClassRule val standIn = StandInBank.rule(accountsSeed)
    }

    private fun accounts(): MainActivity = signInFromStart().get().also {
        clickDrawerItem(it, "Accounts")
        waitForTexts("Everyday Checking", "Rainy Day Savings")
    }

    @Test
    fun drawerListsTheAccounts() {
        accounts()
        waitForTexts("Everyday Checking", "Rainy Day Savings", "Rewards Card")
    }

    /** The list's bar shows its title whole and its overflow icon readably, and its overflow's Add connection lists the ways to add an account. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the title's width and the icons are read as drawn
    fun theBarShowsItsTitleWholeAndAddConnectionInItsOverflow() {
        val main = accounts()
        assertTrue(barTexts(main).toString(), "Accounts" in barTexts(main))
        assertEquals("cut letters of the title", 0, main.toolbar.views().filterIsInstance<TextView>().first { it.text == "Accounts" }.layout.getEllipsisCount(0))
        // the overflow's icon, its most opaque pixel as drawn, stands out from the bar by WCAG's ratio for graphics
        val more = main.toolbar.views().first { it.contentDescription == "More options" }
        assertOverflowIconReads(more, (main.toolbar.background as ColorDrawable).color)
        tap(more)
        waitForTexts("Add connection")
        tapMenuRow("Add connection")
        // the page lists what the drawer's Open an account lists, and connecting an account goes on to the search
        waitForTexts(main.getString(R.string.add_external_account), main.getString(R.string.connect_an_account), "Open a savings account", "Open one online")
        clickWhenShown(main.getString(R.string.connect_an_account))
        idleUntil { currentScreen(main) is AddInstitutionSearchFragment }
        assertTrue(currentScreen(main).toString(), currentScreen(main) is AddInstitutionSearchFragment)
    }

    /** For Bob as the README's bank starts him: it offers no way to add an account, so the bar offers no Add connection. */
    @Test
    fun addConnectionIsNotOfferedWhereTheBankOffersNoWay() {
        val offered = StandInBank.bank.institution
        StandInBank.bank.institution = Json.parseToJsonElement(BankServer.defaultSeed()).jsonObject.getValue("institution").jsonObject
        try {
            val main = signInFromStart("bob", "bob-pass-2").get()
            clickDrawerItem(main, "Accounts")
            waitForTexts("Checking", "Savings")
            idleUntil { "Search" in barTexts(main) }
            // the bar's overflow, where Add connection stands, doesn't show
            assertFalse(main.toolbar.views().any { it.contentDescription == "More options" && it.isShown })
        } finally {
            StandInBank.bank.institution = offered
        }
    }

    @Test
    fun searchFindsAnAccountByName() {
        val main = accounts()
        main.toolbar.menu.performIdentifierAction(R.id.search, 0)
        typeInto(main.getString(R.string.search), "Rainy")
        idleUntil { "Everyday Checking" !in shownTexts() }
        waitForTexts("Rainy Day Savings")
        assertFalse(shownTexts().toString(), "Everyday Checking" in shownTexts())
        // a search that matches no account says so
        typeInto(main.getString(R.string.search), "Holiday")
        waitForTexts(main.getString(R.string.no_matching_accounts))
    }

    /** Organize shows the accounts in order; a row dragged by its handle below the next takes its place, at the bank and in the accounts list once the page is left. */
    @Test
    fun organizeMovesAnAccountDraggedByItsHandle() {
        val main = accounts()
        clickWhenShown(main.getString(R.string.organize)) // the list footer's button
        idleUntil { currentScreen(main) is AccountReorderFragment }
        val names = listOf("Everyday Checking", "Rainy Day Savings")
        fun shownOrder() = shownTexts().filter { it in names }
        waitForTexts(*names.toTypedArray())
        assertEquals(names, shownOrder())
        assertTrue(barTexts(main).toString(), main.getString(R.string.drag_and_drop_to_reorder) in barTexts(main)) // its subtitle reads on the bar
        val list = currentScreen(main)!!.requireView().views().filterIsInstance<RecyclerView>().first()
        val (checking, savings) = names.map { name -> list.views().first { it is TextView && it.text == name }.parent as View }
        dragByHandle(list, checking, savings.bottom - checking.bottom + 1)
        tap(main.toolbar.views().first { it.contentDescription == main.getString(R.string.navigate_up) }) // leaving the page saves the order
        val alice = StandInBank.bank.users.values.first { it.text("username") == "alice" }.text("id")!!
        fun bankOrder() = StandInBank.bank.accountsOf(alice).sortedBy { it.text("sortIndex")?.toInt() ?: Int.MAX_VALUE }.map { it.text("name") }
        idleUntil { bankOrder().first() == "Rainy Day Savings" && currentScreen(main) !is AccountReorderFragment && shownOrder() == names.reversed() }
        assertEquals(listOf("Rainy Day Savings", "Everyday Checking", "Rewards Card"), bankOrder())
        assertEquals(names.reversed(), shownOrder()) // the accounts list, back on the device's stored order
    }

    /** Drags [row] of [list] [dy] pixels down by its handle, as a finger does: down on the handle, a few moves, up. */
    private fun dragByHandle(list: RecyclerView, row: View, dy: Int) {
        val handle = row.findViewById<View>(R.id.drag_handle)
        assertTrue("the handle can't be reached", reachable(handle))
        val at = Rect().also { handle.getDrawingRect(it); list.offsetDescendantRectToMyCoords(handle, it) }
        fun touch(action: Int, y: Int) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, at.exactCenterX(), at.exactCenterY() + y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..4).forEach { touch(MotionEvent.ACTION_MOVE, dy * it / 4) }
        touch(MotionEvent.ACTION_UP, dy)
    }

    /**
     * Another institution's accounts, linked with its sign-in (a wrong password refused), show among
     * the accounts, their sync ended; removing that institution in the settings takes them away, at the bank too.
     */
    @Test
    fun anotherInstitutionConnectedByItsSignInAddsItsAccountsUntilItIsRemoved() {
        val main = signInFromStart().get()
        // the drawer's row, once the drawer has slid shut again
        fun drawerTo(text: String) = clickDrawerItem(main, text).also { slideDrawer(main, main.navigationDrawerView, open = false) }
        drawerTo(main.getString(R.string.open_account))
        clickWhenShown(main.getString(R.string.connect_an_account))
        typeInto(main.getString(R.string.institution_search_hint), "Harbor")
        waitForTexts("Harbor Savings Bank")
        assertFalse("River City Credit Union" in shownTexts())
        clickWhenShown("Harbor Savings Bank")
        // Submit, disabled until both fields are filled, shows its word readably on its grey fill
        val submit = main.getString(R.string.submit)
        assertTrue(ColorUtils.calculateContrast(textLayout(submit).layoutInput.style.color.toArgb(), main.getColor(R.color.primary_button_disabled_color_default)) >= 3)
        typeInto(main.getString(R.string.username_input_field_hint_comenity), "alice-harbor")
        typeInto(main.getString(R.string.password), "wrong-pass")
        clickWhenShown(main.getString(R.string.submit))
        waitForTexts(main.getString(R.string.oops_something_went_wrong_on_our_end_please_try_again))
        clickWhenShown(main.getString(R.string.ok))
        typeInto(main.getString(R.string.password), "harbor-pass-1")
        clickWhenShown(main.getString(R.string.submit))
        idleUntil { currentScreen(main) !is AddInstitutionCredentialsFragment }
        assertFalse("the linking stayed on the sign-in", currentScreen(main) is AddInstitutionCredentialsFragment)
        // back from the institution search that the linking returns to and the add account page, as their up arrows lead
        repeat(2) {
            main.onBackPressedDispatcher.onBackPressed()
            idleUntil(3_000) { currentScreen(main).let { it != null && it !is AddInstitutionSearchFragment && it.isResumed } }
        }
        drawerTo("Accounts")
        waitForTexts("Everyday Checking", "Harbor Checking")
        // the linked account's sync ends: its row shows no spinner and its balance is drawn unfaded
        fun row() = main.window.decorView.views().first { it is TextView && it.text == "Harbor Checking" }.parent as View
        fun drawnAlpha(view: View) = generateSequence(view) { it.parent as? View }.fold(1f) { alpha, it -> alpha * it.alpha }
        idleUntil { !row().findViewById<View>(R.id.progress_bar).isShown && drawnAlpha(row().findViewById(R.id.amount)) == 1f }
        assertFalse("the linked account's spinner still shows", row().findViewById<View>(R.id.progress_bar).isShown)
        assertEquals(1f, drawnAlpha(row().findViewById(R.id.amount)), 0f)
        val harbor = AccountId(StandInBank.bank.accounts.values.first { it.text("name") == "Harbor Checking" }.text("id")!!)
        val statuses = (main.application as GripApplication).requireUserComponent().syncStatusModel.observeAccountSyncStatuses().blockingFirst()
        assertEquals(SyncStatus.UPDATED, statuses[harbor] ?: SyncStatus.UPDATED) // no status reads as UPDATED, as the list reads it

        drawerTo(main.getString(R.string.settings))
        tap(main, "Harbor Savings Bank") // the settings list's row of the institution, scrolled to
        idleUntil { main.toolbar.menu.findItem(R.id.remove_institution)?.isVisible == true }
        main.toolbar.menu.performIdentifierAction(R.id.remove_institution, 0)
        clickWhenShown(main.getString(R.string.remove))
        idleUntil { StandInBank.bank.accounts.values.none { it.text("name") == "Harbor Checking" } }
        assertFalse(StandInBank.bank.accounts.values.any { it.text("name") == "Harbor Checking" })
        idleUntil { currentScreen(main) !is InstitutionSettingsFragment } // back in the settings list
        drawerTo("Accounts")
        waitForTexts("Everyday Checking")
        assertFalse(shownTexts().toString(), "Harbor Checking" in shownTexts())
    }

    /** From the bank's own link: the add connection page shows its choices, and connecting an account goes on to the search. */
    @Test
    fun theAddConnectionLinkLeadsOnToTheInstitutionSearch() {
        signInFromStart()
        val alice = StandInBank.bank.users.values.first { it.text("username") == "alice" }.text("id")!!
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://online.bank.example/users/$alice/settings/external-accounts"))
        val main = openMain(startFromLauncher(link)).get()
        waitForTexts("Open a savings account")
        clickWhenShown(main.getString(R.string.connect_an_account))
        idleUntil { currentScreen(main) is AddInstitutionSearchFragment }
        assertTrue(currentScreen(main) is AddInstitutionSearchFragment)
    }
}
