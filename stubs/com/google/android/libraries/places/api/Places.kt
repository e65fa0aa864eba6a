// Stand-in for the Google Places SDK's Places (the served places 6.x has no initialize(Context, String)):
// remembers that it was set up, and with which key.
package com.google.android.libraries.places.api

import android.content.Context

object Places {

    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null
}
