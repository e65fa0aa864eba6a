package com.welnemex.android.network.conversion

import kotlinx.serialization.json.Json

object WelnemexJsonBuilder {
    /**
     * The Json used for every API body. Fields the app does not know are skipped, and an unknown
     * enum value or a null for a non-null field falls back to the property's default.
     */
    val sharedJson: Json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }
}
