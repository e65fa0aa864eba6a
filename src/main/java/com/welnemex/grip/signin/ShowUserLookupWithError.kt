/*
 * Returns the sign-in state to the user lookup step and raises an error dialog whose message comes
 * from a string resource.
 */
package com.welnemex.grip.signin

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R
import com.welnemex.grip.user.enrollment.UserLookupStateUpdates

/**
 * Show the [SignInStep.UserLookup] step, with an error dialog.
 */
internal class ShowUserLookupWithError(
    @StringRes private val errorMessageRes: Int,
) : (SignInModelState) -> SignInModelState {
    /**
     * The lookup state is reset to its initial values, so any entered fields are lost. Only the
     * account identifier label text is kept, whereas the plain lookup transition also keeps the
     * enrollment label. Of the dialog's buttons, only the positive one's text is set, to the OK
     * string.
     */
    override fun invoke(state: SignInModelState): SignInModelState = state.copy(
        step = SignInStep.UserLookup,
        userLookupState = UserLookupStateUpdates.initialState().copy(
            errorDialogViewState = ConfirmationDialogViewState(
                message = StringProvider.stringProviderForResource(errorMessageRes),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
            ),
            accountIdentifierLabelText = state.userLookupState.accountIdentifierLabelText,
        ),
    )
}
