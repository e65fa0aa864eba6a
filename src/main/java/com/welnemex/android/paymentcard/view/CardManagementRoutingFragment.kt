/*
 * Shows a loading screen while its view model decides where card management should start, then
 * hands navigation to that view model. The start destination comes from the fragment arguments and
 * is passed into the view model factory. The view model's view state drives a retry dialog, and
 * its navigation stream is observed once the view exists. Each time the fragment resumes, it sets
 * the host activity's toolbar and background.
 */
package com.welnemex.android.paymentcard.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileFontSizes
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.AlertDialogButtonState
import com.welnemex.android.common.ui.compose.WelnemexAlertDialog
import com.welnemex.android.common.ui.compose.TabletAwareContent
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.paymentcard.R
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.android.paymentcard.presentation.CardManagementRoutingViewModel

/**
 * Placeholder screen shown while the [viewModel] prepares card management; the
 * view model then navigates to the requested start destination.
 */
public class CardManagementRoutingFragment(
    factory: CardManagementRoutingViewModel.Factory
) : Fragment() {
    /**
     * Reads the args from the arguments bundle. requireArguments throws if no bundle was set, and
     * the safe cast plus !! throws if the key is missing or holds another Parcelable type.
     */
    val args: PaymentCardDestinations.CardManagement.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? PaymentCardDestinations.CardManagement.Args)!!
    }
    /**
     * The producer lambda runs only when the view model is first accessed, so args is read at that
     * point rather than at construction.
     */
    val viewModel by viewModels<CardManagementRoutingViewModel> {
        factory.create(args.startDestination)
    }

    /**
     * The Compose content is wrapped in TabletAwareContent, so the layout adapts to tablet screens
     * instead of filling them edge to edge.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = composeContent {
        TabletAwareContent {
            CardManagementRoutingContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation is hooked up here rather than in onCreate so that observation starts once the
        // view exists.
        viewModel.navigation.observeWith(this)
    }

    /**
     * This runs on every resume, so the toolbar and background are restored after another screen
     * in the same activity changes them. The host activity must implement both ToolbarCallbacks
     * and BackgroundImageCallbacks, or the casts throw ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = asStringProvider(R.string.card_management),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    @Composable
    private fun CardManagementRoutingContent() {
        // Reading the observed state makes this composable recompose whenever viewState emits,
        // which is how showRetryDialog toggles the dialog.
        val state = viewModel.viewState.observedState()

        // The spinner and loading text always stay on screen. The retry dialog is drawn over them
        // rather than replacing them.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = WelnemexMobileTheme.colors.bodyTextThemeColor
                )
                Text(
                    text = stringResource(id = R.string.loading_ellipses),
                    modifier = Modifier.padding(top = 12.dp),
                    color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                    fontSize = WelnemexMobileFontSizes.large16Sp
                )
            }
        }

        // Dismissing the dialog and pressing Cancel both call onDismissRetryClicked, and only
        // Retry calls onRetryClicked. Each button is paired with its handler as a Pair.
        if (state.showRetryDialog) {
            WelnemexAlertDialog(
                title = stringResource(id = R.string.oops),
                message = stringResource(
                    id = R.string.something_went_wrong_on_our_end_please_try_again
                ),
                onDismiss = viewModel::onDismissRetryClicked,
                positiveButton = AlertDialogButtonState.Button(
                    stringResource(id = R.string.retry),
                ) to viewModel::onRetryClicked,
                negativeButton = AlertDialogButtonState.Button(
                    stringResource(id = R.string.cancel),
                ) to viewModel::onDismissRetryClicked,
            )
        }
    }
}
