/*
 * Supplies a sample UserAgreement render for the Eula type with a long body. LoremIpsum(500)
 * yields 500 placeholder words, which are joined with spaces and have their line breaks turned
 * into spaces so the text forms one paragraph.
 */
package com.welnemex.android.settings.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import com.welnemex.android.settings.navigation.UserAgreementType
import com.welnemex.android.settings.presentation.UserAgreementViewState

internal object `ComposableSingletons$ComposeUserAgreementScreenKt` {
    val lambda_1: @Composable (() -> Unit) = @Composable {
      UserAgreement(
        UserAgreementViewState(
          UserAgreementType.Eula,
          LoremIpsum(500).values.joinToString(" ").replace("\n", " "),
        ),
      )
    }
}
