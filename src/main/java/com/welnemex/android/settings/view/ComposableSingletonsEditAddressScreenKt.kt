/*
 * Holds two reusable composable lambdas. One renders a given String as an AutoCompleteItem; the
 * other renders EditAddressContent from editAddressViewStateForPreview with all ten callbacks
 * empty, so input has no effect.
 */
package com.welnemex.android.settings.view

import androidx.compose.runtime.Composable
import com.welnemex.android.common.ui.compose.AutoCompleteItem

internal object `ComposableSingletons$EditAddressScreenKt` {
    val lambda_1: @Composable ((String) -> Unit) = @Composable { it: String ->
      AutoCompleteItem(it)
    }
    val lambda_2: @Composable (() -> Unit) = @Composable {
      EditAddressContent(
        editAddressViewStateForPreview(),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
      )
    }
}
