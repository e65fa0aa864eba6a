package com.welnemex.grip.user.recovery

import com.welnemex.android.common.ui.NonNullMutableLiveData

/**
 * Narrows the sign-in view model to the "link sent" screen.
 */
interface RecoveryMagicLinkSentViewModel {
    val viewState: NonNullMutableLiveData<out RecoveryMagicLinkSentViewState>
    fun onRecoveryMagicLinkSentCloseClicked()
}
