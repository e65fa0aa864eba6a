package com.welnemex.android.institution.model

/** Whether the institution offers Zelle; NONE when the server names no Zelle ability. */
enum class ZelleAbility {
    NONE,
    ENABLED;

    fun isEnabled(): Boolean = this != NONE
}
