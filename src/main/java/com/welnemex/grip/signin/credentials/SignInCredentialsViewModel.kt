/*
 * Declares what the credentials screen reads from the sign-in view model and what it calls on it.
 * It observes viewState to render the screen, launchUrl for addresses to open, and
 * startIntentForCredentialsRetrieval for saved credentials. It reports each tap, text change and
 * dialog answer through one method per event.
 */
package com.welnemex.grip.signin.credentials

import android.app.Activity
import androidx.lifecycle.LiveData
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.ResolvableApiException

/**
 * Narrows the sign-in view model to the credentials screen: typing, submitting, the forgot and
 * feedback dialogs, and the saved credentials of Smart Lock.
 */
interface SignInCredentialsViewModel {
    val viewState: NonNullMutableLiveData<out SignInCredentialsViewState>
    val launchUrl: LiveData<String>
    /**
     * A ResolvableApiException from Play Services holds the resolution the user must complete
     * before a saved credential can be read.
     */
    val startIntentForCredentialsRetrieval: LiveData<ResolvableApiException>
    fun updateUsername(username: String)
    fun updatePassword(password: String)
    fun onErrorAcknowledged()
    fun onNewAccountClicked()
    fun onForgotClicked()
    fun onForgotAcknowledged()
    fun onContactInstitution()
    fun submitCredentials()
    fun onCredentialsDoneClicked()
    fun onLogoClicked()
    fun onSendFeedback(activity: Activity)
    fun onSendFeedbackDismissed()
    fun onPermissionRationaleAcknowledged()
    fun onEnrollNowClicked()
    fun onRequestCredentials()
    fun onCredentialsResolved()
    fun signInWithRetrievedCredentials(credential: Credential?)
}
