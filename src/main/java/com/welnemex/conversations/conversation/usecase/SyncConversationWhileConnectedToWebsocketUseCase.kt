package com.welnemex.conversations.conversation.usecase

import com.welnemex.android.utils.UseCase
import com.welnemex.conversations.sync.ScreenRegistry

/**
 * While a conversation is on screen the sync layer keeps the websocket open, so the conversation
 * gets new elements as they arrive. [clear] tells the registry the screen has gone.
 */
class SyncConversationWhileConnectedToWebsocketUseCase(
    private val screenRegistry: ScreenRegistry,
) : UseCase {
    private var registration: ScreenRegistry.Registration? = null

    fun execute() {
        if (registration == null) {
            registration = ScreenRegistry.Registration().also(screenRegistry::registerOnScreen)
        }
    }

    override fun isCleared(): Boolean = registration == null

    override fun clear() {
        registration?.let(screenRegistry::registerOffScreen)
        registration = null
    }
}
