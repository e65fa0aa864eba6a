package com.welnemex.grip.user.enrollment

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.utils.formatUSPhoneNumber

/**
 * Looking up a new user to enroll: the identifier, account number, email and phone typed, the
 * lookup running, and its error banner or dialog.
 */
data class SignInUserLookupModelState(
    val identifier: String = "",
    val accountNumber: String = "",
    val email: String = "",
    val phone: String = "",
    val username: String = "",
    val loading: Boolean = false,
    val errorMessage: StringProvider? = null,
    val errorDialogViewState: ConfirmationDialogViewState? = null,
    val accountIdentifierLabelText: String? = null,
    val enrollmentLabelText: String? = null,
) {
    val showingProgress: Boolean
        get() = loading

    val bannerError: StringProvider?
        get() = errorMessage

    val dialogError: ConfirmationDialogViewState?
        get() = errorDialogViewState

    val formattedPhoneNumber: String
        get() = formatUSPhoneNumber(phone)

    val userLookupNextEnabled: Boolean
        get() = !loading && identifier.isNotBlank() && accountNumber.isNotBlank() &&
            email.isNotBlank() && phone.isNotBlank()
}
