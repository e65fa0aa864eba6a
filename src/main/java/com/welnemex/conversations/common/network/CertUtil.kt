package com.welnemex.conversations.common.network

/**
 * The app's certificate pins serve the conversations hosts too.
 */
typealias CertUtil = com.welnemex.android.network.CertUtil
