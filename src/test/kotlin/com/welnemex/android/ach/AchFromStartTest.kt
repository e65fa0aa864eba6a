package com.welnemex.android.ach

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.idleUntil
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.typeInto
import com.welnemex.grip.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** ACH batches (job 46), reached from the app's start: carol signs in, then the drawer's ACH payments lead on. */
@RunWith(RobolectricTestRunner::class)
class AchFromStartTest {

    companion object {
        @JvmField @ClassRule val standIn = StandInBank.rule()
    }

    private fun achPayments(): MainActivity = signInFromStart("carol", "carol-pass-3").get().also { main ->
        clickDrawerItem(main, main.getString(R.string.payments))
        clickText(main.navigationDrawerView, main.getString(R.string.ach_payments))
    }

    /** The texts typed into the Compose fields that [main] shows. */
    private fun typedTexts(main: MainActivity): List<String> = main.window.decorView.views().filterIsInstance<RootForTest>()
        .flatMap { root -> generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten() }
        .mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }.toList()

    @Test
    fun `a new batch's screen opens from the list and takes the batch's name`() {
        val main = achPayments()
        clickText(main.window.decorView, main.getString(R.string.create_batch))
        typeInto(main.getString(R.string.batch_name), "Bonus run")
        idleUntil { "Bonus run" in typedTexts(main) }
        assertTrue(typedTexts(main).toString(), "Bonus run" in typedTexts(main))
    }

    @Test
    fun `a batch's initiate screen opens from its details`() {
        val main = achPayments()
        clickText(main.window.decorView, "December payroll")
        clickText(main.window.decorView, main.getString(R.string.initiate))
        idleUntil { main.getString(R.string.select_account) in shownTexts(main.window.decorView) }
        assertTrue(shownTexts(main.window.decorView).containsAll(listOf("December payroll", main.getString(R.string.select_date))))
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
