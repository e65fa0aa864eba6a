package com.welnemex.grip.user.recovery

import arrow.core.Either
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * The account recovery lookup of the sign-in flow. The user identifies the account either by an
 * identifier and account number ([lookupInfo] Left) or by username and email (Right); the screen
 * for each side is chosen by it.
 */
data class SignInRecoveryLookupModelState(
    val loading: Boolean = false,
    val errorMessage: StringProvider? = null,
    val dialogError: ConfirmationDialogViewState? = null,
    val dialogType: RecoveryLookupDialogType? = null,
    val lookupInfo: Either<AccountLookupInfo, UsernameLookupInfo> = Either.Left(AccountLookupInfo()),
    val accountIdentifierLabelText: String? = null,
) {
    /** The lookup by identifier and account number. */
    data class AccountLookupInfo(
        val identifier: String = "",
        val accountNumber: String = "",
    )

    /** The lookup by username and email. */
    data class UsernameLookupInfo(
        val username: String = "",
        val email: String = "",
    )

    val showingProgress: Boolean
        get() = loading

    val bannerError: StringProvider?
        get() = errorMessage

    /** Next is offered once both fields of the chosen lookup are filled and no lookup runs. */
    val nextEnabled: Boolean
        get() = !loading && when (lookupInfo) {
            is Either.Left -> lookupInfo.value.identifier.isNotBlank() && lookupInfo.value.accountNumber.isNotBlank()
            is Either.Right -> lookupInfo.value.username.isNotBlank() && lookupInfo.value.email.isNotBlank()
        }
}
