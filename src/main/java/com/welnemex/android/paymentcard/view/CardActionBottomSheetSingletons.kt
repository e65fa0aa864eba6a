/*
 * Holds a private composable lambda that renders CardActionBottomSheet with fixed sample text and
 * resource strings, and an empty lambda for each function argument.
 */
package com.welnemex.android.paymentcard.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.paymentcard.R

private val `CardActionBottomSheet$lambda$1` = @Composable {
  CardActionBottomSheet(
    R.string.activate_card,
    null,
    ":waveboi:".asStringProvider(),
    {},
    stringResource(R.string.activate) to {},
    stringResource(R.string.cancel) to {},
  )
}
