package com.welnemex.android.auth.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.user.persistence.UserManager

/**
 * The passcode screen: the prompt, the digits entered so far, the active user and the other
 * signed-in users to switch to, and what is shown over it.
 */
data class PasscodeViewState(
    val lockedMessage: StringProvider,
    val passcode: String,
    val showUserList: Boolean,
    val errorBanner: StringProvider?,
    val activeUser: UserManager.UserEntry,
    val shouldShowUserHeader: Boolean,
    val userEntries: List<UserManager.UserEntry>,
    val dialogState: Pair<DialogType, ConfirmationDialogViewState>? = null,
    val progressMessage: StringProvider? = null,
)
