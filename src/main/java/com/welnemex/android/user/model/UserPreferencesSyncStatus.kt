/*
 * NONE marks preferences in sync; UPDATED marks an unsent local change.
 */
package com.welnemex.android.user.model

enum class UserPreferencesSyncStatus {
    NONE,
    UPDATED
}
