package com.welnemex.android.sync.model

/** A move to another app: its message, the Android app to move to and how hard it blocks. */
data class Migration(
    val message: String,
    val androidApp: String,
    val blockLevel: String?
)
