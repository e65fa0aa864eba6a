package com.welnemex.zelle.ui.tokenregistration.accountselection

import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.zelle.navigation.ZelleDestinations

/** Where the account selection step goes once the token is enrolled, or when it gives up. */
class AccountSelectionNavigation(val navigation: NavigationLiveEvent) {

    fun toTokenConfirmation() {
        navigation.navigate(ZelleDestinations.MainFlow.TokenRegistrationFlow.AccountSelection.toTokenConfirmation, EmptyArgs)
    }

    fun back() {
        navigation.navigateBack()
    }
}
