package com.welnemex.android.ensenta.common.view

/**
 * Which side of a check an image shows.
 */
enum class CheckSide {
    Front,
    Back
}
