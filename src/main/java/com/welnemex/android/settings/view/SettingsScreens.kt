package com.welnemex.android.settings.view

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel

/**
 * Opens the high-risk check when the authorization shared in [graphId] asks for it, and leaves
 * the screen when the check fails or is cancelled.
 */
internal fun Fragment.navigateOnHighRiskAuthorization(
    highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel,
    graphId: Int,
    toHighRisk: Int,
) = highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) { state ->
    when (state) {
        HighRiskAuthorizationState.NEEDS_CHECKED -> findNavController().safeNavigate(
            toHighRisk,
            HighRiskDestinations.Authorization.Args(graphId)
        )
        HighRiskAuthorizationState.UNAUTHORIZED, HighRiskAuthorizationState.CANCELLED -> findNavController().popBackStack()
        else -> {}
    }
}

/** A settings page under the secondary background, titled [title], with an up arrow. */
internal fun Fragment.showSettingsPage(@StringRes title: Int) {
    (requireActivity() as? BackgroundImageCallbacks)?.showBackgroundImageAsSecondaryPage()
    (requireActivity() as? ToolbarCallbacks)?.toolbarViewModel?.updateToolbarConfiguration(
        ToolbarConfiguration.Standard(title = title.asStringProvider(), navigationIcon = NavigationIcon.UpArrow)
    )
}
