package com.welnemex.android.transaction.presentation.images

/**
 * The side of a check image that is shown.
 */
enum class Side {
    FRONT,
    BACK,
}
