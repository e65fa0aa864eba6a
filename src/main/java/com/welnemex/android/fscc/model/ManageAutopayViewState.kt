/*
 * Holds the state of the manage-autopay form and works out, once for each instance, whether saving
 * is allowed. It checks that the selected type, source account and amount are valid, compares them
 * against the initial autopayment, and runs them through the shared error rule. Because every
 * derived value is a val computed at construction, each copy of the state recomputes them.
 */
package com.welnemex.android.fscc.model

import com.welnemex.android.account.model.Account
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.fscc.presentation.selectableAutoPayType
import java.math.BigDecimal

data class ManageAutopayViewState(
  val initialAutoPayment: CreditCardAutoPayment?,
  val selectedAutoPayType: SelectableAutoPayType?,
  val selectedFromAccount: SelectableAccount?,
  val manageAutopayDialogType: ManageAutopayDialogType?,
  val isSubmitting: Boolean,
  val isTurningOffAutoPay: Boolean,
  val externalPaymentInProgress: Boolean,
  val toAccount: Account?,
  val initialOtherAmount: BigDecimal?,
  val otherAmount: BigDecimal?,
) {

  /**
   * A null amount counts as zero, so OTHER_AMOUNT with null, 0 or -5 is invalid here, even though
   * error() flags only the zero case.
   */
  private val isSelectedTypeValid =
    when (selectedAutoPayType) {
      null -> false
      SelectableAutoPayType.MINIMUM_PAYMENT -> true
      SelectableAutoPayType.STATEMENT_BALANCE -> true
      SelectableAutoPayType.OTHER_AMOUNT -> ((otherAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO)
    }

  private val isSelectedAccountValid = (selectedFromAccount != null)

  /**
   * The type, the source account and, for OTHER_AMOUNT, the other amount count as a change.
   */
  private val hasChangedSelection =
    selectedAutoPayType != initialAutoPayment?.selectableAutoPayType() ||
      initialAutoPayment?.fromAccount != selectedFromAccount?.id ||
      (selectedAutoPayType == SelectableAutoPayType.OTHER_AMOUNT &&
        !isSameAmount(otherAmount, initialOtherAmount))

  /**
   * compareTo ignores scale, so 10.0 and 10.00 count as the same amount, where equals would not.
   */
  private fun isSameAmount(a: BigDecimal?, b: BigDecimal?): Boolean =
    if (a == null || b == null) a == b else a.compareTo(b) == 0

  /**
   * This is declared after the values it reads because Kotlin initializes properties in order, and
   * placing it earlier would read them as false.
   */
  private val saveEnabled =
    !isSubmitting &&
      isSelectedTypeValid &&
      isSelectedAccountValid &&
      hasChangedSelection &&
      error() == null

  fun error(): StringProvider? = selectedAutoPayType.error(otherAmount)

  fun isSaveEnabled(): Boolean = saveEnabled
}
