/*
 * Turns an incoming deep link or URL into a startup routing decision and acts on it. A use case
 * makes the decision off the main thread. The view model then emits a delete-user event, starts
 * MainActivity or SignInActivity from the application context, or hands off to the session manager
 * or the application to switch users. All work runs in viewModelScope, so clearing the view model
 * cancels any routing still in progress.
 */
package com.welnemex.grip.startup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.right
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.SignInDeepLink
import com.welnemex.android.deeplink.parseDeepLink
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.Logs
import com.welnemex.grip.GripApplication
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.activity.SignInActivity
import com.welnemex.grip.environment.CurrentEnvironment
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

class StartupViewModel(
    private val application: GripApplication,
    private val startupRoutingUseCase: StartupRoutingUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {
    /**
     * Gets a value only for the DeleteActiveUser result, carrying whichever link the use case
     * returned.
     */
    val deleteLocalUser = SingleLiveEvent<Either<SignInDeepLink, DeepLink>?>()

    fun loadUser(deepLink: DeepLink?, url: String?) {
        viewModelScope.launch {
            // An already-parsed deepLink wins and is wrapped as Right; url is parsed only when
            // deepLink is null, and if both are null the use case receives null.
            val deepLinkOrSignInDeepLink = deepLink?.right()
                ?: url?.let { parseDeepLink(it, CurrentEnvironment.welnemexOnlineDomain) }
            // The use case runs on the io dispatcher, and the result is handled back on
            // viewModelScope's main dispatcher, where setValue and startActivity are called.
            val result = withContext(dispatchers.io) {
                startupRoutingUseCase.run(deepLinkOrSignInDeepLink)
            }
            // A result that matches none of these branches is ignored, and nothing is started.
            if (result is StartupRoutingUseCase.Result.DeleteActiveUser) {
                deleteLocalUser.setValue(result.signInDeepLinkOrDeepLink)
            } else if (result is StartupRoutingUseCase.Result.LaunchMainActivity) {
                Logs.logMessage("Routing to MainActivity from StartupActivity")
                // With a deep link, CLEAR_TOP drops activities stacked above an existing
                // MainActivity; without one, REORDER_TO_FRONT brings an existing MainActivity
                // forward. NEW_TASK is needed in both cases because the application context, not
                // an activity, starts the intent.
                val intent = result.deepLink?.let {
                    MainActivity.createIntentForDeepLink(application, it).apply {
                        addFlags(FLAG_ACTIVITY_NEW_TASK)
                        addFlags(FLAG_ACTIVITY_CLEAR_TOP)
                    }
                } ?: MainActivity.createIntent(application).apply {
                    addFlags(FLAG_ACTIVITY_NEW_TASK)
                    addFlags(FLAG_ACTIVITY_REORDER_TO_FRONT)
                }
                application.startActivity(intent)
            } else if (result is StartupRoutingUseCase.Result.LaunchSignInActivityForActiveUser) {
                Logs.logMessage("Routing to SignInActivity from StartupActivity")
                val intent = SignInActivity.generateStartIntent(application)
                intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                // CLEAR_TASK combined with NEW_TASK empties the task before SignInActivity starts,
                // so back does not return to earlier screens.
                intent.addFlags(FLAG_ACTIVITY_CLEAR_TASK)
                application.startActivity(intent)
            } else if (result is StartupRoutingUseCase.Result.LaunchSignInForSignInDeepLink) {
                application.userSessionManager.switchToNewUserForSignInDeepLink(result.signInDeepLink)
            } else if (result is StartupRoutingUseCase.Result.SwitchToUserForDeepLink) {
                application.switchUserForDeepLink(result.localUserId, result.deepLink)
            }
        }
    }

    /**
     * Holds the constructor dependencies so callers get a ViewModelProvider.Factory without
     * building StartupViewModel themselves; each create call returns a new factory.
     */
    class Factory(
        private val application: GripApplication,
        private val startupRoutingUseCase: StartupRoutingUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            StartupViewModel(
                application = application,
                startupRoutingUseCase = startupRoutingUseCase,
                dispatchers = dispatchers
            )
        }
    }
}
