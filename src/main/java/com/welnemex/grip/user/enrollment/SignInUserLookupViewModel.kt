/*
 * Gives the user lookup screen a narrow view of the sign-in view model. It offers a view state
 * holding SignInUserLookupModelState, plus callbacks for each field edit, Next, and the error
 * banner and dialog.
 */
package com.welnemex.grip.user.enrollment

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton

interface SignInUserLookupViewState {
    val userLookupState: SignInUserLookupModelState
}

/**
 * Narrows the sign-in view model to looking up the new user to enroll.
 */
interface SignInUserLookupViewModel {
    val viewState: NonNullMutableLiveData<out SignInUserLookupViewState>
    fun onUserLookupErrorAcknowledged()
    fun onUserLookupIdentifierUpdated(identifier: String)
    fun onUserLookupAccountNumberUpdated(accountNumber: String)
    fun onUserLookupEmailUpdated(email: String)
    fun onUserLookupPhoneUpdated(phone: String)
    fun onUserLookupNextClicked()
    /**
     * Receives the button pressed in the lookup's error dialog. Dismissing the dialog without a
     * button goes to onUserLookupDialogCancelled instead.
     */
    fun onUserLookupDialogClicked(type: DialogButton)
    fun onUserLookupDialogCancelled()
}
