package com.welnemex.android.signin.network

import com.welnemex.android.signin.model.LoginOption

/** The delivery channel chosen for a sign-in's one-time code. */
data class NetworkLoginChannelSelection(val channelId: String)

fun LoginOption.toNetworkChannelSelection(): NetworkLoginChannelSelection = NetworkLoginChannelSelection(channelId = id)
