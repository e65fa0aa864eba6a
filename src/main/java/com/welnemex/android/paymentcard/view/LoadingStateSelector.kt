/*
 * Maps a view state to its advanced-configuration loading flag alone, returned as a nullable Any
 * rather than Boolean.
 */
package com.welnemex.android.paymentcard.view

import com.welnemex.android.paymentcard.presentation.CardDetailsViewState

internal object LoadingStateSelector : (CardDetailsViewState) -> Any? {
    override fun invoke(viewState: CardDetailsViewState): Any? = viewState.isLoadingAdvancedConfiguration
}
