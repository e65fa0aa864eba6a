package com.welnemex.grip.signin.payment

import com.welnemex.android.common.ui.StringProvider

/**
 * The separate bill pay sign-in some institutions ask for after the bank's own sign-in.
 */
data class SignInBillPayModelState(
    val username: String = "",
    val password: String = "",
    val error: StringProvider? = null,
    val showingProgress: Boolean = false,
) {
    val isValidToSubmit: Boolean
        get() = !showingProgress && username.isNotBlank() && password.isNotEmpty()
}
