package com.welnemex.conversations

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.KeyEvent
import android.widget.EditText
import androidx.camera.view.CameraView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.example.conversations.R
import com.welnemex.android.aggtransfer.barTexts
import com.welnemex.android.message.view.MessageListFragment
import com.welnemex.android.message.view.WelnemexMobileConversationsFragment
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.conversations.sync.model.ServerConnectionStatus
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import com.welnemex.grip.GripApplication
import com.welnemex.grip.SIGN_IN_PASSCODE
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.activity.PasscodeActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.currentScreen
import com.welnemex.grip.enterDigit
import com.welnemex.grip.idleUntil
import com.welnemex.grip.nextStartedActivity
import com.welnemex.grip.openMain
import com.welnemex.grip.reachable
import com.welnemex.grip.scrollTo
import com.welnemex.grip.shell.tapNotification
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.slideDrawer
import com.welnemex.grip.tap
import com.welnemex.grip.tapMenuRow
import com.welnemex.grip.views
import com.welnemex.grip.waitForTexts
import com.welnemex.grip.windows
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.joda.time.LocalDate

/** The device's network reaches the internet (Robolectric's has no such capability), as the chat's sync asks. */
internal fun goOnline() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val online = ShadowNetworkCapabilities.newInstance()
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
}

/** Presses and lets go of back, as the device hands it to [dispatch] (a window's, a dialog's or the activity's). */
internal fun pressBack(dispatch: (KeyEvent) -> Boolean) =
    listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { dispatch(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }

/** Opens the sheet of the bar's Photo, as a person does: +, then Photo. */
internal fun photoSheet(screen: android.view.View): android.view.View {
    screen.findViewById<android.view.View>(R.id.show_attachments).performClick()
    val bottomBar = screen.findViewById<RecyclerView>(R.id.bottom_bar)
    idleUntil { bottomBar.findViewHolderForAdapterPosition(0) != null }
    bottomBar.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<android.view.View>(R.id.choose_photo) != null }
    return ShadowDialog.getLatestDialog().window!!.decorView
}

/**
 * Secure chat as a person reaches it after signing in: the drawer's Messages, then the conversation,
 * whose new messages and pictures reach the bank and whose agent answers arrive while it or
 * the message list is open (the websocket).
 */
@RunWith(RobolectricTestRunner::class)
class ChatFromStartTest {

    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    /** Signs in and opens the seeded conversation from the message center. */
    private fun openConversation(app: ActivityController<MainActivity> = signInFromStart()): MainActivity {
        val main = app.get()
        goOnline()
        clickDrawerItem(main, "Messages")
        slideDrawer(main, main.navigationDrawerView, open = false)
        idleUntil { currentScreen(main) is MessageListFragment && currentScreen(main)?.view != null }
        val list = currentScreen(main)!!.requireView().findViewById<RecyclerView>(com.welnemex.android.message.R.id.recycler_view)
        // its row in the list shows its newest text
        val newest = conversationTexts().last()
        scrollTo(list, newest)
        clickText(list, newest)
        idleUntil { (currentScreen(main) as? WelnemexMobileConversationsFragment)?.view?.findViewById<EditText>(R.id.input) != null }
        return main
    }

    /** The names of the files the user sent in the conversation's history at the bank. */
    private fun sentFiles(): List<String> {
        val bank = StandInBank.bank
        return synchronized(bank) { bank.conversations.getValue("cv-0001") }.getValue("history").jsonArray
            .mapNotNull { (it.jsonObject.values.single() as JsonObject).takeIf { "CONSUMER" in "${it["userId"]}" }?.get("fileName")?.jsonPrimitive?.content }
    }

    private fun conversationTexts(): List<String> {
        val bank = StandInBank.bank
        val history = synchronized(bank) { bank.conversations.getValue("cv-0001") }.getValue("history").jsonArray
        return history.mapNotNull { (it.jsonObject.values.single() as JsonObject)["text"]?.jsonPrimitive?.content }
    }

