/*
 * Maps a possibly null selected autopay type and amount to either a payable autopay type or a
 * validation message.
 */
@file:JvmName("SelectableAutoPayTypeKt")

package com.welnemex.android.fscc.model

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.fscc.R
import com.welnemex.android.utils.isZero
import java.math.BigDecimal

/**
 * Null means there is nothing valid to submit. Only a zero amount is filtered out, so a negative
 * amount still yields OtherAmount.
 */
internal fun SelectableAutoPayType?.toValidAutopayTypeOrNull(
  otherAmount: BigDecimal?,
): CreditCardAutoPayType? =
  when (this) {
    null -> null
    SelectableAutoPayType.MINIMUM_PAYMENT -> CreditCardAutoPayType.MinimumPayment
    SelectableAutoPayType.STATEMENT_BALANCE -> CreditCardAutoPayType.StatementBalance
    // A null or zero amount yields null.
    SelectableAutoPayType.OTHER_AMOUNT ->
      otherAmount?.takeUnless { it.isZero() }?.let { amount -> CreditCardAutoPayType.OtherAmount(amount) }
  }

internal fun SelectableAutoPayType?.error(otherAmount: BigDecimal?): StringProvider? =
  when (this) {
    null -> null
    SelectableAutoPayType.MINIMUM_PAYMENT -> null
    SelectableAutoPayType.STATEMENT_BALANCE -> null
    SelectableAutoPayType.OTHER_AMOUNT -> {
      // A null amount shows no message, so only an entered zero triggers the greater-than-zero
      // error.
      if (otherAmount != null && otherAmount.isZero()) {
        StringProvider.stringProviderForResource(R.string.amount_must_be_greater_than_zero)
      } else {
        null
      }
    }
  }

/**
 * Without its own JVM name, this function would clash with the extension above, which compiles to
 * the same static signature.
 */
@JvmName("errorOf")
internal fun error(selectedAutoPayType: SelectableAutoPayType?, otherAmount: BigDecimal?): StringProvider? =
  selectedAutoPayType.error(otherAmount)
