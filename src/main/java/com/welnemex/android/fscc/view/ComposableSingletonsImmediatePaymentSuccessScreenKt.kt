package com.welnemex.android.fscc.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$ImmediatePaymentSuccessScreenKt` {
  internal val `lambda-1`: @Composable () -> Unit =
    composableLambdaInstance(
      1004596859,
      false,
      @Composable {
        // In the internal case, isExternal is false and externalBankName is null. The amount and
        // date are passed as already formatted strings.
        ImmediatePaymentSuccessContent(
          amount = "$200.00",
          sourceAccountName = "Visa Platinum (x1234)",
          destinationAccountName = "Checking (x1234)",
          externalBankName = null,
          paymentDate = "January 13",
          confirmationId = "006788",
          isExternal = false,
          launchOnlineTransferPayment = {},
          done = {},
        )
      }
    ) as @Composable () -> Unit

  internal val `lambda-2`: @Composable () -> Unit =
    composableLambdaInstance(
      -62142967,
      false,
      @Composable {
        // The external case pairs isExternal true with a non-null bank name. The other fields
        // match the internal sample, so only that difference shows.
        ImmediatePaymentSuccessContent(
          amount = "$200.00",
          sourceAccountName = "Visa Platinum (x1234)",
          destinationAccountName = "Checking (x1234)",
          externalBankName = "Harborview Savings",
          paymentDate = "January 13",
          confirmationId = "006788",
          isExternal = true,
          launchOnlineTransferPayment = {},
          done = {},
        )
      }
    ) as @Composable () -> Unit

  internal val `lambda-3`: @Composable () -> Unit =
    composableLambdaInstance(
      -383687255,
      false,
      @Composable {
        // Amount, names and confirmation ID are far longer than usual, to check how the layout
        // handles long text.
        ImmediatePaymentSuccessContent(
          amount = "$200,000,000.00",
          sourceAccountName = "My Full Service Credit Card Account That's Actually A Credit Card (x1234)",
          destinationAccountName = "My Bank Account With All My Dollars And Cents (x1234)",
          externalBankName = "External Bank Of Bankington Bank's National First Bank",
          paymentDate = "January 13",
          confirmationId = "1234567890123456789123450192378",
          isExternal = true,
          launchOnlineTransferPayment = {},
          done = {},
        )
      }
    ) as @Composable () -> Unit
}
