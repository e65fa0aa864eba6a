/*
 * Two interfaces give the credentials screen only its slice of a larger sign-in view model. The
 * view state exposes a SignInEnrollmentCredentialsModelState, and the view model exposes the
 * callbacks the screen sends for typing, toggling rule lists, Next and the error banner.
 */
package com.welnemex.grip.user.enrollment

import com.welnemex.android.common.ui.NonNullMutableLiveData

interface SignInEnrollmentCredentialsViewState {
    val enrollmentCredentialsState: SignInEnrollmentCredentialsModelState
}

/**
 * Narrows the sign-in view model to choosing the new user's username and password.
 */
interface SignInEnrollmentCredentialsViewModel {
    /**
     * The out projection lets an implementer publish a LiveData of its own wider state type, as
     * long as that type implements this view state.
     */
    val viewState: NonNullMutableLiveData<out SignInEnrollmentCredentialsViewState>
    fun onEnrollmentCredentialsErrorAcknowledged()
    fun onEnrollmentCredentialsUsernameUpdated(username: String)
    fun onEnrollmentCredentialsPasswordUpdated(password: String)
    fun onEnrollmentCredentialsNextClicked()
    fun onEnrollmentCredentialsUsernameRulesToggled()
    fun onEnrollmentCredentialsPasswordRulesToggled()
}
