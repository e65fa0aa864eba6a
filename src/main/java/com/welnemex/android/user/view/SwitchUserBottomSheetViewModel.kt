/*
 * Holds the switch-user sheet's state: the signed-in users, a pending removal confirmation and a
 * one-shot removal event. On creation it subscribes to all signed-in users on the io scheduler and
 * publishes them into users on the ui scheduler until onCleared. Removal takes two steps:
 * onRequestUserDeletion stores the user's id together with the dialog texts, then
 * onDialogButtonClicked reads that id, clears the dialog and, on POSITIVE, drops the user from the
 * local list and emits deleteUser. Switching and adding profiles are delegated to
 * UserProfileManager.
 */
package com.welnemex.android.user.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.user.R
import com.welnemex.android.user.UserEntryUtil
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserProfileManager
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID

class SwitchUserBottomSheetViewModel(
    private val userProfileManager: UserProfileManager,
    private val userManager: UserManager,
    schedulers: SchedulerProvider,
) : ViewModel() {

    /**
     * Emits once the local id of the user whose removal was confirmed.
     */
    val deleteUser = SingleLiveEvent<UUID>()

    /**
     * Null while no confirmation is pending; the UUID ties the dialog to the user it would remove.
     */
    val dialogViewState = MutableLiveData<Pair<UUID, ConfirmationDialogViewState>?>(null)

    /**
     * Starts empty, so a removal request made before the first emission finds no user.
     */
    val users = NonNullMutableLiveData<List<UserManager.UserEntry>>(emptyList())

    val disposables = CompositeDisposable()

    init {
        userManager.observeAllSignedInUsers()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault {
                // Only the map's values are kept, in the map's iteration order.
                users.value = it.values.toList()
            }
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the signed-in users subscription.
        disposables.clear()
    }

    fun onDialogButtonClicked(button: DialogButton) {
        // With no pending dialog the click is ignored; otherwise the dialog is cleared before the
        // button is handled.
        dialogViewState.value?.first?.let { userId ->
            dialogViewState.value = null

            // Any button other than POSITIVE only closes the dialog.
            when (button) {
                DialogButton.POSITIVE -> {
                    // Removes the row locally so it disappears without waiting for the next
                    // upstream emission.
                    users.value = users.value.filter { it.localId != userId }
                    deleteUser.value = userId
                }
                else -> {
                }
            }
        }
    }

    fun onDialogCancelled() {
        dialogViewState.value = null
    }

    fun onRequestUserDeletion(localUserId: UUID) {
        // An id not in the current list, for example one already filtered out, opens no dialog.
        val user = users.value.firstOrNull { it.localId == localUserId } ?: return
        // The message includes the user's masked username.
        dialogViewState.value = user.localId to ConfirmationDialogViewState(
            title = StringProvider.stringProviderForResource(R.string.remove_profile),
            message = StringProvider.stringProviderForResource(R.string.remove_profile_confirmation, UserEntryUtil.getMaskedUsername(user)),
            positiveButtonText = StringProvider.stringProviderForResource(R.string.remove),
            negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel),
        )
    }

    fun onAddProfile() {
        userProfileManager.addUser()
    }

    fun onUserClicked(localUserId: UUID) {
        Logs.logMessage("LocalUserId selected to switch to: $localUserId")

        // Clicking the already active user does nothing. With no active user, orNull gives null,
        // which never equals the id, so the switch goes ahead.
        val currentUserId = userManager.activeUserId.orNull()
        if (currentUserId != localUserId) {
            userProfileManager.switchUser(localUserId)
        }
    }

    class Factory(
        private val userProfileManager: UserProfileManager,
        private val userManager: UserManager,
        private val schedulers: SchedulerProvider,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: this view model is returned whatever class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SwitchUserBottomSheetViewModel(userProfileManager, userManager, schedulers) as T
        }
    }
}
