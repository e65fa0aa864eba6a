/*
 * Shows the Compose confirmation screen after a payment, using parcelable args that hold the
 * destination account details. It has no view model: the Compose screen receives the args and the
 * navigation controller directly. Each time the fragment resumes, it shows the secondary-page
 * background and sets the toolbar. The toolbar subtitle is built from the same args by
 * toFormattedToAccount.
 */
package com.welnemex.android.fscc.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.compose.TabletAwareContent
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.fscc.R
import com.welnemex.android.fscc.navigation.FSCCDestinations

class ImmediatePaymentSuccessFragment : Fragment() {
    /**
     * Same lookup as the payment fragment, under the same bundle key. The `!!` throws if the entry
     * is absent or is not ImmediatePaymentSuccess.Args.
     */
    internal val args by LazyValueHolder<FSCCDestinations.ImmediatePaymentSuccess.Args> {
        val parcelable = requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
        (parcelable as? FSCCDestinations.ImmediatePaymentSuccess.Args)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        composeContent {
            TabletAwareContent {
                ImmediatePaymentSuccessScreen(
                    args = args,
                    navController = findNavController(),
                )
            }
        }

    override fun onResume() {
        super.onResume()

        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.make_a_payment),
                subtitle = args.toFormattedToAccount().asStringProvider(),
                navigationIcon = NavigationIcon.UpArrow,
            ),
        )
    }
}
