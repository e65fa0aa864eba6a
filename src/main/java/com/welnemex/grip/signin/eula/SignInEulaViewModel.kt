/*
 * Contract for the sign-in agreement screen: observable view state, an accept action and an
 * inherited confirmation string lookup.
 */
package com.welnemex.grip.signin.eula

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.grip.eula.EulaConfirmationStringProvider

interface SignInEulaViewModel : EulaConfirmationStringProvider {
  val viewState: NonNullMutableLiveData<out SignInEulaViewState>
  fun onAcceptEula()
}
