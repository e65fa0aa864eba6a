package com.welnemex.android.ensenta.model

/**
 * Where to load the front and back check images, and the header those requests carry.
 */
data class DepositItemImages(
    val front: String,
    val back: String,
    val timeZoneHeader: Pair<String, String>
)
