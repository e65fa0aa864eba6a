/*
 * Builds the settings for the amount-editing view of a transfer flow from a Mode and the states of
 * the from and to accounts. The create factory decides whether the amount can be edited and which
 * AmountHandler checks amounts. It also picks the hint and default-amount properties, and the
 * class exposes these by delegating to them. WarningAmountHandler asks both adapted accounts
 * whether an amount needs a warning, while NoWarningAmountHandler never warns. Both handlers pass
 * every amount change on to the same Callbacks.
 */
package com.welnemex.grip.transfer.scheduled.display

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayFromAccount
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayToAccount
import com.welnemex.grip.transfer.scheduled.data.DisplayTransferAccountState
import com.welnemex.grip.transfer.scheduled.data.asAdaptedFromAccount
import com.welnemex.grip.transfer.scheduled.data.asAdaptedToAccount
import com.welnemex.grip.view.process.ProcessAmountEditingView
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Kotlin class delegation: every AmountDisplayProperties member is answered by viewProperties,
 * which is either PopulatedProperties or EmptyProperties.
 */
class AmountDisplayValues(
        val isEditingEnabled: Boolean,
        val amountHandler: ProcessAmountEditingView.AmountHandler,
        viewProperties: AmountDisplayProperties
) : AmountDisplayProperties by viewProperties {

    /**
     * Creates the set of values necessary to provide a [ProcessAmountEditingView] to set the
     * amount of a transfer flow.
     *
     * The [AmountDisplayProperties] are populated from the 'toState' when it is valid;
     * otherwise [EmptyProperties] are used.
     *
     * In [Mode.CREATION] invalid accounts are not allowed and the amount is always editable.
     *
     * In [Mode.EDITING] the amount is editable only if both the 'toState' and the 'fromState'
     * are valid.
     *
     * In [Mode.READ_ONLY] the amount is not editable and no amount warnings are shown.
     */
    companion object {
        @JvmStatic
        fun create(
                mode: Mode,
                fromState: DisplayTransferAccountState,
                toState: DisplayTransferAccountState,
                callbacks: Callbacks,
                balanceFormat: DecimalFormat
        ): AmountDisplayValues {
            return when (mode) {
                Mode.CREATION -> {
                    // Here an Invalid state fails at once with an IllegalStateException from
                    // error(). An Empty state becomes null, so the handler simply skips that
                    // account.
                    val fromAccount = when (fromState) {
                        is DisplayTransferAccountState.Invalid -> error("Invalid account not allowed during creation")
                        is DisplayTransferAccountState.Empty -> null
                        is DisplayTransferAccountState.Valid -> fromState.asAdaptedFromAccount()
                    }
                    val toAccount = when (toState) {
                        is DisplayTransferAccountState.Invalid -> error("Invalid account not allowed during creation")
                        is DisplayTransferAccountState.Empty -> null
                        is DisplayTransferAccountState.Valid -> toState.asAdaptedToAccount()
                    }

                    // The view properties depend only on the to account. For example, a valid from
                    // account with an Empty to account yields EmptyProperties, so the amount
                    // defaults to zero with no hints.
                    AmountDisplayValues(
                            isEditingEnabled = true,
                            amountHandler = WarningAmountHandler(fromAccount, toAccount, callbacks),
                            viewProperties = if (toAccount != null) PopulatedProperties(toAccount, balanceFormat) else EmptyProperties
                    )
                }
                Mode.EDITING -> {
                    // if either the from account or the to account is not valid, we cant edit
                    val isEditingEnabled = isEditingAllowed(fromState) && isEditingAllowed(toState)

                    // Unlike creation, an Invalid state is tolerated here and mapped to null.
                    // Editing is then disabled, but the handler still checks the other account if
                    // it is valid.
                    val fromAccount = when (fromState) {
                        is DisplayTransferAccountState.Invalid -> null
                        is DisplayTransferAccountState.Empty -> null
                        is DisplayTransferAccountState.Valid -> fromState.asAdaptedFromAccount()
                    }
                    val toAccount = when (toState) {
                        is DisplayTransferAccountState.Invalid -> null
                        is DisplayTransferAccountState.Empty -> null
                        is DisplayTransferAccountState.Valid -> toState.asAdaptedToAccount()
                    }

                    AmountDisplayValues(
                            isEditingEnabled = isEditingEnabled,
                            amountHandler = WarningAmountHandler(fromAccount, toAccount, callbacks),
                            viewProperties = if (toAccount != null) PopulatedProperties(toAccount, balanceFormat) else EmptyProperties
                    )
                }
                // The from state is not read at all, because NoWarningAmountHandler never checks
                // amounts against an account.
                Mode.READ_ONLY -> {
                    val toAccount = when (toState) {
                        is DisplayTransferAccountState.Invalid -> null
                        is DisplayTransferAccountState.Empty -> null
                        is DisplayTransferAccountState.Valid -> toState.asAdaptedToAccount()
                    }

                    AmountDisplayValues(
                            isEditingEnabled = false,
                            amountHandler = NoWarningAmountHandler(callbacks),
                            viewProperties = if (toAccount != null) PopulatedProperties(toAccount, balanceFormat) else EmptyProperties
                    )
                }
            }
        }

        private fun isEditingAllowed(state: DisplayTransferAccountState): Boolean {
            return state is DisplayTransferAccountState.Valid
        }
    }

    /**
     * These properties are used whenever there is no valid to account: there are no hints, no
     * payoff disclaimer and an empty amount of zero.
     */
    private object EmptyProperties : AmountDisplayProperties {
        override val dueDateHint = null
        override val defaultHintText = null
        override val shouldDisplayPayoffDisclaimer = false
        override val amountIfEmpty: BigDecimal = BigDecimal.ZERO
    }

    /**
     * All four properties are computed once, when the object is built, from the adapted to account
     * and the format.
     */
    private data class PopulatedProperties(
            private val adaptedTo: AdaptedDisplayToAccount,
            private val balanceFormat: DecimalFormat
    ) : AmountDisplayProperties {
        override val dueDateHint = adaptedTo.dueDateHint()
        override val defaultHintText = adaptedTo.defaultHintText(balanceFormat)
        override val shouldDisplayPayoffDisclaimer = adaptedTo.shouldDisplayPayoffDisclaimer()
        /**
         * A to account with no default amount falls back to zero, the same as EmptyProperties.
         */
        override val amountIfEmpty: BigDecimal = when (val amount = adaptedTo.amountIfEmpty()) {
            is None -> BigDecimal.ZERO
            is Some -> amount.value
        }
    }

    interface Callbacks {
        fun onAmountUpdated(amount: BigDecimal)
    }

    /**
     * Either account may be null, meaning it was Empty or Invalid when create ran, and each check
     * skips a null account.
     */
    private class WarningAmountHandler(
            private val fromAccount: AdaptedDisplayFromAccount?,
            private val toAccount: AdaptedDisplayToAccount?,
            private val callbacks: Callbacks
    ) : ProcessAmountEditingView.AmountHandler {

        // an external to account's warning takes priority over the from account's warning
        override fun getInvalidAmountText(amount: BigDecimal): StringProvider =
                when {
                    // The order of the branches sets priority. If an external to account and the
                    // from account both warn, the to account's text is shown. If the to account is
                    // not external and both warn, the from account's text wins.
                    toAccount != null && toAccount.shouldDisplayAmountWarning(amount) && toAccount.isExternal -> toAccount.amountWarningText(amount)
                    fromAccount != null && fromAccount.shouldDisplayAmountWarning(amount) -> fromAccount.amountWarningText(amount)
                    toAccount != null && toAccount.shouldDisplayAmountWarning(amount) -> toAccount.amountWarningText(amount)
                    else -> throw IllegalAccessError("Invalid amount text should not be shown for $amount")
                }

        /**
         * This returns true exactly when one of the branches in getInvalidAmountText matches. So
         * getInvalidAmountText throws only for amounts where this returns false.
         */
        override fun shouldDisplayWarning(amount: BigDecimal) =
                fromAccount?.shouldDisplayAmountWarning(amount) == true ||
                        toAccount?.shouldDisplayAmountWarning(amount) == true

        /**
         * Amount updates are forwarded unchanged, whether or not the amount triggers a warning.
         */
        override fun onAmountUpdated(amount: BigDecimal) {
            callbacks.onAmountUpdated(amount)
        }
    }

    /**
     * Handler for Mode.READ_ONLY. It still forwards amount updates to the callbacks.
     */
    private class NoWarningAmountHandler(
            private val callbacks: Callbacks
    ) : ProcessAmountEditingView.AmountHandler {

        /**
         * This always throws, which pairs with shouldDisplayWarning always returning false.
         */
        override fun getInvalidAmountText(amount: BigDecimal): StringProvider =
                throw IllegalAccessError("Invalid amount text should not be shown for read only transfers")

        override fun shouldDisplayWarning(amount: BigDecimal) = false

        override fun onAmountUpdated(amount: BigDecimal) {
            callbacks.onAmountUpdated(amount)
        }
    }
}
