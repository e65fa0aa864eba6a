/*
 * Holds four composable lambdas, each created once when the object is first initialized. Each one
 * renders AutoPaySuccessContent with fixed sample inputs and empty done and edit handlers. The
 * lambdas differ only in payment type, in whether the autopay type is CREATE or MANAGE, and in the
 * source institution name. Together they cover the other-amount, statement-balance and minimum-due
 * payment types, a missing institution, and the MANAGE case.
 */
package com.welnemex.android.fscc.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.welnemex.android.fscc.navigation.FSCCDestinations
import java.math.BigDecimal

object ComposableSingletonsAutoPaySuccessScreenKt {
  /**
   * This sample uses the OtherAmount payment type. The amount is built from the string "200.00",
   * so the BigDecimal keeps scale 2 rather than the scale a double would give. An institution name
   * is supplied.
   */
  internal val `lambda-1`: @Composable () -> Unit =
    composableLambdaInstance(
      113353179,
      false,
      @Composable {
        AutoPaySuccessContent(
          paymentType =
            FSCCDestinations.AutoPaySuccess.PaymentType.OtherAmount(
              amount = BigDecimal("200.00")
            ),
          autoPayType = FSCCDestinations.AutoPaySuccess.AutoPayType.CREATE,
          formattedFromAccount = "Visa Platinum (x1234)",
          fromAccountInstitutionName = "This bank",
          formattedToAccount = "Checking (x1234)",
          onDoneClicked = {},
          onEditClicked = {},
        )
      }
    ) as @Composable () -> Unit

  /**
   * Same as lambda-1, except it uses StatementBalance, which is passed here without any amount,
   * and a different institution name.
   */
  internal val `lambda-2`: @Composable () -> Unit =
    composableLambdaInstance(
      1681206781,
      false,
      @Composable {
        AutoPaySuccessContent(
          paymentType = FSCCDestinations.AutoPaySuccess.PaymentType.StatementBalance,
          autoPayType = FSCCDestinations.AutoPaySuccess.AutoPayType.CREATE,
          formattedFromAccount = "Visa Platinum (x1234)",
          fromAccountInstitutionName = "This bank2",
          formattedToAccount = "Checking (x1234)",
          onDoneClicked = {},
          onEditClicked = {},
        )
      }
    ) as @Composable () -> Unit

  /**
   * Minimum-due case with fromAccountInstitutionName set to null, so the content renders with no
   * institution to show.
   */
  internal val `lambda-3`: @Composable () -> Unit =
    composableLambdaInstance(
      1062666160,
      false,
      @Composable {
        AutoPaySuccessContent(
          paymentType = FSCCDestinations.AutoPaySuccess.PaymentType.MinimumAmountDue,
          autoPayType = FSCCDestinations.AutoPaySuccess.AutoPayType.CREATE,
          formattedFromAccount = "Visa Platinum (x1234)",
          fromAccountInstitutionName = null,
          formattedToAccount = "Checking (x1234)",
          onDoneClicked = {},
          onEditClicked = {},
        )
      }
    ) as @Composable () -> Unit

  /**
   * This is the only sample using AutoPayType.MANAGE. Apart from that and its non-null institution
   * name, it matches lambda-3.
   */
  internal val `lambda-4`: @Composable () -> Unit =
    composableLambdaInstance(
      12200445,
      false,
      @Composable {
        AutoPaySuccessContent(
          paymentType = FSCCDestinations.AutoPaySuccess.PaymentType.MinimumAmountDue,
          autoPayType = FSCCDestinations.AutoPaySuccess.AutoPayType.MANAGE,
          formattedFromAccount = "Visa Platinum (x1234)",
          fromAccountInstitutionName = "This bank 2",
          formattedToAccount = "Checking (x1234)",
          onDoneClicked = {},
          onEditClicked = {},
        )
      }
    ) as @Composable () -> Unit
}
