package com.welnemex.zelle.ui.tokenregistration.addnewtoken

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent

/** A step of the token registration flow: where it leads once its part is done. */
abstract class TokenRegistrationStepViewModel : ViewModel() {
    abstract val navigation: NavigationLiveEvent
}
