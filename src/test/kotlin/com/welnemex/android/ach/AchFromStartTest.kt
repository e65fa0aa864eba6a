package com.welnemex.android.ach

import android.view.View
import com.welnemex.android.aggtransfer.assertReadable
import com.welnemex.android.aggtransfer.barTexts
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.recyclerview.widget.RecyclerView
import bankserver.list
import bankserver.text
import com.welnemex.android.utils.datetime.singleDateFormat
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.idleUntil
import com.welnemex.grip.nodes
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.typeInto
import com.welnemex.grip.views
import com.welnemex.grip.waitForTexts
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** ACH batches, reached from the app's start: carol signs in, then the drawer's ACH payments lead on. */
@RunWith(RobolectricTestRunner::class)
class AchFromStartTest {

    companion object {
        @JvmField @ClassRule val standIn = StandInBank.rule()
        private const val CAROL = "3f7a9e4c-1dab-4c80-95e4-3c4d5e6f7081"
    }

    private fun achPayments(): MainActivity = signInFromStart("carol", "carol-pass-3").get().also { main ->
        clickDrawerItem(main, main.getString(R.string.payments))
        clickText(main.navigationDrawerView, main.getString(R.string.ach_payments))
    }

    /** Taps the text that [text] picks from what [main] shows, once there is one. */
    private fun clickShown(main: MainActivity, text: (List<String>) -> String?) {
        idleUntil { text(shownTexts(main.window.decorView)) != null }
        clickText(main.window.decorView, checkNotNull(text(shownTexts(main.window.decorView))) { "not in ${shownTexts(main.window.decorView)}" })
    }

    /** The Compose nodes that [main] shows. */
    private fun nodes(main: MainActivity) = main.window.decorView.views().filterIsInstance<RootForTest>()
        .flatMap { root -> root.semanticsOwner.unmergedRootSemanticsNode.nodes() }

    /** The texts typed into the Compose fields that [main] shows. */
    private fun typedTexts(main: MainActivity): List<String> = nodes(main)
        .mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }.toList()

    /** The colour that [main] draws its Compose [text] in, once it shows. */
    private fun textColor(main: MainActivity, text: String): Color {
        val layouts = mutableListOf<TextLayoutResult>()
        idleUntil {
            nodes(main).any { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                    node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
            }
        }
        return checkNotNull(layouts.firstOrNull()) { "no \"$text\" laid out in ${shownTexts()}" }.layoutInput.style.color
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tabs' words are read from the drawn screen
    fun `History, chosen from its tab on the bar's colour, lists the batches already processed`() {
        val main = achPayments()
        waitForTexts("December payroll")
        assertReadable(main.getString(R.string.active))
        assertReadable(main.getString(R.string.history))
        clickText(main.window.decorView, main.getString(R.string.history))
        waitForTexts("November payroll") // the bank's processed batch
    }

    @Test
    fun `a batch being created takes its name and the company chosen in its sheet`() {
        val main = achPayments()
        clickText(main.window.decorView, main.getString(R.string.create_batch))
        typeInto(main.getString(R.string.batch_name), "Bonus run")
        idleUntil { "Bonus run" in typedTexts(main) }
        assertTrue(typedTexts(main).toString(), "Bonus run" in typedTexts(main))
        clickText(main.window.decorView, main.getString(R.string.select_company))
        clickText(main.window.decorView, "Cole Bakery LLC") // the bank's companies, in the sheet
        waitForTexts("1234567890", "PPD", "PAYROLL") // its company ID, SEC code and entry description fill the form
    }

    @Test
    fun `a batch initiated on the date and from the account picked in their sheets reaches the bank and shows its confirmation`() {
        val main = achPayments()
        clickText(main.window.decorView, "December payroll")
        idleUntil { "December payroll" in barTexts(main) } // the batch names its details on the bar
        assertTrue(barTexts(main).toString(), "December payroll" in barTexts(main))
        // the details' Initiate reads on its button, not in the theme's magenta mark for a colour nobody set
        assertNotEquals(Color.Magenta, textColor(main, main.getString(R.string.initiate)))
        clickText(main.window.decorView, main.getString(R.string.initiate))
        val date = LocalDate.parse(StandInBank.bank.achEffectiveDates(CAROL, "ach-b-0001").first())
        clickText(main.window.decorView, main.getString(R.string.select_date))
        clickText(main.window.decorView, date.singleDateFormat()) // the bank's dates, in the sheet
        clickText(main.window.decorView, main.getString(R.string.select_account))
        clickShown(main) { texts -> texts.firstOrNull { it.startsWith("Business Checking") } } // the bank's offset account
        clickText(main.window.decorView, main.getString(R.string.initiate))
        typeInto(main.getString(R.string.password), "carol-pass-3") // the high-risk step asks for the password again
        clickWhenShown(main.getString(R.string.submit))
        waitForTexts(main.getString(R.string.batch_initiated))
        val batch = StandInBank.bank.achOf(CAROL).list("batches").single()
        assertEquals("Initiated" to date.toString(), batch.text("status") to batch.text("effectiveDate"))
        waitForTexts(batch.text("confirmationNumber")!!, date.singleDateFormat())
        clickText(main.window.decorView, main.getString(R.string.done)) // Done leaves the confirmation
        idleUntil { main.getString(R.string.batch_initiated) !in shownTexts() }
        assertTrue(shownTexts().toString(), main.getString(R.string.batch_initiated) !in shownTexts())
    }

    @Test
    fun `a batch's recipients show the one on hold by its icon`() {
        val main = achPayments()
        clickText(main.window.decorView, "December payroll")
        clickText(main.window.decorView, main.getString(R.string.recipients))
        idleUntil { "Dana Diaz" in shownTexts(main.window.decorView) }
        val row = main.window.decorView.views().first { it is TextView && it.text.toString() == "Dana Diaz" }
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent is RecyclerView } }
        assertEquals(R.drawable.icon_circle_close_24, shadowOf(row.findViewById<ImageView>(R.id.status_icon).drawable).createdFromResId)
    }
}
