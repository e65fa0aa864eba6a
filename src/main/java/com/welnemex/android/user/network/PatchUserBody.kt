package com.welnemex.android.user.network

/** Changes the user's preferred name; an empty name removes it. */
data class PatchUserBody(val preferredName: String)
