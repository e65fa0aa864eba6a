package com.welnemex.grip.user.enrollment

/**
 * State transforms of the enrollment user lookup.
 */
object UserLookupStateUpdates {

    /** Nothing typed, nothing running, no error. */
    fun initialState(): SignInUserLookupModelState = SignInUserLookupModelState()
}