    @Test
    fun aConversationOpensFromTheMessagesAndAMessageSentReachesTheBank() {
        val main = openConversation()
        val screen = currentScreen(main)!!.requireView()
        idleUntil { conversationTexts().last() in shownTexts(screen) }
        assertTrue(shownTexts(screen).toString(), conversationTexts().last() in shownTexts(screen))

        screen.findViewById<EditText>(R.id.input).setText("Can I raise my limit?")
        screen.findViewById<android.view.View>(R.id.send).performClick()
        idleUntil(20_000) { "Can I raise my limit?" in conversationTexts() }

        assertTrue(conversationTexts().toString(), "Can I raise my limit?" in conversationTexts())
    }

    /** On a device java.io.tmpdir is the app's cache directory, whose files its provider serves; a test that sets it so has it back after. */
    private val tmpdir = System.getProperty("java.io.tmpdir")

    @After
    fun restoreTmpdir() {
        System.setProperty("java.io.tmpdir", tmpdir)
    }

    @Test
    fun aPictureChosenOnThePhotoSheetIsSentToTheBank() {
        System.setProperty("java.io.tmpdir", RuntimeEnvironment.getApplication().cacheDir.path)
        val main = openConversation()
        // a picture of the device's, which its provider serves as a content uri
        val picture = File(main.cacheDir, "picked/beach.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(7, 8, 9)) }
        val uri = FileProvider.getUriForFile(main, "${main.packageName}.attachment.provider", picture)
        val screen = currentScreen(main)!!.requireView()
        photoSheet(screen).findViewById<android.view.View>(R.id.choose_photo).performClick()
        val picker = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        idleUntil { "beach.jpg" in shownTexts(screen) }

        screen.findViewById<EditText>(R.id.input).setText("Here is the receipt.")
        screen.findViewById<android.view.View>(R.id.send).performClick()
        idleUntil(20_000) { "beach.jpg" in sentFiles() }

        assertEquals(listOf("beach.jpg"), sentFiles())

        // the sent picture opens on a tap, on a screen of its own, and back returns to the conversation, its bar as it was
        val bar = barTexts(main)
        val messages = screen.findViewById<RecyclerView>(R.id.messages)
        var sent: android.view.View? = null
        idleUntil(20_000) {
            messages.views().firstOrNull { it.id == R.id.inlined_image && it.hasOnClickListeners() && it.getGlobalVisibleRect(Rect()) }
                .also { sent = it } != null || false.also { messages.scrollBy(0, messages.height / 2) }
        }
        val image = checkNotNull(sent) { "no sent picture in ${shownTexts(screen)}" }
        // drawn at a size a person sees and taps, not a sliver
        val min = 48 * main.resources.displayMetrics.density
        assertTrue("the sent picture is ${image.width} x ${image.height} px", image.width >= min && image.height >= min)
        tap(image)
        val shown = { main.window.decorView.views().any { it.id == R.id.image_details && reachable(it) } }
        idleUntil(done = shown)
        assertTrue(shownTexts(main.window.decorView).toString(), shown())
        // its Share hands the picture on through the app's provider
        val share = { main.toolbar.views().firstOrNull { it.contentDescription == "Share image" && reachable(it) } }
        idleUntil { share() != null }
        tap(checkNotNull(share()) { "no Share in ${shownTexts(main.toolbar)}" })
        val shared = shadowOf(main.application).nextStartedActivity?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.data
        assertEquals("the toast says ${ShadowToast.getTextOfLatestToast()}", "content://${main.packageName}.attachment.provider", "${shared?.scheme}://${shared?.authority}")
        assertArrayEquals(byteArrayOf(7, 8, 9), main.contentResolver.openInputStream(shared!!)!!.use { it.readBytes() })
        pressBack(main::dispatchKeyEvent)
        idleUntil { currentScreen(main) is WelnemexMobileConversationsFragment && barTexts(main) == bar }
        assertEquals(bar, barTexts(main))
        idleUntil { reachable(currentScreen(main)!!.requireView().findViewById(R.id.input)) }
        assertTrue(reachable(currentScreen(main)!!.requireView().findViewById(R.id.input)))
        tap(main.toolbar.views().first { it.contentDescription == "More options" })
        waitForTexts("Info", "Archive")
        // back closes it
        pressBack(windows().last()::dispatchKeyEvent)
        idleUntil { "Archive" !in shownTexts() }
        agentAnswers(main, "Thanks, we have the picture.")
    }

    /** Take photo on the sheet opens the camera behind the bar; the photo taken, attached, is sent to the bank. */
    @Test
    fun aPhotoTakenWithTheCameraIsSentToTheBank() {
        val main = openConversation()
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        val screen = currentScreen(main)!!.requireView()
        tap(photoSheet(screen).findViewById(R.id.take_photo))
        idleUntil { screen.findViewById<android.view.View>(R.id.shutter)?.let(::reachable) == true }
        val camera = screen.findViewById<android.view.View>(R.id.camera)
        assertTrue("the camera under the bar", reachable(camera) && IntArray(2).also(camera::getLocationInWindow)[1] == 0 && !main.toolbar.isShown)

        CameraView.images.add(byteArrayOf(4, 5, 6))
        tap(screen.findViewById(R.id.shutter))
        idleUntil { screen.findViewById<android.view.View>(R.id.attach)?.let(::reachable) == true }
        tap(screen.findViewById(R.id.attach))
        idleUntil { "photo.jpg" in shownTexts(screen) && main.toolbar.isShown }
        // the conversation's rows start below the bar again
        val top = { IntArray(2).also(screen.findViewById<RecyclerView>(R.id.messages)::getLocationInWindow)[1] }
        val barEnd = IntArray(2).also(main.toolbar::getLocationInWindow)[1] + main.toolbar.height
        idleUntil { top() >= barEnd }
        assertTrue("the rows start at ${top()}, the bar ends at $barEnd", top() >= barEnd)
        tap(screen.findViewById(R.id.send))
        idleUntil(20_000) { "photo.jpg" in sentFiles() }

        assertTrue(sentFiles().toString(), "photo.jpg" in sentFiles())
        agentAnswers(main, "Thanks, we have the photo.")
    }

    /** An agent's file downloads on a tap on its row, and Open then hands it on through the app's provider. */
    @Test
    fun anAgentsFileDownloadsAndOpens() {
        System.setProperty("java.io.tmpdir", RuntimeEnvironment.getApplication().cacheDir.path)
        val main = openConversation()
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = currentScreen(main)!!.requireView()
        val bank = StandInBank.bank
        val alice = synchronized(bank) { bank.conversations.getValue("cv-0001") }.getValue("userId").jsonPrimitive.content
        bank.addAttachment(alice, "cv-0001", "at-agent-0001", "card-terms.pdf", "application/pdf", byteArrayOf(1, 2, 3), "agent-0001")
        idleUntil(20_000) { "card-terms.pdf" in shownTexts(screen) }
        clickText(screen, "Download")
        idleUntil(20_000) { "Open" in shownTexts(screen) }
        assertTrue(shownTexts(screen).toString(), "Open" in shownTexts(screen))
        clickText(screen, "Open")
        val opened = nextStartedActivity().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.data
        assertEquals("content://${main.packageName}.attachment.provider", "${opened?.scheme}://${opened?.authority}")
        assertArrayEquals(byteArrayOf(1, 2, 3), main.contentResolver.openInputStream(opened!!)!!.use { it.readBytes() })
        agentAnswers(main, "Those are the card's terms.")
    }

    /** Sends [text] from the open conversation; the bank holds it once, after a wait in which a second send would reach it. */
    private fun sendsOnce(main: MainActivity, text: String) {
        val screen = currentScreen(main)!!.requireView()
        screen.findViewById<EditText>(R.id.input).setText(text)
        tap(screen.findViewById(R.id.send))
        idleUntil(20_000) { text in conversationTexts() }
        idleUntil(3_000) { false }

        assertEquals(conversationTexts().toString(), 1, conversationTexts().count { it == text })
    }

    /** A push tapped while the app runs makes a second MainActivity; a message sent then reaches the bank once. */
    @Test
    fun aMessageSentAfterATappedPushReachesTheBankOnce() {
        signInFromStart()
        goOnline()
        val main = openMain(tapNotification("type" to "Conversation", "userId" to "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f", "conversationId" to "cv-0001")).get()
        idleUntil { (currentScreen(main) as? WelnemexMobileConversationsFragment)?.view?.findViewById<EditText>(R.id.input) != null }
        sendsOnce(main, "Credit, please raise it.")

        // the agent's answer still arrives live, in the open conversation and in Messages' list
        agentAnswers(main, "We raised it to 5,000.")
        pressBack(main::dispatchKeyEvent)
        clickDrawerItem(main, "Messages")
        idleUntil { currentScreen(main) is MessageListFragment && currentScreen(main)?.view != null }
        idleUntil { "We raised it to 5,000." in shownTexts(currentScreen(main)!!.requireView()) }
        assertTrue(shownTexts(currentScreen(main)!!.requireView()).toString(), "We raised it to 5,000." in shownTexts(currentScreen(main)!!.requireView()))
    }

    /** Sign out makes a second MainActivity and the passcode's unlock starts the chat again; each message sent reaches the bank once. */
    @Test
    fun aMessageSentAfterSigningOutAndInReachesTheBankOnce() {
        val first = signInFromStart()
        sendsOnce(openConversation(first), "Before signing out.")
        pressBack(first.get()::dispatchKeyEvent)
        clickDrawerItem(first.get(), "Sign out")
        val app = openMain(nextStartedActivity())
        first.pause().stop().destroy() // the relaunch clears the task
        val passcode = Robolectric.buildActivity(PasscodeActivity::class.java, nextStartedActivity()).setup()
        SIGN_IN_PASSCODE.forEach { enterDigit(passcode.get().window.decorView, it) }
        idleUntil { passcode.get().isFinishing }
        sendsOnce(openConversation(app), "After signing in again.")
        agentAnswers(app.get(), "Welcome back.")
    }

    /** The phone turns while the conversation is open (the activity is made again); a message sent then reaches the bank once. */
    @Test
    fun aMessageSentAfterThePhoneTurnsReachesTheBankOnce() {
        val turned = signInFromStart()
        openConversation(turned)
        // the phone turns: the activity is made again, and shown as a device shows it
        RuntimeEnvironment.setQualifiers("+land")
        turned.configurationChange().visible()
        val main = turned.get()
        idleUntil { (currentScreen(main) as? WelnemexMobileConversationsFragment)?.view?.findViewById<EditText>(R.id.input)?.let(::reachable) == true }
        sendsOnce(main, "Sent after the turn.")
        agentAnswers(main, "We have it once.")
    }

    /** The agent answers [text], which the conversation's row shows again, and it shows in the open conversation. */
    private fun agentAnswers(main: MainActivity, text: String) {
        StandInBank.bank.agentSays("cv-0001", "agent-0001", text)
        idleUntil(20_000) { text in shownTexts(currentScreen(main)!!.requireView()) }
        assertTrue(shownTexts(currentScreen(main)!!.requireView()).toString(), text in shownTexts(currentScreen(main)!!.requireView()))
    }

    /**
     * In a conversation: +, the bar's Account, an account on its sheet, and the sheet closed leave it on the message;
     * a transaction and a payment chosen likewise show beside it, the payment's date as the app writes dates.
     */
    @Test
    fun anAccountChosenFromTheBarIsAttachedToTheMessage() {
        val main = openConversation()
        val screen = currentScreen(main)!!.requireView()
        val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        val bar = screen.findViewById<RecyclerView>(R.id.bottom_bar)
        for ((noun, row) in listOf("Account" to "Everyday Checking", "Transaction" to "Corner Grocery", "Payment" to "Electric")) {
            if (noun !in shownTexts(bar)) tap(screen.findViewById(R.id.show_attachments))
            clickText(bar, noun)
            idleUntil { sheet()?.let { row in shownTexts(it) } == true }
            clickText(sheet()!!, row)
            // back closes it
            pressBack(ShadowDialog.getLatestDialog()::dispatchKeyEvent)
            idleUntil { sheet() == null }
            assertTrue("the sheet stays open", sheet() == null)
        }

        val chips = screen.findViewById<RecyclerView>(R.id.chips_container)
        val titles = listOf("Everyday Checking", "Corner Grocery", "Electric")
        idleUntil { shownTexts(chips).containsAll(titles) }
        assertTrue(shownTexts(screen).toString(), shownTexts(chips).containsAll(titles))
        // each chip starts on the screen, with a size, apart from the one before it
        assertTrue((0 until chips.childCount).map { chips.getChildAt(it) }.all { it.width > 0 && it.height > 0 && it.left < chips.width })
        assertTrue((1 until chips.childCount).all { chips.getChildAt(it).left > chips.getChildAt(it - 1).right })
        val dates = listOf("2026-12-05", "2026-12-08").map { DateFormatUtil.getSingleDateFormat(LocalDate.parse(it)) }
        assertTrue(shownTexts(chips).toString(), shownTexts(chips).any { it in dates })
    }

    @Test
    fun theMessageListShowsAnAgentsAnswerAsItArrives() {
        val main = signInFromStart().get()
        goOnline()
        clickDrawerItem(main, "Messages")
        idleUntil { currentScreen(main) is MessageListFragment && currentScreen(main)?.view != null }
        val list = currentScreen(main)!!.requireView().findViewById<RecyclerView>(com.welnemex.android.message.R.id.recycler_view)
        // the message list keeps the chat's socket open
        val socket = (RuntimeEnvironment.getApplication() as GripApplication).kodein.direct.instance<ConversationsWebSocket>()
        idleUntil(20_000) { runBlocking { socket.onConnectionStatusChange().first() } == ServerConnectionStatus.Connected }

        StandInBank.bank.agentSays("cv-0001", "agent-0001", "Your new card is on its way.")
        idleUntil(20_000) { "Your new card is on its way." in shownTexts(list) }

        assertTrue(shownTexts(list).toString(), "Your new card is on its way." in shownTexts(list))
    }

    @Test
    fun anAgentsAnswerShowsInTheOpenConversation() {
        val main = openConversation()
        // the chat's socket opens while a conversation is shown
        val socket = (RuntimeEnvironment.getApplication() as GripApplication).kodein.direct.instance<ConversationsWebSocket>()
        idleUntil(20_000) { runBlocking { socket.onConnectionStatusChange().first() } == ServerConnectionStatus.Connected }

        StandInBank.bank.agentSays("cv-0001", "agent-0001", "We raised it to 5,000.")
        idleUntil(20_000) { "We raised it to 5,000." in shownTexts(currentScreen(main)!!.requireView()) }

        assertTrue(shownTexts(currentScreen(main)!!.requireView()).toString(),
            "We raised it to 5,000." in shownTexts(currentScreen(main)!!.requireView()))

        // the toolbar's overflow holds Info, which opens the sheet of the agents who joined
        tap(main.toolbar.views().first { it.contentDescription == "More options" })
        waitForTexts("Info", "Archive")
        tapMenuRow("Info")
        val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { shownTexts(it.window!!.decorView) }.orEmpty() }
        idleUntil { sheet().any { "Sam" in it } }
        assertTrue(sheet().toString(), sheet().any { "Sam" in it })
        // back closes it
        pressBack(ShadowDialog.getLatestDialog()::dispatchKeyEvent)
        idleUntil { sheet().isEmpty() }
    }
}
