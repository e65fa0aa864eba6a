/*
 * Holds composable lambdas for the security settings screen: a header that runs inside an
 * AnimatedVisibilityScope, an empty ColumnScope block and a full SettingsSecurityContent sample.
 * Because they live in one object, each lambda is built once and reused.
 */
package com.welnemex.android.settings.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import arrow.core.Some
import com.welnemex.android.settings.R
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewState

internal object `ComposableSingletons$SettingsSecurityScreenKt` {
    val lambda_1: @Composable (AnimatedVisibilityScope.() -> Unit) = @Composable {
      // The header text is read from string resources, so it follows the current locale.
      SecurityHeaderRow(
        stringResource(R.string.verification_options),
      )
    }
    /**
     * Emits nothing, so any slot given this block stays blank.
     */
    val lambda_2: @Composable (ColumnScope.() -> Unit) = @Composable {
    }
    val lambda_3: @Composable (() -> Unit) = @Composable {
      // Some("phone") is an arrow Option that holds a value, and the ten empty callbacks make
      // every interaction a no-op.
      SettingsSecurityContent(
        SettingsSecurityViewState(
          true,
          true,
          true,
          Some("phone"),
          true,
          true,
          false,
          null,
        ),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {})
    }
}
