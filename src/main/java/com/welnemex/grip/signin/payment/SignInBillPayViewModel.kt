package com.welnemex.grip.signin.payment

import com.welnemex.android.common.ui.NonNullMutableLiveData

/**
 * Narrows the sign-in view model to the bill pay question and the bill pay credentials.
 */
interface SignInBillPayViewModel {
    val viewState: NonNullMutableLiveData<out SignInBillPayViewState>
    fun onBillPayQueryYes()
    fun onBillPayQueryNo()
    fun onBillPayUsernameChanged(username: String)
    fun onBillPayPasswordChanged(password: String)
    fun onSubmitBillPayCredentials()
    fun onSkipBillPayCredentials()
    fun onErrorAcknowledged()
}
