package com.welnemex.android.signin.network

/** A new username, as the sign-in's username change and its check take it. */
data class UsernameBody(val username: String)
