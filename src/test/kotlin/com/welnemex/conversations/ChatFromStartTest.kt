package com.welnemex.conversations

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.example.conversations.R
import com.welnemex.android.message.view.MessageListFragment
import com.welnemex.android.message.view.WelnemexMobileConversationsFragment
import com.welnemex.conversations.sync.model.ServerConnectionStatus
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import com.welnemex.grip.GripApplication
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.scrollTo
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.kodein.di.direct
import org.kodein.di.generic.instance

/** The device's network reaches the internet (Robolectric's has no such capability), as the chat's sync asks. */
internal fun goOnline() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val online = ShadowNetworkCapabilities.newInstance()
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
}

/**
 * Secure chat as a person reaches it after signing in: the drawer's Messages, then the conversation
 * (job 56), whose new messages reach the bank and whose agent answers arrive while it is open
 * (job 78, the websocket).
 */
@RunWith(RobolectricTestRunner::class)
class ChatFromStartTest {

    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    /** Signs in and opens the seeded conversation from the message center. */
    private fun openConversation(): MainActivity {
        val main = signInFromStart().get()
        goOnline()
        clickDrawerItem(main, "Messages")
        idleUntil { currentScreen(main) is MessageListFragment && currentScreen(main)?.view != null }
        val list = currentScreen(main)!!.requireView().findViewById<RecyclerView>(com.welnemex.android.message.R.id.recycler_view)
        // its row in the list shows its newest text
        val newest = conversationTexts().last()
        scrollTo(list, newest)
        clickText(list, newest)
        idleUntil { (currentScreen(main) as? WelnemexMobileConversationsFragment)?.view?.findViewById<EditText>(R.id.input) != null }
        return main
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
        assertTrue(shownTexts(screen).toString(), conversationTexts().last() in shownTexts(screen))

        screen.findViewById<EditText>(R.id.input).setText("Can I raise my limit?")
        screen.findViewById<android.view.View>(R.id.send).performClick()
        idleUntil(20_000) { "Can I raise my limit?" in conversationTexts() }

        assertTrue(conversationTexts().toString(), "Can I raise my limit?" in conversationTexts())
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
    }
}
