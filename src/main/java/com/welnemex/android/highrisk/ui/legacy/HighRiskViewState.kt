package com.welnemex.android.highrisk.ui.legacy

import com.welnemex.android.common.ui.StringProvider

/**
 * The password step-up a screen shows before a high-risk action: the authorization check while it
 * runs, or the password entry when the session must prove the user's credentials again. A terminal
 * error ends the step-up with a dialog.
 */
sealed class HighRiskViewState {
    abstract val terminalErrorDialog: TerminalErrorDialog

    data class CheckingAuthorization(
        override val terminalErrorDialog: TerminalErrorDialog = TerminalErrorDialog.NONE,
    ) : HighRiskViewState()

    data class NeedToEnterPassword(
        val username: String,
        val password: String = "",
        val showingProgress: Boolean = false,
        val inlineError: StringProvider? = null,
        override val terminalErrorDialog: TerminalErrorDialog = TerminalErrorDialog.NONE,
    ) : HighRiskViewState() {
        val isValidToSubmit: Boolean get() = password.isNotEmpty() && !showingProgress
    }

    enum class TerminalErrorDialog {
        NONE,
        LOCKED,
        UNKNOWN,
    }
}
