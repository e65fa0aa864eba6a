package com.welnemex.android.misnap

/** Which side of a check the camera captures. */
enum class CheckSide {
    FRONT,
    BACK,
}
