/*
 * Runs the request-money confirmation screen. The init block launches one load in viewModelScope
 * and hands it this view model and the three use cases. Every state change goes through
 * updateModelState, and observers read viewState. Back, up and Done all lead to close, which sends
 * the flow's pop destination through navigation.
 */
package com.welnemex.zelle.ui.requestmoney.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.requestmoney.GetAmountUseCase
import com.welnemex.zelle.ui.requestmoney.GetConfirmationIdUseCase
import com.welnemex.zelle.ui.requestmoney.GetContactUseCase
import kotlinx.coroutines.launch

/** The request-money flow's last step: the request is sent; any way out leaves the flow. */
internal class RequestMoneyConfirmationViewModel(
    dispatchers: DispatcherProvider,
    getContactUseCase: GetContactUseCase,
    getAmountUseCase: GetAmountUseCase,
    getConfirmationIdUseCase: GetConfirmationIdUseCase,
    val navigation: NavigationLiveEvent,
) : ViewModel() {

    private val modelState = NonNullMutableLiveData(RequestMoneyConfirmationModelState(null, null, null))

    /**
     * The identity map type-checks only because the model state type is itself a view state, so it
     * just narrows what observers can see.
     */
    val viewState: LiveData<RequestMoneyConfirmationViewState> = modelState.map { it }

    init {
        viewModelScope.launch {
            loadConfirmationDetails(dispatchers, this@RequestMoneyConfirmationViewModel, getContactUseCase, getAmountUseCase, getConfirmationIdUseCase)
        }
    }

    /**
     * Internal rather than private, so code in the module that holds this view model can change
     * the state, as the load in init is handed it.
     */
    internal fun updateModelState(update: (RequestMoneyConfirmationModelState) -> RequestMoneyConfirmationModelState) {
        modelState.value = update(modelState.value)
    }

    fun onBackClick() = close()

    fun onUpClick() = close()

    fun onDoneButtonClick() = close()

    private fun close() {
        navigation.navigate(ZelleDestinations.MainFlow.RequestMoneyFlow.pop, EmptyArgs)
    }
}
