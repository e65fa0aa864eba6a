/*
 * Wraps the step's navigation event. Forward moves pass EmptyArgs, so the chosen token reaches
 * later steps through the registration repository, not through arguments.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection

import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.TokenRegistrationFlow.TokenSelection
import com.welnemex.android.common.ui.navigation.EmptyArgs

/** Where the token selection step goes next. */
class TokenSelectionRouter(val navigation: NavigationLiveEvent) {

    fun toAccountSelection() {
        navigation.navigate(TokenSelection.toAccountSelection, EmptyArgs)
    }

    fun toAddNewToken() {
        navigation.navigate(TokenSelection.toAddNewToken, EmptyArgs)
    }

    fun back() {
        // Pops the step; the dialog handlers use it when the user gives up after a load error.
        navigation.navigateBack()
    }
}
