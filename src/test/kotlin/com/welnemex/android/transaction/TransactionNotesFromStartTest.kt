package com.welnemex.android.transaction

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import bankserver.text
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.idleUntil
import com.welnemex.grip.reachable
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.tap
import com.welnemex.grip.tapMenuRow
import com.welnemex.grip.typeInto
import com.welnemex.grip.views
import com.welnemex.grip.waitForTexts
import com.welnemex.grip.windows
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Transaction notes from the start: a note, then tags, then an image added to a transaction show on its details once each
 * dialog has closed, and each later edit keeps the earlier ones at the bank; a check's tile shows its picture, and the
 * add tile beside a transaction's images shows and offers the photo choices; a photo taken, twice, reaches the bank and
 * brings the details back with no choice over them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // the transactions below the account's header on the screen
class TransactionNotesFromStartTest {

    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    /** Waits until the dialogs over the details have closed, then until the details show [texts]. */
    private fun detailsShow(vararg texts: String) {
        idleUntil { windows().size == 1 }
        waitForTexts(*texts)
    }

    /** The view [id] of the details' image tiles, once it shows. */
    private fun tile(id: Int): View {
        fun find() = windows().last().views().firstOrNull { it.id == R.id.transaction_images }?.views()?.firstOrNull { it.id == id && it.isShown }
        idleUntil { find() != null }
        return checkNotNull(find()) { "no tile in the details" }
    }

    @Test
    fun aNoteTagsAndAnImageAddedToATransactionShowOnItsDetailsAndStayAtTheBank() {
        // a check at the bank, whose image the bank holds
        StandInBank.bank.transactions.replaceAll { if (it.text("id") == "t-0003") JsonObject(it + ("checkNumber" to JsonPrimitive("1042"))) else it }
        val main = signInFromStart().get()
        clickDrawerItem(main, "Accounts")
        clickWhenShown("Everyday Checking")
        clickWhenShown(main.getString(R.string.transactions))
        clickWhenShown("City Power and Light")
        val check = tile(R.id.image) as ImageView
        assertTrue("the check's tile shows no picture", reachable(check) && check.drawable != null)
        main.onBackPressedDispatcher.onBackPressed()
        clickWhenShown("Corner Grocery")
        clickWhenShown(main.getString(R.string.add_notes))
        typeInto(main.getString(R.string.notes), "Food for the week")
        clickWhenShown(main.getString(R.string.save))
        detailsShow("Food for the week")

        clickWhenShown(main.getString(R.string.add_tags))
        clickWhenShown(main.getString(R.string.add_a_tag))
        typeInto(main.getString(R.string.new_tag), "Groceries")
        clickWhenShown(main.getString(R.string.ok))
        clickWhenShown(main.getString(R.string.save))
        detailsShow("Food for the week", "Groceries")

        // an image picked from the device's pictures
        clickWhenShown(main.getString(R.string.add_images))
        idleUntil { windows().last().views().any { it is ListView && it.childCount > 1 } }
        windows().last().views().filterIsInstance<ListView>().first().let { it.performItemClick(it.getChildAt(1), 1, 1) }
        val picture = Uri.parse("content://media/picked/receipt.png")
        shadowOf(main.contentResolver).registerInputStream(picture, ByteArrayInputStream(receipt()))
        val pick = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        detailsShow(main.getString(R.string.images), "Food for the week", "Groceries")

        val atTheBank = StandInBank.bank.transactions.first { it.text("id") == "t-0001" }
        assertEquals("Food for the week", atTheBank.text("notes"))
        assertEquals(JsonArray(listOf(JsonPrimitive("Groceries"))), atTheBank["tags"])
        assertEquals(1, (atTheBank["userImageIds"] as JsonArray).size)

        // the add tile beside the image, where a person sees to add another
        val add = tile(R.id.add_image) as ImageView
        assertTrue("the add tile shows no picture", reachable(add) && add.drawable != null)
        tap(add.parent as View)
        waitForTexts(main.getString(R.string.take_a_photo), main.getString(R.string.choose_from_gallery))
    }

    @Test
    fun aPhotoTakenForATransactionReachesTheBankAndLeavesNoChoiceOverItsDetails() {
        val main = signInFromStart("bob", "bob-pass-2").get()
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA) // as the person allowed the camera
        clickDrawerItem(main, "Accounts")
        clickWhenShown("Checking")
        clickWhenShown(main.getString(R.string.transactions))
        clickWhenShown("Bookshop")
        takeAPhoto(main, 1) { clickWhenShown(main.getString(R.string.add_images)) }
        takeAPhoto(main, 2) { tap(tile(R.id.add_image).parent as View) } // the add tile beside the first photo
    }

    /**
     * Opens the photo choice by [open], takes a photo and uses it as a person does, then checks that the bank holds
     * [photos] of the transaction's and that its details, back, stay with no window over them.
     */
    private fun takeAPhoto(main: MainActivity, photos: Int, open: () -> Unit) {
        open()
        tapMenuRow(main.getString(R.string.take_a_photo))
        var camera: Intent? = null // the camera's, past the activity that sign-in started
        idleUntil { shadowOf(main).nextStartedActivityForResult?.intent?.takeIf { it.action == MediaStore.ACTION_IMAGE_CAPTURE }.also { camera = it } != null }
        shadowOf(main).receiveResult(checkNotNull(camera) { "no camera started" }, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)))
        clickWhenShown(main.getString(R.string.use_photo))
        fun atTheBank() = synchronized(StandInBank.bank) { StandInBank.bank.transactions.first { it.text("id") == "t-0006" }["userImageIds"] as JsonArray }.size
        fun detailsBack() = windows().first().views().any { it.id == R.id.add_image && it.isShown }
        idleUntil(20_000) { atTheBank() == photos && detailsBack() }
        assertEquals(photos, atTheBank())
        assertTrue("the details aren't back: ${shownTexts()}", detailsBack())
        idleUntil(2_000) { false } // a while, in which a choice left over would show again
        assertEquals("windows over the details: ${shownTexts()}", 1, windows().size)
    }

    /** A picture of a receipt, as the device's pictures hand it over. */
    private fun receipt(): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()
}
