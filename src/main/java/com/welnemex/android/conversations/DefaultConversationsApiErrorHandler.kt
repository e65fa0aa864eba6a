package com.welnemex.android.conversations

import com.welnemex.android.network.event.AccountLockedEvent
import com.welnemex.android.network.event.PasswordExpiredEvent
import com.welnemex.android.network.event.UnauthorizedEvent
import com.welnemex.android.utils.GripBus
import com.welnemex.conversations.common.network.ConversationsApiErrorHandler

/**
 * Turns the conversations API's sign-in failures into the same bus events the app's own API
 * errors post.
 */
class DefaultConversationsApiErrorHandler(private val bus: GripBus) : ConversationsApiErrorHandler {
    override fun onUserUnauthorized() {
        bus.postToMainThread(UnauthorizedEvent())
    }

    override fun onUserAccountLocked() {
        bus.postToMainThread(AccountLockedEvent())
    }

    override fun onUserPasswordExpired() {
        bus.postToMainThread(PasswordExpiredEvent())
    }
}
