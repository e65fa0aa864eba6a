package com.welnemex.grip.user.recovery

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton

/**
 * Narrows the sign-in view model to verifying the recovery link the app was opened with.
 */
interface RecoveryMagicLinkVerifyViewModel {
    val viewState: NonNullMutableLiveData<out RecoveryMagicLinkVerifyViewState>
    fun onRecoveryMagicLinkVerifyDialogClicked(type: DialogButton)
    fun onRecoveryMagicLinkVerifyDialogCancelled()
}
