package com.welnemex.android.aggtransfer

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import com.welnemex.android.account.standInBalance
import com.welnemex.android.account.seedWith
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.idleUntil
import com.welnemex.grip.nodes
import com.welnemex.grip.reachable
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.typeInto
import com.welnemex.grip.views
import com.welnemex.grip.waitForTexts
import com.welnemex.grip.windows
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** An immediate transfer from the start: with no scheduled transfers at the institution, the drawer's transfers make an immediate one. */
@RunWith(RobolectricTestRunner::class)
class ImmediateTransferFromStartTest {

    companion object {
        @JvmField @ClassRule val standIn = StandInBank.rule(seedWith("schedulableTransfers" to false))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the review's Confirm is read from the drawn screen
    fun drawerTransfersMoveMoneyBetweenAccounts() {
        val alice = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
        val savings = "a1000000-0000-4000-8000-000000000002"
        val before = standInBalance(alice, savings)
        val main = signInFromStart().get()
        clickDrawerItem(main, main.getString(R.string.transfers))
        clickWhenShown(main.getString(R.string.make_a_transfer))
        clickWhenShown("Everyday Checking x1234")
        typeInto(main.getString(R.string.amount), "25.00")
        clickWhenShown("Rainy Day Savings x5678")
        clickWhenShown("Immediate")
        waitForTexts(main.getString(R.string.review_transfer))
        assertReadable(main.getString(R.string.confirm))
        clickWhenShown(main.getString(R.string.confirm))
        waitForTexts(main.getString(R.string.transfer_complete))
        assertUncovered(main.getString(R.string.transfer_complete)) // the Success page's art lies beside its title
        assertEquals(before + BigDecimal("25.00"), standInBalance(alice, savings))
    }
}

/**
 * Fails unless the word [text] reads on the screen as a person sees it: the Compose content or text view that shows it is drawn, and
 * within the word's own bounds the colour farthest from the most common one (what is behind the letters) must stand out from
 * it by [ratio], WCAG's contrast ratio for large text, 3, unless normal text's, 4.5, is asked. A word drawn in its background's
 * colour, or not drawn, has ratio 1.
 */
fun assertReadable(text: String, ratio: Double = 3.0) {
    fun contrast(): Double {
        val pixels = drawnRows(text).flatten()
        val background = pixels.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key ?: Color.TRANSPARENT
        return pixels.maxOfOrNull { contrast(it, background) } ?: 1.0
    }
    idleUntil { runCatching(::contrast).getOrDefault(1.0) >= ratio } // as a person reads it: once it shows and the step's fade has ended
    val contrast = contrast()
    assertTrue("\"$text\" stands out from its background by ${"%.2f".format(contrast)}", contrast >= ratio)
}

/**
 * Fails unless the icon [more] (an overflow icon, or a spinner's arrow: its background), its most opaque pixel as drawn, stands out
 * from [bar] by WCAG's ratio for graphics, 3.
 */
fun assertOverflowIconReads(more: View, bar: Int) {
    val icon = ((more as? ImageView)?.drawable ?: more.background).toBitmap()
    val ink = (0 until icon.width * icon.height).map { icon.getPixel(it % icon.width, it / icon.width) }.maxBy { Color.alpha(it) }
    val ratio = ColorUtils.calculateContrast(ink, bar)
    assertTrue("the icon stands out from the bar by $ratio", ratio >= 3.0)
}

/**
 * Fails when a shape is drawn over the word [text]: no row of its bounds may hold a run of pixels off the background (the most
 * common colour) longer than the word is high, which no letter is.
 */
fun assertUncovered(text: String) {
    val rows = drawnRows(text)
    val background = rows.flatten().groupingBy { it }.eachCount().maxBy { it.value }.key
    val widest = rows.maxOf { row -> row.runningFold(0) { run, pixel -> if (pixel == background) 0 else run + 1 }.max() }
    assertTrue("a shape $widest pixels wide lies over \"$text\", ${rows.size} high", widest < rows.size)
}

/** The word [text] as the window's Compose content or text view that shows it is drawn: the pixels of its bounds, row by row. */
private fun drawnRows(text: String): List<List<Int>> {
    val window = windows().last { text in shownTexts(it) }
    val root = window.views().firstOrNull { it is RootForTest && text in shownTexts(it) }
    val view = root ?: window
    val bounds = if (root != null) (root as RootForTest).semanticsOwner.unmergedRootSemanticsNode.nodes()
        .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .boundsInRoot.run { Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt()) }
    else window.views().first { it is TextView && reachable(it) && it.text.toString() == text }
        .let { label -> IntArray(2).also(label::getLocationInWindow).let { (x, y) -> Rect(x, y, x + label.width, y + label.height) } }
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    return (bounds.top until bounds.bottom.coerceAtMost(bitmap.height)).map { y ->
        (bounds.left until bounds.right.coerceAtMost(bitmap.width)).map { x -> bitmap.getPixel(x, y) }
    }
}

/** The words on the bar over the screen (its title, subtitle and action words), each read as [readableTexts] reads it. */
fun barTexts(main: Activity): List<String> = readableTexts(main.findViewById(R.id.toolbar))

/**
 * The words shown under [view] (a bar, a card); fails unless each stands out from the colour behind it, the nearest fill of
 * it or a view around it (else the white page), by WCAG's contrast ratio for normal text, 4.5.
 */
fun readableTexts(view: View): List<String> =
    view.views().filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }.map {
        val behind = colourBehind(it)
        val ratio = contrast(ColorUtils.compositeColors(it.currentTextColor, behind), behind) // a see-through colour as drawn
        assertTrue("\"${it.text}\" stands out from its background by ${"%.2f".format(ratio)}", ratio >= 4.5)
        it.text.toString()
    }.toList()

/** Waits until the bar, in its own colour, reads [title] beside the navigation icon that [icon] names. */
fun assertBar(main: Activity, title: Int, icon: Int) {
    val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
    val color = TypedValue().also { main.theme.resolveAttribute(R.attr.toolbar_color, it, true) }.data
    fun bar() = listOf(runCatching { barTexts(main) }.getOrNull(), toolbar.navigationContentDescription?.toString(), (toolbar.background as? ColorDrawable)?.color)
    idleUntil { bar() == listOf(listOf(main.getString(title)), main.getString(icon), color) }
    barTexts(main) // says how little a word stands out, if it doesn't
    assertEquals(listOf(listOf(main.getString(title)), main.getString(icon), color), bar())
}

private fun colourBehind(view: View): Int = generateSequence(view) { it.parent as? View }
    .mapNotNull { (it.background as? ColorDrawable)?.color }.firstOrNull { Color.alpha(it) > 0 }
    .let { ColorUtils.compositeColors(it ?: Color.WHITE, Color.WHITE) }

private fun contrast(a: Int, b: Int): Double =
    listOf(luminance(a), luminance(b)).sorted().let { (dark, light) -> (light + 0.05) / (dark + 0.05) }

private fun luminance(color: Int): Double =
    listOf(Color.red(color), Color.green(color), Color.blue(color)).map { it / 255.0 }
        .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
        .let { (r, g, b) -> 0.2126 * r + 0.7152 * g + 0.0722 * b }
