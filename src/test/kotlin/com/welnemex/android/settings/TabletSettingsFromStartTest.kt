package com.welnemex.android.settings

import android.provider.Settings
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bankserver.BankServer
import com.welnemex.android.aggtransfer.assertBar
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickText
import com.welnemex.grip.idleUntil
import com.welnemex.grip.reachable
import com.welnemex.grip.scrollTo
import com.welnemex.grip.shownTexts
import com.welnemex.grip.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Settings on a tablet's screen from the app's start: the drawer's "Settings" shows the list and the
 * chosen page side by side, the chosen row marked; an institution shows its accounts beside an account's settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class TabletSettingsFromStartTest {

    companion object {
        @JvmField @ClassRule val standIn = StandInBank.rule(BankServer.defaultSeed())
    }

    @Before
    fun start() = freshStart()

    @Test
    fun theListAndTheChosenPageShowSideBySide() {
        val main = openSettings()
        fun pane(id: Int): View? = page(main).findViewById(id)
        fun shows(id: Int, text: String) = pane(id)?.let { pane -> shownTexts(pane).any { text in it } } == true
        // a row chosen in the list shows its page in the other pane, beside the list, and the row is marked
        fun rows(list: Int): RecyclerView {
            idleUntil { pane(list)?.views()?.any { it is RecyclerView } == true }
            return pane(list)!!.views().filterIsInstance<RecyclerView>().first()
        }
        fun tapRow(list: Int, row: String) = rows(list).let { scrollTo(it, row); clickText(it, row) }
        fun choose(row: String, list: Int, detail: Int, text: String) {
            tapRow(list, row)
            val rows = rows(list)
            idleUntil { shows(detail, text) && marked(rows, row) }
            assertTrue("no \"$text\" in ${pane(detail)?.let(::shownTexts)}", shows(detail, text))
            assertTrue("$row is marked", marked(rows, row))
            assertBeside(rows, pane(detail)!!)
        }
        val settingsList = R.id.settings_list_frame
        val page = R.id.settings_details_frame
        val security = main.getString(R.string.security_settings)
        choose(security, settingsList, page, main.getString(R.string.change_password))
        assertBar(main, R.string.settings, R.string.drawer_open)
        // a full page from it, and back: the row is still marked
        clickText(pane(page)!!, main.getString(R.string.change_password))
        idleUntil { pane(settingsList) == null }
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { pane(settingsList) != null && marked(rows(settingsList), security) }
        assertTrue("$security is marked after Change password", marked(rows(settingsList), security))
        choose("Alice Archer", settingsList, page, "alice@mail.example")
        choose(main.getString(R.string.version_info), settingsList, page, main.packageManager.getPackageInfo(main.packageName, 0).versionName!!)
        // the notifications row opens the app's channel settings on Android 8 and later, on a tablet too
        tapRow(settingsList, main.getString(R.string.notifications))
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, shadowOf(main).nextStartedActivity.action)
        // the institution: its accounts beside the first account's settings, then another's
        tapRow(settingsList, "Sample Bank")
        idleUntil { shows(R.id.institution_settings_frame, "Everyday Checking") && shownTexts(pane(R.id.account_settings_frame)!!).isNotEmpty() }
        assertTrue(marked(rows(R.id.institution_settings_frame), "Everyday Checking"))
        choose("Rainy Day Savings", R.id.institution_settings_frame, R.id.account_settings_frame, "x5678")
    }

    /** The row that shows [text] shows its mark: the checked row's background colour, or its selected bar's. */
    private fun marked(list: RecyclerView, text: String): Boolean {
        val row = list.views().firstOrNull { it is TextView && it.text == text && it.isShown } ?: return false
        return generateSequence(row) { it.parent as? View }.first { it.parent == list }.views().any {
            val filled = ((it.background?.current as? ColorDrawable)?.alpha ?: 0) > 0
            (it is Checkable && it.isChecked && filled) || (it.id == R.id.selected_background && reachable(it) && filled)
        }
    }

    /** Both panes show, the list to the left of the page. */
    private fun assertBeside(list: View, detail: View) {
        fun left(view: View) = IntArray(2).also(view::getLocationOnScreen)[0]
        assertTrue(reachable(list) && reachable(detail))
        assertTrue("the list (${left(list)}+${list.width}) is left of the page (${left(detail)})", left(list) + list.width <= left(detail))
    }
}
