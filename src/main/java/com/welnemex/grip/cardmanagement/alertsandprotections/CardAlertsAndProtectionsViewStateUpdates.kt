/*
 * Builds the state changes for the card alerts-and-protections screen. Each public method returns
 * a CardAlertsAndProtectionsViewStateUpdate, a lambda that turns the current state into a new one
 * with copy, so the object keeps no state of its own. updateDependencies brings in the loaded
 * rules and stores them twice: once as the loaded copy and once as the working copy that every
 * toggle, delivery option and spending amount here edits. Cancel and revert copy the loaded rules
 * back over the edits. Merchant and transaction type taps share two helpers that turn one tap into
 * a new RuleType through a block or notify strategy, and the remaining methods set the page step,
 * an error dialog paired with its DialogType, or a progress message.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.paymentcard.model.CardRuleId
import com.welnemex.android.paymentcard.model.DeliveryOption
import com.welnemex.android.paymentcard.model.RuleType
import com.welnemex.android.paymentcard.usecase.CardAlertsAndProtectionsDomainModel
import com.welnemex.grip.R

internal object CardAlertsAndProtectionsViewStateUpdates {

    /**
     * Rules that differ from the loaded ones replace the edits; otherwise (the card or the user
     * changed) the edits stay. The first rules end the loading step.
     */
    fun updateDependencies(
        domainModel: CardAlertsAndProtectionsDomainModel
    ): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(
            card = domainModel.card,
            advancedCardRules = domainModel.advancedCardRules,
            modifiedAdvancedCardRules = if (domainModel.advancedCardRules != state.advancedCardRules) domainModel.advancedCardRules else state.modifiedAdvancedCardRules,
            user = domainModel.user,
            step = if (state.step == Step.LOADING && domainModel.advancedCardRules != null) Step.ALERTS_AND_PROTECTION else state.step,
        )
    }

    /**
     * Cancelling drops the edits and goes back to the overview.
     */
    fun cancelCardRulesEdit(): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(
            modifiedAdvancedCardRules = state.advancedCardRules,
            step = Step.ALERTS_AND_PROTECTION,
        )
    }

    /**
     * After a save the server kept only in part, the edits give way to the rules it holds, shown
     * on the overview.
     */
    fun revertCardRulesEditAndNavigateBack(): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(
            modifiedAdvancedCardRules = state.advancedCardRules,
            step = Step.ALERTS_AND_PROTECTION,
        )
    }

    /**
     * With isSelected true this passes BLOCK, which the block strategy turns into NOTIFY; with
     * false it passes NONE, which becomes BLOCK. The rule's stored type is not read on this path,
     * because the keep-BLOCK check in the helper only applies to NOTIFY.
     */
    fun onMerchantBlockSelected(
        cardRuleId: CardRuleId,
        isSelected: Boolean
    ): CardAlertsAndProtectionsViewStateUpdate =
        updateMerchantRuleTypes(
            cardRuleId = cardRuleId,
            updateRuleStrategy = ::updateRuleTypeUserSelectsBlock,
            currentRule = if (isSelected) RuleType.BLOCK else RuleType.NONE
        )

    /**
     * With isSelected true a stored BLOCK stays BLOCK and any other stored type becomes NONE. With
     * false the helper gets NONE and the strategy returns NOTIFY, even over a stored BLOCK, since
     * the keep-BLOCK check only applies when NOTIFY is passed.
     */
    fun onMerchantNotifySelected(
        cardRuleId: CardRuleId,
        isSelected: Boolean
    ): CardAlertsAndProtectionsViewStateUpdate =
        updateMerchantRuleTypes(
            cardRuleId = cardRuleId,
            updateRuleStrategy = ::updateRuleTypeUserSelectsNotify,
            currentRule = if (isSelected) RuleType.NOTIFY else RuleType.NONE
        )

    /**
     * Uses the same mapping as the merchant notify tap, applied to transactionTypes instead of
     * merchantTypes.
     */
    fun onTransactionNotifySelected(
        cardRuleId: CardRuleId,
        isSelected: Boolean
    ): CardAlertsAndProtectionsViewStateUpdate =
        updateTransactionRuleTypes(
            cardRuleId = cardRuleId,
            updateRuleStrategy = ::updateRuleTypeUserSelectsNotify,
            currentRule = if (isSelected) RuleType.NOTIFY else RuleType.NONE
        )

    /**
     * Uses the same mapping as the merchant block tap: true gives NOTIFY and false gives BLOCK for
     * each matching transaction type.
     */
    fun onTransactionBlockSelected(
        cardRuleId: CardRuleId,
        isSelected: Boolean
    ): CardAlertsAndProtectionsViewStateUpdate =
        updateTransactionRuleTypes(
            cardRuleId = cardRuleId,
            updateRuleStrategy = ::updateRuleTypeUserSelectsBlock,
            currentRule = if (isSelected) RuleType.BLOCK else RuleType.NONE
        )

    /**
     * Adds or removes the option in the working copy, so two taps on the same option bring the
     * collection back to where it started. When the working rules or their notify options are
     * null, the let is skipped and the state is returned as it was.
     */
    fun onNotifySettingSelected(
        selectedOption: DeliveryOption
    ): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.modifiedAdvancedCardRules?.selectedNotifyDeliveryOptions?.let {
            val selected = if (it.contains(selectedOption)) {
                it - selectedOption
            } else {
                it + selectedOption
            }
            state.copy(
                modifiedAdvancedCardRules = state.modifiedAdvancedCardRules?.copy(
                    selectedNotifyDeliveryOptions = selected
                )
            )
        } ?: state
    }

    /**
     * Mirrors the notify delivery toggle, but works on a separate collection, so an option can be
     * on for notify and off for block at once.
     */
    fun onBlockedSettingSelected(
        selectedOption: DeliveryOption
    ): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.modifiedAdvancedCardRules?.selectedBlockDeliveryOptions?.let {
            val selected = if (it.contains(selectedOption)) {
                it - selectedOption
            } else {
                it + selectedOption
            }
            state.copy(
                modifiedAdvancedCardRules = state.modifiedAdvancedCardRules?.copy(
                    selectedBlockDeliveryOptions = selected
                )
            )
        } ?: state
    }

    /**
     * No stored value is read here: true gives BLOCK, which the strategy turns into NOTIFY, and
     * false gives NONE, which becomes BLOCK. A null working copy stays null.
     */
    fun onInternationalBlockSelected(isChecked: Boolean): CardAlertsAndProtectionsViewStateUpdate =
        { state ->
            state.copy(
                modifiedAdvancedCardRules = state.modifiedAdvancedCardRules?.let { currentAcr ->
                    currentAcr.copy(
                        configurations = currentAcr.configurations.copy(
                            international = updateRuleTypeUserSelectsBlock(if (isChecked) RuleType.BLOCK else RuleType.NONE)
                        )
                    )
                }
            )
        }

    /**
     * True gives NOTIFY, which becomes NONE, and false gives NONE, which becomes NOTIFY. Because
     * the stored international value is never read, this also replaces a stored BLOCK, unlike the
     * merchant and transaction helpers.
     */
    fun onInternationalNotifySelected(isChecked: Boolean): CardAlertsAndProtectionsViewStateUpdate =
        { state ->
            state.copy(
                modifiedAdvancedCardRules = state.modifiedAdvancedCardRules?.let { currentAcr ->
                    currentAcr.copy(
                        configurations = currentAcr.configurations.copy(
                            international = updateRuleTypeUserSelectsNotify(if (isChecked) RuleType.NOTIFY else RuleType.NONE)
                        )
                    )
                }
            )
        }

    /**
     * Returns the state unchanged when there are no working rules. A null transactionTypes list
     * stays null because of the safe-call map, and entries whose id differs pass through
     * untouched.
     */
    private fun updateTransactionRuleTypes(
        cardRuleId: CardRuleId,
        updateRuleStrategy: (oldType: RuleType) -> RuleType,
        currentRule: RuleType
    ): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.modifiedAdvancedCardRules?.configurations?.let { configurations ->
            state.copy(
                modifiedAdvancedCardRules = state.modifiedAdvancedCardRules?.copy(
                    configurations = state.modifiedAdvancedCardRules.configurations.copy(
                        transactionTypes = configurations.transactionTypes?.map { card ->
                            if (cardRuleId == card.id) {
                                // The card's current ruleType is read only to keep a stored BLOCK
                                // when notify is tapped; otherwise the new type comes from
                                // currentRule. Every entry whose id matches is rewritten.
                                card.copy(state = updateRuleStrategy(if (card.state == RuleType.BLOCK && currentRule == RuleType.NOTIFY) card.state else currentRule))
                            } else {
                                card
                            }
                        }
                    )
                )
            )
        } ?: state
    }

    /**
     * The let starts only when the working rules have a non-null merchantTypes list; otherwise the
     * state is returned as it was and a tap changes nothing.
     */
    private fun updateMerchantRuleTypes(
        cardRuleId: CardRuleId,
        updateRuleStrategy: (oldType: RuleType) -> RuleType,
        currentRule: RuleType
    ): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.modifiedAdvancedCardRules?.configurations?.merchantTypes?.let {
            state.copy(
                modifiedAdvancedCardRules = state.modifiedAdvancedCardRules?.copy(
                    configurations = state.modifiedAdvancedCardRules.configurations.copy(
                        merchantTypes = (state.modifiedAdvancedCardRules?.configurations?.merchantTypes ?: emptyList()).map { rule ->
                            if (cardRuleId == rule.id) {
                                // As with transaction types, the rule's stored type is read only to
                                // keep a BLOCK on notify, and every entry with a matching id is changed.
                                rule.copy(state = updateRuleStrategy(if (rule.state == RuleType.BLOCK && currentRule == RuleType.NOTIFY) rule.state else currentRule))
                            } else {
                                rule
                            }
                        }
                    )
                )
            )
        } ?: state
    }

    /**
     * transition from current ruleType to new ruleType based on block selection
     */
    private fun updateRuleTypeUserSelectsBlock(oldRule: RuleType): RuleType {
        // Tapping block on a rule that is already blocked drops it to NOTIFY instead of NONE.
        // Example: NONE goes to BLOCK on one tap and back to NOTIFY on the next, so leaving block
        // keeps alerts on.
        return when (oldRule) {
            RuleType.BLOCK -> RuleType.NOTIFY
            RuleType.NOTIFY -> RuleType.BLOCK
            RuleType.NONE -> RuleType.BLOCK
        }
    }

    /**
     * transition from current ruleType to new ruleType based on notify selection
     */
    private fun updateRuleTypeUserSelectsNotify(oldRule: RuleType): RuleType {
        // A blocked rule stays BLOCK, so notify cannot be cleared while blocking is on. NOTIFY and
        // NONE swap. The type and merchant notify callers pass BLOCK when the stored rule is BLOCK.
        return when (oldRule) {
            RuleType.BLOCK -> RuleType.BLOCK
            RuleType.NOTIFY -> RuleType.NONE
            RuleType.NONE -> RuleType.NOTIFY
        }
    }

    /**
     * These screen switches only change the page; the edits stay.
     */
    fun showAlertsSettings(): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(
            step = Step.ALERT_SETTINGS
        )
    }

    fun showMerchantTypes(): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(
            step = Step.MERCHANT_TYPES
        )
    }

    fun showTransactionTypes(): CardAlertsAndProtectionsViewStateUpdate = { state ->
       state.copy(
           step = Step.TRANSACTION_TYPES
       )
    }

    fun showCardLocations(): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(
            step = Step.LOCATIONS
        )
    }

    fun showMerchantTypeDescriptions(): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(
            step = Step.MERCHANT_TYPE_DETAILS
        )
    }

    fun showTransactionTypeDescriptions(): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(
            step = Step.TRANSACTION_TYPE_DETAILS
        )
    }

    fun showCardSpendingLimits(): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(
            step = Step.SPENDING_LIMITS,
        )
    }

    /**
     * The checkbox value is stored directly, with no strategy: checked gives NOTIFY and unchecked
     * gives NONE, so allTransactions is never set to BLOCK here. A null working copy stays null.
     */
    fun allTransactionsSelected(checked: Boolean): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(
            modifiedAdvancedCardRules = state.modifiedAdvancedCardRules?.let {
                it.copy(
                    configurations = it.configurations.copy(
                        allTransactions = if (checked) RuleType.NOTIFY else RuleType.NONE
                    )
                )
            }
        )
    }

    /**
     * Passing a cancel label makes errorDialog use the try-again text for the positive button, so
     * this is the only dialog here with two buttons.
     */
    fun showRetryDialog(): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(dialog = DialogType.UPDATE_RETRY to errorDialog(R.string.card_rules_not_reached, R.string.cancel))
    }

    /**
     * With a null negative button the dialog has a single OK button; the DialogType in the pair
     * lets the dialog's handler tell this case from a refusal.
     */
    fun showPartialErrorDialog(): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(dialog = DialogType.UPDATE_PARTIAL_ERROR to errorDialog(R.string.card_rules_partially_saved, null))
    }

    /**
     * Has the same one-button OK layout as the partial-save dialog, but is tagged UPDATE_ERROR and
     * uses the refused message.
     */
    fun showGenericErrorDialog(): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(dialog = DialogType.UPDATE_ERROR to errorDialog(R.string.card_rules_refused, null))
    }

    /**
     * Clears only the error dialog pair; a progress message set by showUpdatingProgressDialog
     * stays until dismissProgressDialog runs.
     */
    fun dismissDialog(): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(dialog = null)
    }

    /**
     * The progress message is a separate field from dialog, so setting it does not clear an error
     * dialog, and showing an error dialog does not remove the progress message.
     */
    fun showUpdatingProgressDialog(): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(progressDialogMessage = R.string.card_rules_saving)
    }

    /**
     * This clears only the progress dialog.
     */
    fun dismissProgressDialog(): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(progressDialogMessage = null)
    }

    /** The retry dialog's positive button sends the edits again; the others only close it. */
    private fun errorDialog(message: Int, negativeButton: Int?) = ConfirmationDialogViewState(
        message = message.asStringProvider(),
        positiveButtonText = (if (negativeButton == null) R.string.ok else R.string.try_again).asStringProvider(),
        negativeButtonText = negativeButton?.asStringProvider(),
    )

    /**
     * When enabled is false the alert amount is cleared to null whatever amount is passed; when
     * enabled is true a null amount is stored as null too. If spendingLimitByMonth is null, the
     * safe call leaves it null, so the edit has no effect.
     */
    fun onMonthlySpendingAlertUpdated(enabled: Boolean, amount: Int?): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(
            modifiedAdvancedCardRules = state.modifiedAdvancedCardRules?.copy(
                configurations = state.modifiedAdvancedCardRules.configurations.copy(
                    spendingLimitByMonth = state.modifiedAdvancedCardRules.configurations.spendingLimitByMonth?.copy(
                        alertAmount = if (enabled) amount else null
                    )
                )
            )
        )
    }

    /**
     * Sets the monthly limit on its own, leaving the monthly alert amount as it was; the rules on
     * enabled, a null amount and a missing spendingLimitByMonth block are the same as for the
     * monthly alert.
     */
    fun onMonthlySpendingLimitUpdated(enabled: Boolean, amount: Int?): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(
            modifiedAdvancedCardRules = state.modifiedAdvancedCardRules?.copy(
                configurations = state.modifiedAdvancedCardRules.configurations.copy(
                    spendingLimitByMonth = state.modifiedAdvancedCardRules.configurations.spendingLimitByMonth?.copy(
                        limitAmount = if (enabled) amount else null
                    )
                )
            )
        )
    }

    /**
     * Acts on spendingLimitByTransaction instead of the monthly block. Example: enabled false with
     * amount 50 stores a null alertAmount, and the limitAmount stays as it was.
     */
    fun onTransactionSpendingAlertUpdated(enabled: Boolean, amount: Int?): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(
            modifiedAdvancedCardRules = state.modifiedAdvancedCardRules?.copy(
                configurations = state.modifiedAdvancedCardRules.configurations.copy(
                    spendingLimitByTransaction = state.modifiedAdvancedCardRules.configurations.spendingLimitByTransaction?.copy(
                        alertAmount = if (enabled) amount else null
                    )
                )
            )
        )
    }

    /**
     * Sets only the per-transaction limitAmount. When spendingLimitByTransaction is null it stays
     * null, so the amount is not kept.
     */
    fun onTransactionSpendingLimitUpdated(enabled: Boolean, amount: Int?): CardAlertsAndProtectionsViewStateUpdate = { state ->
        state.copy(
            modifiedAdvancedCardRules = state.modifiedAdvancedCardRules?.copy(
                configurations = state.modifiedAdvancedCardRules.configurations.copy(
                    spendingLimitByTransaction = state.modifiedAdvancedCardRules.configurations.spendingLimitByTransaction?.copy(
                        limitAmount = if (enabled) amount else null
                    )
                )
            )
        )
    }
}
