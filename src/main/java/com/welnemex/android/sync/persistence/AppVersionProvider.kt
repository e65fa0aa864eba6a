package com.welnemex.android.sync.persistence

/** Gives the installed app's version code, compared against the institution's minimum. */
interface AppVersionProvider {
    val currentAppVersion: Int
}
