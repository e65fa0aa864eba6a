package com.welnemex.android.message.view

/**
 * The details pane shows the start-a-conversation screen.
 */
object StartAConversation
