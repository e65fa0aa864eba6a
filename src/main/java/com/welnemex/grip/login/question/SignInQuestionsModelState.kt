package com.welnemex.grip.login.question

import com.welnemex.android.common.ui.StringProvider

/**
 * The security questions the institution asks before signing in, whether the answers are being
 * checked, and the error of the last answers.
 */
data class SignInQuestionsModelState(
    val questions: List<String> = emptyList(),
    val isSubmitting: Boolean = false,
    val error: StringProvider? = null,
)
