/*
 * Holds one shared composable lambda that stacks PayOptionsRow variants in a Column over the
 * theme's primary content background color. The rows change enabled, isSelected, amount,
 * paymentOptionSubtext and errorMessage one case at a time. The cases are disabled and enabled
 * selections, an unselected row, a null amount, a short literal error, an error taken from a
 * string resource, and a long error both enabled and disabled. Labels and one error message come
 * from string resources, so they follow the app's resources. Amounts and the other texts are fixed
 * literals. The skip test is the same mask check used by the other lambdas: with i = 2 the whole
 * column is drawn only when the composer is not skipping.
 */
package com.welnemex.android.fscc.view.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.fscc.R

internal object ComposableSingletonsPayOptionsRowKt {
  // Renders only when the group can't be skipped.
  val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      2100055547, false,
      @Composable { composer: Composer, i: Int ->
        if ((i and 0b1011) != 0b0010 || !composer.skipping) {
          // The background sits on the Column, so the gaps left by the spacers take the same color
          // as the rows.
          Column(
              modifier = Modifier.background(
                  color =
                  WelnemexMobileTheme.colors.primaryContentBackgroundColor
              )
          ) {
            // This row is disabled but selected, with no subtext and no error.
            PayOptionsRow(payOptionText = stringResource(id = R.string.statement_balance),
                amount = "$21.00", paymentOptionSubtext = null, enabled = false,
                isSelected = true, errorMessage = null, onClick = {})
            // Leaves a 20.dp gap between this row and the next.
            Spacer(modifier = Modifier.size(20.dp))
            // Enabled and selected, with a subtext shown under the label.
            PayOptionsRow(payOptionText = stringResource(id = R.string.current_balance),
                amount = "22.00", enabled = true,
                isSelected = true, paymentOptionSubtext = "As of December 24", errorMessage = null, onClick = {})
            Spacer(modifier = Modifier.size(20.dp))
            PayOptionsRow(payOptionText = stringResource(id = R.string.minimum_amount_due),
                amount = "23.00", paymentOptionSubtext = null, enabled = false,
                isSelected = true, errorMessage = null, onClick = {})
            Spacer(modifier = Modifier.size(20.dp))
            // Same label and amount as the row above, but enabled and not selected.
            PayOptionsRow(payOptionText = stringResource(id = R.string.minimum_amount_due),
                amount = "23.00", paymentOptionSubtext = null, enabled = true,
                isSelected = false, errorMessage = null, onClick = {})
            Spacer(modifier = Modifier.size(20.dp))
            // amount is null here, so the row is drawn with no figure.
            PayOptionsRow(payOptionText = stringResource(id = R.string.minimum_amount_due),
                amount = null, paymentOptionSubtext = null, enabled = true,
                isSelected = false, errorMessage = null, onClick = {})
            Spacer(modifier = Modifier.size(20.dp))
            // Selected, with a short literal error message.
            PayOptionsRow(payOptionText = stringResource(id = R.string.minimum_amount_due),
                amount = "23.00", paymentOptionSubtext = null, enabled = true,
                isSelected = true, errorMessage = "This is a test error", onClick = {})
            Spacer(modifier = Modifier.size(20.dp))
            // Combines a subtext with an error message read from a string resource.
            PayOptionsRow(payOptionText = stringResource(id = R.string.minimum_amount_due),
                amount = "23.00", enabled = true,
                isSelected = true,
                paymentOptionSubtext = "As of December 31",
                errorMessage = stringResource(id = R.string.thats_more_than_you_have_available),
                onClick = {})
            Spacer(modifier = Modifier.size(20.dp))
            // Enabled row with a long error text, to show how long messages are laid out.
            PayOptionsRow(payOptionText = stringResource(id = R.string.minimum_amount_due),
                amount = "23.00", paymentOptionSubtext = null, enabled = true,
                isSelected = true, errorMessage = "This is a really long test error. " +
                    "Really Really Really Really Long.",
                onClick = {})

            // The same long error, but on a disabled row, for comparison with the enabled one
            // above.
            PayOptionsRow(
                payOptionText = stringResource(id = R.string.minimum_amount_due), amount = "23.00",
                paymentOptionSubtext = null, enabled = false,
                isSelected = true, errorMessage =
                "This is a really long test error. " +
                    "Really Really Really Really Long.",
                onClick = {},
            )
            // Leaves a gap below the last row.
            Spacer(modifier = Modifier.size(20.dp))
          }
        } else {
          composer.skipToGroupEnd()
        }
      }) as Function2<Composer, Int, Unit>
}
