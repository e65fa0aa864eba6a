package com.welnemex.android.message.network

/** The read mark of one message, as the server takes it. */
data class NetworkMessageReadBody(val read: Boolean)
