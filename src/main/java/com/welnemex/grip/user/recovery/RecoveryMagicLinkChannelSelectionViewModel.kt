package com.welnemex.grip.user.recovery

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton

/**
 * Narrows the sign-in view model to choosing where the recovery link is sent.
 */
interface RecoveryMagicLinkChannelSelectionViewModel {
    val viewState: NonNullMutableLiveData<out RecoveryMagicLinkChannelSelectionViewState>
    fun onRecoveryMagicLinkChannelSelectionUpClicked()
    fun onRecoveryMagicLinkChannelSelectionPhoneSelected()
    fun onRecoveryMagicLinkChannelSelectionEmailSelected()
    fun onRecoveryMagicLinkChannelSelectionDialogClicked(type: DialogButton)
    fun onRecoveryMagicLinkChannelSelectionDialogCancelled()
}
