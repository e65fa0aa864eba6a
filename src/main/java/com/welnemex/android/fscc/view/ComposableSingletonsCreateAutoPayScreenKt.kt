/*
 * Builds two composable lambdas once, when the object is initialized. The first renders
 * AutoPayForm with a minimum-payment selection, an external source account, and footer and button
 * text taken from string resources. The second wraps that first lambda in a Surface colored with
 * the theme's primary content background, so the same form can be shown on its usual backdrop.
 */
package com.welnemex.android.fscc.view

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.fscc.R
import com.welnemex.android.fscc.model.FromAccount
import com.welnemex.android.fscc.model.SelectableAccount
import com.welnemex.android.fscc.model.SelectableAutoPayType

object ComposableSingletonsCreateAutoPayScreenKt {
  internal val `lambda-1`: @Composable () -> Unit =
    composableLambdaInstance(
      934919893,
      false,
      @Composable {
        // Every argument is positional, so the order must match AutoPayForm's parameter list. The
        // three booleans, the two nulls and the six empty lambdas carry no names, so reordering
        // AutoPayForm's parameters would silently change what each value means.
        AutoPayForm(
          SelectableAutoPayType.MINIMUM_PAYMENT,
          FromAccount.ValidAccount(
            selectableAccount =
              SelectableAccount.External(
                externalTransferAccountId = ExternalTransferAccountId("id"),
                name = "Account Name",
                institutionName = "Institution Name",
                maskedAccountNumbers = "x1234",
              )
          ),
          R.string.autopay_footer_disclaimer,
          R.string.enroll,
          false,
          true,
          true,
          null,
          null,
          {},
          {},
          {},
          {},
          {},
          {},
        )
      }
    ) as @Composable () -> Unit

  internal val `lambda-2`: @Composable () -> Unit =
    composableLambdaInstance(
      -1396137327,
      false,
      @Composable {
        // Passes lambda-1 by reference instead of rebuilding the form. The Surface only supplies
        // the background color around that content.
        Surface(
          color = WelnemexMobileTheme.colors.primaryContentBackgroundColor,
          content = ComposableSingletonsCreateAutoPayScreenKt.`lambda-1`,
        )
      }
    ) as @Composable () -> Unit
}
