package com.welnemex.android.signin.network

/** The task step choosing how an institution delivers its one-time code. */
data class NetworkSelectLoginOption(val optionId: String) {
    val type = "SelectLoginOption"
}
