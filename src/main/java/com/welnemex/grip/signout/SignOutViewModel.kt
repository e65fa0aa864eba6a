/*
 * Removes local users, and first asks the application to delete the user and device remotely when
 * the user has a username. It exposes progress and error-dialog state for the UI. deleteUser
 * drives the flow: it shows progress and awaits requestUserDeletion in viewModelScope. It then
 * either removes the user locally or moves the state into a failure dialog whose button strategies
 * hold what a retry needs. Dialog clicks come back through onDialogClicked, where a positive click
 * on a retry strategy reruns deleteUser. Every state change goes through performUpdate.
 */
package com.welnemex.grip.signout

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.Some
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.SignInDeepLink
import com.welnemex.android.device.model.DeleteDeviceError
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.orElseThrow
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import kotlinx.coroutines.launch

class SignOutViewModel(
    private val application: GripApplication,
    private val userManager: UserManager
) : AndroidViewModel(application) {

    class Factory(
        private val application: GripApplication,
        private val userManager: UserManager
    ) {
        /**
         * The returned factory builds a SignOutViewModel whatever modelClass is requested; the
         * cast to T is unchecked.
         */
        fun create(): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = SignOutViewModel(application, userManager) as T
            }
        }
    }

    val viewState: NonNullMutableLiveData<SignOutViewState> = NonNullMutableLiveData(SignOutViewState(null, null, null, null))

    /**
     * One-shot event fired after a successful remote deletion for an Unauthorized reason when
     * automatic time updates are off.
     */
    val autoTimeIntent = SingleLiveEvent<Unit>()

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Resolved once, when the view model is built, through orElseThrow, so construction fails if
     * UserManager has no active user. It serves as deleteUser's default and decides whether
     * dialogs are cleared after removal.
     */
    private val activeLocalUserId: UUID = userManager.activeUserId.orElseThrow { noActiveLocalUser() }

    fun deleteUser(localUserId: UUID = activeLocalUserId, reason: SignOutReason, deepLink: Either<SignInDeepLink, DeepLink>? = null) {
        val userOption = userManager.getUser(localUserId)
        val username: String? = when (userOption) {
            is Some -> userOption.value.username.orNull()
            else -> null
        }
        Logs.logMessage("Delete local user: $localUserId,  reason: $reason with deeplink $deepLink")
        // A user without a username is removed locally at once, with no remote call, progress
        // state or error dialog.
        if (username != null) {
            viewModelScope.launch {
                performUpdate(showProgress(StringProvider.stringProviderForResource(R.string.removing_profile)))
                Logs.logMessage("Requesting Device and User delete for localId: $localUserId,  reason: $reason")
                // Suspends inside viewModelScope, so the rest of this block does not run if the
                // view model is cleared first.
                val result = application.requestUserDeletion(localUserId)
                when (result) {
                    is Either.Right -> {
                        if (reason is SignOutReason.Unauthorized && reason.autoTimeUpdatesEnabled.not()) {
                            autoTimeIntent.call()
                        }
                        application.removeUser(localUserId, reason, deepLink)
                        // Dialogs are cleared only when another user was removed; for the active
                        // user the progress state is left as it is after removeUser.
                        if (localUserId != activeLocalUserId) {
                            performUpdate(clearDialogs())
                        }
                    }
                    is Either.Left -> {
                        // Each failure update keeps localUserId and reason so a retry can rerun
                        // the same deletion; only the generic failure also gets the username.
                        when (result.value) {
                            DeleteDeviceError.GenericFailure -> {
                                performUpdate(showGenericFailure(localUserId, username, reason, isUserInitiated = reason.isUserInitiated()))
                            }
                            DeleteDeviceError.NetworkError -> {
                                performUpdate(showNetworkFailure(localUserId, reason, isUserInitiated = reason.isUserInitiated()))
                            }
                        }
                    }
                }
            }
        } else {
            Logs.logMessage("Remove user for localId: $localUserId with no username.")
            application.removeUser(localUserId, reason, deepLink)
        }
    }

    fun onDialogClicked(type: DialogButton) {
        when (type) {
            DialogButton.POSITIVE -> onDialogPositiveClicked()
            DialogButton.NEGATIVE -> onDialogNegativeClicked()
            else -> Unit
        }
    }

    private fun onDialogPositiveClicked() {
        val positiveButtonStrategy = viewState.value.positiveButtonStrategy
        if (positiveButtonStrategy is SignOutErrorPositiveButtonStrategy.RetryDelete) {
            // Retries with the stored id and reason only, so deepLink takes its null default on a
            // retry.
            deleteUser(positiveButtonStrategy.localUserId, positiveButtonStrategy.reason)
        }
    }

    /**
     * Only a Dismiss strategy clears the dialog; any other value, including null, leaves the state
     * unchanged.
     */
    private fun onDialogNegativeClicked() {
        when (viewState.value.negativeButtonStrategy) {
            is SignOutErrorNegativeButtonStrategy.Dismiss -> performUpdate(clearDialogs())
            else -> Unit
        }
    }

    fun onDialogCancelled() {
        performUpdate(clearDialogs())
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Each update receives the latest state and its result replaces it. Updates applied one after
     * another therefore build on each other, for example showProgress followed by clearDialogs
     * leaves no progress message.
     */
    private fun performUpdate(update: SignOutViewState.() -> SignOutViewState) {
        viewState.value = viewState.value.update()
    }

    /**
     * Also clears any error message and button strategies, so progress never shows alongside an
     * earlier failure dialog.
     */
    private fun showProgress(message: StringProvider): SignOutViewState.() -> SignOutViewState = {
        copy(
            progressMessage = message,
            errorDialogMessage = null,
            positiveButtonStrategy = null,
            negativeButtonStrategy = null
        )
    }

    private fun clearDialogs(): SignOutViewState.() -> SignOutViewState = {
        copy(
            progressMessage = null,
            errorDialogMessage = null,
            positiveButtonStrategy = null,
            negativeButtonStrategy = null
        )
    }

    /**
     * The update object is returned as the receiver-function type, so performUpdate applies it
     * like the lambda-based updates.
     */
    private fun showGenericFailure(localUserId: UUID, username: String, reason: SignOutReason, isUserInitiated: Boolean): SignOutViewState.() -> SignOutViewState =
        ShowGenericFailureUpdate(isUserInitiated, username, localUserId, reason)

    private fun showNetworkFailure(localUserId: UUID, reason: SignOutReason, isUserInitiated: Boolean): SignOutViewState.() -> SignOutViewState =
        ShowNetworkFailureUpdate(localUserId, reason, isUserInitiated)

    /**
     * Exhaustive over SignOutReason: only RemoveRequested, RecoveryRequested, ForgotPasscode and
     * SignOut count as user-initiated. The flag is passed into both failure updates.
     */
    private fun SignOutReason.isUserInitiated(): Boolean {
        return when (this) {
            is SignOutReason.RemoveRequested -> true
            is SignOutReason.RecoveryRequested -> true
            is SignOutReason.ForgotPasscode -> true
            is SignOutReason.ExceededPasscodeAttempts -> false
            is SignOutReason.Unauthorized -> false
            is SignOutReason.ExistingUser -> false
            is SignOutReason.IncompleteSignIn -> false
            is SignOutReason.SignOut -> true
            is SignOutReason.AccountLocked -> false
            is SignOutReason.DatabaseNotCreated -> false
        }
    }
}
