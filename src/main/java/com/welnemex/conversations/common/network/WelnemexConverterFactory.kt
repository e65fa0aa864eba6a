package com.welnemex.conversations.common.network

/**
 * The conversations API bodies are JSON read and written with Gson, as the app's own converter does.
 */
typealias WelnemexConverterFactory = com.welnemex.android.network.WelnemexConverterFactory
