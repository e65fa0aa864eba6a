/*
 * Supplies three composable lambdas, built once with the object, that render
 * ImmediatePaymentSuccessContent. Every amount, account, date and confirmation value is passed as
 * an already formatted string, and both click handlers are empty. The first lambda hides the
 * enroll-in-autopay button and has no institution name. The second shows the button and names an
 * institution. The third fills every text field with very long values.
 */
package com.welnemex.android.fscc.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsImmediatePaymentSuccessScreenKt {
  internal val `lambda-1`: @Composable () -> Unit =
    composableLambdaInstance(
      1004596859,
      false,
      @Composable {
        // The amount and payment date arrive as display strings, not numbers or dates, so nothing
        // in this sample parses or formats them.
        ImmediatePaymentSuccessContent(
          amount = "$200.00",
          formattedFromAccount = "Visa Platinum (x1234)",
          formattedToAccount = "Checking (x1234)",
          fromAccountInstitutionName = null,
          formattedPaymentDate = "January 13",
          confirmationNumber = "006788",
          showEnrollInAutopayButton = false,
          onEnrollInAutopayClicked = {},
          onDoneClicked = {},
        )
      }
    ) as @Composable () -> Unit

  internal val `lambda-2`: @Composable () -> Unit =
    composableLambdaInstance(
      -62142967,
      false,
      @Composable {
        // Differs from lambda-1 only by naming an institution and setting
        // showEnrollInAutopayButton to true.
        ImmediatePaymentSuccessContent(
          amount = "$200.00",
          formattedFromAccount = "Visa Platinum (x1234)",
          formattedToAccount = "Checking (x1234)",
          fromAccountInstitutionName = "Harborview Savings",
          formattedPaymentDate = "January 13",
          confirmationNumber = "006788",
          showEnrollInAutopayButton = true,
          onEnrollInAutopayClicked = {},
          onDoneClicked = {},
        )
      }
    ) as @Composable () -> Unit

  internal val `lambda-3`: @Composable () -> Unit =
    composableLambdaInstance(
      -383687255,
      false,
      @Composable {
        // Each text argument here is far longer than in the other two samples. The amount runs to
        // hundreds of millions, and the confirmation number is several times longer than "006788".
        ImmediatePaymentSuccessContent(
          amount = "$200,000,000.00",
          formattedFromAccount = "My Full Service Credit Card Account That's Actually A Credit Card (x1234)",
          formattedToAccount = "My Bank Account With All My Dollars And Cents (x1234)",
          fromAccountInstitutionName = "External Bank Of Bankington Bank's National First Bank",
          formattedPaymentDate = "January 13",
          confirmationNumber = "1234567890123456789123450192378",
          showEnrollInAutopayButton = true,
          onEnrollInAutopayClicked = {},
          onDoneClicked = {},
        )
      }
    ) as @Composable () -> Unit
}
