/*
 * Creates a ComposeView for a Fragment that renders the given content inside the app theme.
 */
package com.welnemex.android.common.ui.compose

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

fun Fragment.composeContent(
    content: @Composable () -> Unit,
): View {
    // requireContext throws if the fragment is not attached, so call this from onCreateView or
    // later.
    val context = requireContext()
    return ComposeView(context).apply {
        setContent {
            WelnemexMobileTheme {
                content()
            }
        }
    }
}
