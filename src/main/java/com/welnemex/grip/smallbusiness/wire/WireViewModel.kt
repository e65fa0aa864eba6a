/*
 * Keeps the state of the wire screens in one LiveData and changes it only through update, which
 * applies a copy to the current value. Wires are fetched when the model is created, after a
 * successful send and on retry. The fetch and the send run on the IO dispatcher, and their results
 * are written back on the view model scope. The details step keeps its own PIN, progress and error
 * dialog inside wireDetails, apart from the lists' dialog.
 */
package com.welnemex.grip.smallbusiness.wire

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.wire.legacy.model.Wire
import com.welnemex.android.wire.legacy.model.WireId
import com.welnemex.android.wire.legacy.usecase.GetWiresResult
import com.welnemex.android.wire.legacy.usecase.GetWiresUseCase
import com.welnemex.android.wire.legacy.usecase.TransmitWireUseCase
import com.welnemex.android.wire.legacy.usecase.WireTransmissionError
import com.welnemex.grip.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The business's wires, shared by the list and the details screens of one activity: the wires
 * load at once, split into those ready to send and those that need approval; a wire opened from
 * them is sent (or approved) with the user's PIN.
 */
class WireViewModel(
    private val getWiresUseCase: GetWiresUseCase,
    private val transmitWireUseCase: TransmitWireUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts on the list step with loading shown and tabs hidden; the tabs appear with the first
     * successful fetch.
     */
    private val modelState = NonNullMutableLiveData(
        WiresModelState(
            step = WireStep.WIRE_LIST,
            showLoadingProgress = true,
            dialog = null,
            wireDetails = null,
            showTabs = false,
            tabSelection = WiresTabSelection.READY,
            wireSuccess = null,
            renderableWireMap = emptyMap(),
        )
    )

    /**
     * The same LiveData, typed as the interface; the out projection keeps callers from setting a
     * value.
     */
    val viewState: NonNullMutableLiveData<out WiresViewState> = modelState

    init {
        loadWires()
    }

    fun onTabSelected(tabSelection: WiresTabSelection) = update { copy(tabSelection = tabSelection) }

    fun onWireClicked(wireId: WireId) {
        // Ids missing from the last fetched map are ignored.
        val wire = modelState.value.renderableWireMap[wireId] ?: return
        // A fresh details state has an empty PIN, so approve stays disabled until one is typed.
        update { copy(step = WireStep.WIRE_DETAILS, wireDetails = WireDetailsModelState(wire, "", false, null)) }
    }

    /** Back from a wire or its success shows the lists again. */
    fun onBackToWireList() = update { copy(step = WireStep.WIRE_LIST, wireDetails = null, wireSuccess = null) }

    /**
     * With no wire open, wireDetails stays null and the PIN is dropped.
     */
    fun onPinUpdated(pin: String) = update { copy(wireDetails = wireDetails?.copy(pin = pin)) }

    /**
     * Sends the wire on screen with the PIN typed. A wire that needed approval is now ready, so
     * the lists are loaded again; the bank's refusal is shown with a retry.
     */
    fun onApproveClicked() {
        val details = modelState.value.wireDetails ?: return
        // Blocks a blank PIN and a second tap while a send is running; a PIN made only of spaces
        // counts as blank.
        if (!details.approveButtonEnabled) return
        update { copy(wireDetails = details.copy(showingProgress = true, dialog = null)) }
        viewModelScope.launch {
            // The id, PIN and account come from details as read before launch, so later typing
            // does not change this send.
            val result = withContext(dispatchers.io) {
                transmitWireUseCase.run(details.wire.id, details.pin, details.wire.debitAccountName)
            }
            result.fold(
                { error ->
                    val message = (error as? WireTransmissionError.Unsuccessful)?.message?.asStringProvider()
                        ?: stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again)
                    // Works on the current wireDetails, so if the user went back during the send
                    // it is null and no dialog appears.
                    update {
                        copy(
                            wireDetails = wireDetails?.copy(
                                showingProgress = false,
                                dialog = ConfirmationDialogViewState(
                                    title = stringProviderForResource(R.string.unable_to_approve),
                                    message = message,
                                    positiveButtonText = stringProviderForResource(R.string.retry),
                                    negativeButtonText = stringProviderForResource(R.string.cancel),
                                ),
                            )
                        )
                    }
                },
                { success ->
                    update {
                        // Moves to SUCCESS; confirmationNumber is turned into a nullable value
                        // with orNull.
                        copy(
                            step = WireStep.SUCCESS,
                            wireDetails = wireDetails?.copy(showingProgress = false),
                            wireSuccess = WireSuccessModelState(success.message, success.confirmationNumber.orNull()),
                        )
                    }
                    // The lists keep the old map until the new fetch ends.
                    loadWires()
                },
            )
        }
    }

    fun onDetailsDialogClicked(type: DialogButton) {
        update { copy(wireDetails = wireDetails?.copy(dialog = null)) }
        // Retry goes through onApproveClicked's checks again, with the PIN still held in state.
        if (type == DialogButton.POSITIVE) onApproveClicked()
    }

    fun onDetailsDialogCancelled() = update { copy(wireDetails = wireDetails?.copy(dialog = null)) }

    /** The list's error dialog: retry loads again, cancel leaves the lists as they are. */
    fun onDialogClicked(type: DialogButton) {
        update { copy(dialog = null) }
        if (type == DialogButton.POSITIVE) loadWires()
    }

    private fun loadWires() {
        // Each call starts its own fetch; if two overlap, the one that finishes last writes the
        // map.
        update { copy(showLoadingProgress = true) }
        viewModelScope.launch {
            when (val result = withContext(dispatchers.io) { getWiresUseCase.run() }) {
                is GetWiresResult.Success -> update {
                    copy(
                        showLoadingProgress = false,
                        showTabs = true,
                        renderableWireMap = result.wires.associate { it.wireId to it.toRenderable() },
                    )
                }
                // A failure leaves the map and the tabs as they were, so a failed reload still
                // shows the previous lists.
                GetWiresResult.Error -> update {
                    copy(
                        showLoadingProgress = false,
                        dialog = ConfirmationDialogViewState(
                            title = stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again),
                            message = null,
                            positiveButtonText = stringProviderForResource(R.string.retry),
                            negativeButtonText = stringProviderForResource(R.string.cancel),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Converts a fetched wire into its row form, formatting the amount as currency once here;
     * receivingFi and canRepeat are renamed.
     */
    private fun Wire.toRenderable() = RenderableWireModelState(
        id = wireId,
        name = name,
        debitAccountName = debitAccountName,
        creditAccountNumber = creditAccountNumber,
        receivingInstitution = receivingFi,
        amount = DecimalFormatUtil.getCurrencyFormatter().format(amount),
        recurring = canRepeat,
        status = status,
    )

    private fun update(change: WiresModelState.() -> WiresModelState) {
        // LiveData's value setter needs the main thread; the coroutines here resume on the view
        // model scope before calling update.
        modelState.value = modelState.value.change()
    }

    /**
     * The lambda builds a model only when the activity has none yet; later calls return that one.
     */
    class Factory(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val getWiresUseCase: GetWiresUseCase,
        private val transmitWireUseCase: TransmitWireUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        /** The view model belongs to the fragment's activity, so the list and details share it. */
        fun create(fragment: Fragment): WireViewModel =
            ViewModelProvider(
                fragment.requireActivity(),
                viewModelFactory { WireViewModel(getWiresUseCase, transmitWireUseCase, dispatchers) },
            )[WireViewModel::class.java]
    }
}
