package com.welnemex.grip.user.recovery

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton

/**
 * Narrows the sign-in view model to the account recovery lookup, by identifier and account
 * number or by username and email.
 */
interface SignInRecoveryLookupViewModel {
    val viewState: NonNullMutableLiveData<out SignInRecoveryLookupViewState>
    fun onRecoveryUserLookupUpClicked()
    fun onRecoveryUserLookupErrorAcknowledged()
    fun onRecoveryUserLookupIdentifierChanged(identifier: CharSequence)
    fun onRecoveryUserLookupAccountNumberChanged(accountNumber: CharSequence)
    fun onRecoveryUserLookupUsernameUpdated(username: String)
    fun onRecoveryUserLookupEmailUpdated(email: String)
    fun onRecoveryUserLookupNextClicked()
    fun onRecoveryUserLookupNeedHelpClicked()
    fun onRecoveryUserLookupTryAnotherWayClicked()
    fun onRecoveryUserLookupDialogClicked(type: DialogButton)
    fun onRecoveryUserLookupDialogCancelled()
}
