/*
 * Marks a profile update that succeeded, with nothing more returned.
 */
package com.welnemex.android.user.network

object UserProfileSuccess
