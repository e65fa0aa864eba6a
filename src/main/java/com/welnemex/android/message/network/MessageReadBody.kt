package com.welnemex.android.message.network

/** The read mark of a message, as the message update sends it. */
data class MessageReadBody(val read: Boolean)
