package com.welnemex.grip.login.option

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.signin.model.LoginOption

/**
 * The channels the institution offers for a sign-in's one-time code, whether the choice is being
 * sent, and the error of the last choice.
 */
data class SignInOptionsModelState(
    val options: List<LoginOption> = emptyList(),
    val isSubmitting: Boolean = false,
    val error: StringProvider? = null,
)
