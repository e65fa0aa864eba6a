/*
 * Drives the alerts and protections screen by applying update functions from the Updates object to
 * one private model state. Every user callback becomes one such function, and each assignment of
 * the result is published to the view through LiveData. An observed flow of the card's data feeds
 * updateDependencies, while a separate one-shot fetch of the advanced rules only decides whether
 * the screen closes. save() sends the edited rules and turns each result into a state change, a
 * snackbar or a dialog, and dialog clicks then decide whether to save again, revert or drop the
 * edits.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardRuleId
import com.welnemex.android.paymentcard.model.DeliveryOption
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.GetCardAlertsAndProtectionsUseCase
import com.welnemex.android.paymentcard.usecase.UpdateCardRulesResult
import com.welnemex.android.paymentcard.usecase.UpdateCardRulesUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsViewStateUpdates as Updates
import com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings.CardAlertSettingsViewCallbacks
import com.welnemex.grip.cardmanagement.alertsandprotections.configuration.CardAlertsAndProtectionListViewCallbacks
import com.welnemex.grip.cardmanagement.alertsandprotections.locations.CardLocationsViewCallbacks
import com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes.CardMerchantTypesViewCallbacks
import com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits.CardSpendingLimitsView
import com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes.CardTransactionTypeViewCallbacks
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * One card's alerts and protections: the overview of its rules and a page for each kind, edited
 * on a copy of the loaded rules and sent to the server on save. The all transactions toggle is
 * saved as soon as it is flipped. A card without held rules closes the screen with a toast.
 */
