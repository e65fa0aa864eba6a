package com.welnemex.android.settings.view

import com.welnemex.android.settings.presentation.devices.DevicesViewState

/**
 * Maps the view state to a pair of its loading and error flags.
 */
internal object LoadingAndErrorState : (DevicesViewState) -> Pair<Boolean, Boolean> {
    /**
     * Both flags can be true at once. DevicesContent gives loading priority over error.
     */
    override fun invoke(viewState: DevicesViewState): Pair<Boolean, Boolean> = viewState.isLoading to viewState.isError
}
