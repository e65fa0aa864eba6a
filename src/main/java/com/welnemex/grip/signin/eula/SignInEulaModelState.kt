package com.welnemex.grip.signin.eula

import com.welnemex.android.common.ui.StringProvider

/**
 * The user agreement the sign-in flow shows, and the id that accepting it records.
 */
data class SignInEulaModelState(
    val eulaText: String = "",
    val errorMessage: StringProvider? = null,
    val eulaId: String? = null,
)
