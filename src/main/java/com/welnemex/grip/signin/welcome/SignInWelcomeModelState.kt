package com.welnemex.grip.signin.welcome

import com.welnemex.android.common.ui.StringProvider

/**
 * The welcome screen shown while the institution loads; [error] is shown when it can't be loaded.
 */
data class SignInWelcomeModelState(
    val error: StringProvider? = null,
)
