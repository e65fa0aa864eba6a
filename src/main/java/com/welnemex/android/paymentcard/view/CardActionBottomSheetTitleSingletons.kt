/*
 * Keeps a private composable lambda that renders CardActionBottomSheetTitle titled with
 * R.string.lost and a no-op onDismiss.
 */
package com.welnemex.android.paymentcard.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnemex.android.paymentcard.R

private val `CardActionBottomSheetTitle$lambda$1` = @Composable {
  CardActionBottomSheetTitle(
    onDismiss = { /* NO-OP*/ },
    title = stringResource(R.string.lost),
  )
}
