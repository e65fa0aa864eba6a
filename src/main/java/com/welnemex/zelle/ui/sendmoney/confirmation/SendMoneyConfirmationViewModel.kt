/*
 * The abstract class fixes what the step uses: navigation and onDoneClicked. The implementation
 * starts from an empty state, replaces it with the source's confirmation once it loads, and pops
 * the flow on Done.
 */
package com.welnemex.zelle.ui.sendmoney.confirmation

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.SendMoneyFlow
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/** The send-money flow's last step: the payment is sent; done leaves the flow. */
internal abstract class SendMoneyConfirmationViewModel :
    BaseViewModel<SendMoneyConfirmationModelState, SendMoneyConfirmationViewState>() {

    abstract val navigation: NavigationLiveEvent

    abstract fun onDoneClicked()
}

internal class SendMoneyConfirmationViewModelImpl(
    source: SendMoneyConfirmationSource,
    override val navigation: NavigationLiveEvent,
) : SendMoneyConfirmationViewModel() {

    /**
     * Built from three nulls, so viewState first carries this empty state until the source
     * answers.
     */
    override val modelState = NonNullMutableLiveData(SendMoneyConfirmationModelState.create(null, null, null))

    init {
        viewModelScope.launch {
            val confirmation = source.getConfirmation()
            // The loaded state replaces the current one whole instead of being merged into it.
            updateModelState { confirmation }
        }
    }

    override fun onDoneClicked() = navigation.navigate(SendMoneyFlow.pop, EmptyArgs)
}