class CardAlertsAndProtectionsViewModel(
    cardId: CardId,
    getCardAlertsAndProtectionsUseCase: GetCardAlertsAndProtectionsUseCase,
    private val getAdvancedCardRulesUseCase: GetAdvancedCardRulesUseCase,
    private val updateCardRulesUseCase: UpdateCardRulesUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel(),
    CardAlertsAndProtectionListViewCallbacks,
    CardMerchantTypesViewCallbacks,
    CardTransactionTypeViewCallbacks,
    CardAlertSettingsViewCallbacks,
    CardLocationsViewCallbacks,
    CardSpendingLimitsView.Callbacks {

    /**
     * The screen starts on the LOADING step with nothing loaded. The model state is also the view
     * state, which is why it can be handed to a LiveData typed to the interface.
     */
    private var state = CardAlertsAndProtectionsModelState(
        card = null,
        advancedCardRules = null,
        modifiedAdvancedCardRules = null,
        user = null,
        step = Step.LOADING,
        dialog = null,
        progressDialogMessage = null,
    )
        set(value) {
            field = value
            // LiveData.setValue must run on the main thread, so every update() has to happen
            // there; save() leaves it only for the use case call inside withContext.
            mutableViewState.value = value
        }
    /**
     * A property initializer bypasses the setter, so the first state never goes through it; this
     * LiveData is seeded with that first state here instead.
     */
    private val mutableViewState = MutableLiveData<CardAlertsAndProtectionsViewState>(state)
    val viewState: LiveData<CardAlertsAndProtectionsViewState> = mutableViewState
    /**
     * These one-shot events are consumed by the fragment; the Int payloads of the toast and
     * snackbar events are string resource ids.
     */
    val exitProcess = SingleLiveEvent<Unit>()
    val exitProcessWithToast = SingleLiveEvent<Int>()
    val showSuccessSnackbar = SingleLiveEvent<Int>()

    init {
        viewModelScope.launch {
            // await() suspends on the Rx result without blocking the main thread. Only an empty
            // list sets the toast event, and the fetched rules are not kept in the state.
            if (getAdvancedCardRulesUseCase.execute(cardId).await().isEmpty()) {
                exitProcessWithToast.value = R.string.card_rules_unavailable
            }
        }
        // Each emission of the observed card data is merged into the state by updateDependencies,
        // for as long as viewModelScope is active.
        getCardAlertsAndProtectionsUseCase.observe(cardId)
            .onEach { update(Updates.updateDependencies(it)) }
            .launchIn(viewModelScope)
    }

    /**
     * Applies one transition to the current state and assigns the result, which through the setter
     * also publishes it; transitions run one at a time, in call order.
     */
    private fun update(update: CardAlertsAndProtectionsViewStateUpdate) {
        state = update(state)
    }

    override fun onAlertSettingsItemSelected() = update(Updates.showAlertsSettings())

    /**
     * The edited copy is updated first so save() sends the new value. save() does nothing while
     * modifiedAdvancedCardRules is null.
     */
    override fun onAllTransactionsToggle(isChecked: Boolean) {
        update(Updates.allTransactionsSelected(isChecked))
        save()
    }

    override fun onLocationsItemSelected() = update(Updates.showCardLocations())

    override fun onMerchantTypesItemSelected() = update(Updates.showMerchantTypes())

    override fun onTransactionTypesItemSelected() = update(Updates.showTransactionTypes())

    override fun onSpendingLimitsItemSelected() = update(Updates.showCardSpendingLimits())

    override fun onMerchantNotifySelected(cardRuleId: CardRuleId, isChecked: Boolean) =
        update(Updates.onMerchantNotifySelected(cardRuleId, isChecked))

    override fun onMerchantBlockSelected(cardRuleId: CardRuleId, isChecked: Boolean) =
        update(Updates.onMerchantBlockSelected(cardRuleId, isChecked))

    override fun onMerchantTypesInfoItemSelected() = update(Updates.showMerchantTypeDescriptions())

    override fun onTransactionNotifySelected(cardRuleId: CardRuleId, isChecked: Boolean) =
        update(Updates.onTransactionNotifySelected(cardRuleId, isChecked))

    override fun onTransactionBlockSelected(cardRuleId: CardRuleId, isChecked: Boolean) =
        update(Updates.onTransactionBlockSelected(cardRuleId, isChecked))

    override fun onTransactionTypesInfoItemSelected() = update(Updates.showTransactionTypeDescriptions())

    override fun onNotifySettingSelected(selectedOption: DeliveryOption) =
        update(Updates.onNotifySettingSelected(selectedOption))

    override fun onBlockedSettingSelected(selectedOption: DeliveryOption) =
        update(Updates.onBlockedSettingSelected(selectedOption))

    override fun onInternationalNotifySelected(isChecked: Boolean) =
        update(Updates.onInternationalNotifySelected(isChecked))

    override fun onInternationalBlockSelected(isChecked: Boolean) =
        update(Updates.onInternationalBlockSelected(isChecked))

    override fun onTransactionSpendingLimitUpdated(enabled: Boolean, amount: Int?) =
        update(Updates.onTransactionSpendingLimitUpdated(enabled, amount))

    override fun onTransactionSpendingAlertUpdated(enabled: Boolean, amount: Int?) =
        update(Updates.onTransactionSpendingAlertUpdated(enabled, amount))

    override fun onMonthlySpendingLimitUpdated(enabled: Boolean, amount: Int?) =
        update(Updates.onMonthlySpendingLimitUpdated(enabled, amount))

    override fun onMonthlySpendingAlertUpdated(enabled: Boolean, amount: Int?) =
        update(Updates.onMonthlySpendingAlertUpdated(enabled, amount))

    override fun onSaveClicked() = save()

    /**
     * Uses the same update that runs after a successful save.
     */
    override fun onCancelClicked() = update(Updates.cancelCardRulesEdit())

    fun onUpClicked() = onBackClicked()

    /** Back leaves a description page for its rules, a rules page for the overview (dropping the edits), and the overview for the screen before. */
    fun onBackClicked() = when (state.step) {
        // LOADING is handled like the overview, so back closes the screen even before the rules
        // arrive.
        Step.LOADING, Step.ALERTS_AND_PROTECTION -> exitProcess.call()
        Step.TRANSACTION_TYPE_DETAILS -> update(Updates.showTransactionTypes())
        Step.MERCHANT_TYPE_DETAILS -> update(Updates.showMerchantTypes())
        else -> update(Updates.cancelCardRulesEdit())
    }

    @Suppress("UNUSED_PARAMETER")
    fun onDialogClicked(type: DialogButton, tag: String?) {
        // The dialog type is read before dismissDialog runs, because the branches below depend on
        // which dialog was shown.
        val shown = state.dialog?.first
        update(Updates.dismissDialog())
        // Branches are tried in order. For example, the retry dialog's negative button, or any
        // button of the generic error dialog, reaches the last branch: on the overview it drops
        // the edits, and on a rules page it leaves them in place.
        when {
            shown == DialogType.UPDATE_RETRY && type == DialogButton.POSITIVE -> save()
            // A partial error reverts the edits and navigates back, whichever button is pressed.
            shown == DialogType.UPDATE_PARTIAL_ERROR -> update(Updates.revertCardRulesEditAndNavigateBack())
            // A refused toggle on the overview goes back to what is saved.
            state.step == Step.ALERTS_AND_PROTECTION -> update(Updates.cancelCardRulesEdit())
        }
    }

    /**
     * Cancelling a dialog is handled as a press of its negative button.
     */
    fun onDialogCancelled(tag: String?) = onDialogClicked(DialogButton.NEGATIVE, tag)

    private fun save() {
        // Nothing is sent while there is no edited copy of the rules.
        val rules = state.modifiedAdvancedCardRules ?: return
        update(Updates.showUpdatingProgressDialog())
        // The rules were captured before launch, so edits made while the request runs are not part
        // of this save.
        viewModelScope.launch {
            val result = withContext(dispatchers.io) { updateCardRulesUseCase.run(rules) }
            update(Updates.dismissProgressDialog())
            when (result) {
                // UPDATED drops the edited copy before the snackbar event is posted; each other
                // result maps to one dialog update.
                UpdateCardRulesResult.UPDATED -> {
                    update(Updates.cancelCardRulesEdit())
                    showSuccessSnackbar.value = R.string.card_rules_saved
                }
                UpdateCardRulesResult.PARTIALLY_UPDATED -> update(Updates.showPartialErrorDialog())
                UpdateCardRulesResult.REFUSED -> update(Updates.showGenericErrorDialog())
                UpdateCardRulesResult.NOT_REACHED -> update(Updates.showRetryDialog())
            }
        }
    }

    /**
     * Holds the dependencies every card shares, so only the card id is needed when the fragment
     * asks for a ViewModelProvider.Factory; each create call yields a factory for that one card.
     */
    class Factory(
        private val getCardAlertsAndProtectionsUseCase: GetCardAlertsAndProtectionsUseCase,
        private val getAdvancedCardRulesUseCase: GetAdvancedCardRulesUseCase,
        private val updateCardRulesUseCase: UpdateCardRulesUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        fun create(cardId: CardId): ViewModelProvider.Factory = viewModelFactory {
            CardAlertsAndProtectionsViewModel(
                cardId,
                getCardAlertsAndProtectionsUseCase,
                getAdvancedCardRulesUseCase,
                updateCardRulesUseCase,
                dispatchers,
            )
        }
    }
}
