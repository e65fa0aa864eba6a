package com.welnemex.grip.module

import com.welnemex.grip.di.UserSessionComponent

/**
 * Hands out the session component of one local user when asked, so objects built inside that
 * session can reach it without holding it while the session is still being built.
 */
fun interface ComponentProvider {
    fun get(): UserSessionComponent
}
