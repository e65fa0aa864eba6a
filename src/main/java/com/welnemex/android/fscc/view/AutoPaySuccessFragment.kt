/*
 * Fragment that hosts the Compose autopay success screen, passing it the navigation args read from
 * the fragment arguments and the nav controller. Whenever it resumes, it asks the host activity to
 * show the secondary-page background. It also sets a standard toolbar whose title depends on
 * whether autopay was created or managed and whose subtitle is the formatted destination account.
 * The host activity must implement BackgroundImageCallbacks and ToolbarCallbacks, or the casts
 * throw.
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
import com.welnemex.android.fscc.navigation.FSCCDestinations

class AutoPaySuccessFragment : Fragment() {

  /**
   * Args come from the parcelable stored under "KEY_PARCELABLE_BUNDLE_ARGS"; a missing or
   * differently typed value makes the !! throw when args is read.
   */
  private val args: FSCCDestinations.AutoPaySuccess.Args by LazyValueHolder {
    (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? FSCCDestinations.AutoPaySuccess.Args)!!
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = composeContent {
    TabletAwareContent {
      AutoPaySuccessScreen(
        args,
        findNavController()
      )
    }
  }

  override fun onResume() {
    super.onResume()
    (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    // Because this runs in onResume, the toolbar and background are reapplied each time the
    // fragment returns to the foreground.
    with((requireActivity() as ToolbarCallbacks).toolbarViewModel) {
      updateToolbarConfiguration(
        ToolbarConfiguration.Standard(
          when(args.autoPayType) {
            FSCCDestinations.AutoPaySuccess.AutoPayType.CREATE -> StringProvider.stringProviderForResource(com.welnemex.android.fscc.R.string.enroll_in_autopay_no_period)
            FSCCDestinations.AutoPaySuccess.AutoPayType.MANAGE -> StringProvider.stringProviderForResource(com.welnemex.android.fscc.R.string.manage_autopay)
          },
          args.toFormattedToAccount().asStringProvider(),
          navigationIcon = NavigationIcon.UpArrow
        )
      )
    }
  }
}
