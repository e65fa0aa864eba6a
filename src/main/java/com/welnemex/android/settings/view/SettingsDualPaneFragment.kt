/*
 * Shows a two-pane settings screen, with a settings list in the left frame and a detail fragment
 * in the right frame, sized to one third and two thirds of the display width. The list fragment is
 * added only on first creation. After that, the view model's detailItem LiveData decides which
 * detail fragment is shown. Each detail value maps to a fragment built through the child fragment
 * manager's factory, with its destination's argument bundle. renderFragment swaps the detail frame
 * only when it is empty or holds a different fragment type.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.toBundle
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentSettingsDualPaneBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.view.settingslist.SettingsListFragment
import com.welnemex.android.settings.view.versioninfo.VersionInfoFragment
import com.welnemex.android.utils.exhaustive

class SettingsDualPaneFragment(
  factory: SettingsDualPaneViewModelFactory
) : Fragment(R.layout.fragment_settings_dual_pane) {

  /**
   * Public, created lazily on first access, and scoped to this fragment through the factory's
   * ViewModelProvider.Factory.
   */
  val viewModel: SettingsDualPaneViewModel by viewModels { factory.create() }
  private val views: FragmentSettingsDualPaneBinding by viewBindings(FragmentSettingsDualPaneBinding::bind)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Phone-number edits reach the core user profile fragment only if it currently occupies the
    // detail frame. With any other detail shown, or none, the safe cast yields null and the event
    // is dropped.
    setOnPhoneNumbersEditedListener {
      (childFragmentManager.findFragmentById(R.id.settings_details_frame)
          as? SettingsCoreUserProfileFragment)?.onPhoneNumbersEdited()
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    setFragmentsWidth()

    // On recreation the child fragment manager restores the list fragment itself, so it is only
    // created and added when there is no saved state.
    if (savedInstanceState == null) {
      // Load Settings List
      val settingsListFragment = (childFragmentManager.fragmentFactory.instantiate(
        requireActivity().classLoader, SettingsListFragment::class.java.name
      ) as SettingsListFragment).apply {
        arguments = SettingsDestinations.SettingsList.Args.toBundle()
      }
      // commitNow attaches the list synchronously, so it is in place before this method returns.
      childFragmentManager.beginTransaction()
        .setCustomAnimations(
          R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out
        )
        .replace(R.id.settings_list_frame, settingsListFragment, null)
        .commitNow()
    }
  }

  /**
   * Widths come from the whole display, not from this fragment's container, and are truncated. For
   * example, 1080 px gives 356 and 723, leaving one pixel unassigned.
   */
  private fun setFragmentsWidth() {
    // Split the screen width between the list (1/3) and the details (2/3)
    val displayMetrics = resources.displayMetrics
    val width = displayMetrics.widthPixels
    views.settingsListFrame.layoutParams.width = (width * .33).toInt()
    views.settingsDetailsFrame.layoutParams.width = (width * .67).toInt()
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Because the observer is tied to the view lifecycle, LiveData replays the current detail
    // whenever the view is recreated. renderFragment then skips the transaction if a restored
    // fragment of the same type is already in the frame. The trailing exhaustive() forces every
    // SettingsDualPaneDetail case to be handled.
    viewModel.detailItem.observe(viewLifecycleOwner) { details ->
      when (details) {
        SettingsDualPaneDetail.CoreUserProfile -> {
          renderFragment<SettingsCoreUserProfileFragment>(
            create = {
              (childFragmentManager.fragmentFactory.instantiate(
                requireActivity().classLoader, SettingsCoreUserProfileFragment::class.java.name
              ) as SettingsCoreUserProfileFragment).apply {
                arguments = SettingsDestinations.CoreUserProfile.Args.toBundle()
              }
            }
          )
        }
        SettingsDualPaneDetail.AggUserProfile -> {
          renderFragment<SettingsAggregationUserProfileFragment>(
            create = {
              (childFragmentManager.fragmentFactory.instantiate(
                requireActivity().classLoader, SettingsAggregationUserProfileFragment::class.java.name
              ) as SettingsAggregationUserProfileFragment).apply {
                arguments = SettingsDestinations.AggUserProfile.Args.toBundle()
              }
            }
          )
        }
        SettingsDualPaneDetail.Security -> {
          renderFragment<SettingsSecurityFragment>(
            create = {
              (childFragmentManager.fragmentFactory.instantiate(
                requireActivity().classLoader, SettingsSecurityFragment::class.java.name
              ) as SettingsSecurityFragment).apply {
                arguments = SettingsDestinations.Security.Args.toBundle()
              }
            }
          )
        }
        SettingsDualPaneDetail.VersionInfo -> {
          renderFragment<VersionInfoFragment>(
            create = {
              (childFragmentManager.fragmentFactory.instantiate(
                requireActivity().classLoader, VersionInfoFragment::class.java.name
              ) as VersionInfoFragment).apply {
                arguments = SettingsDestinations.VersionInfoList.Args.toBundle()
              }
            }
          )
        }
        SettingsDualPaneDetail.Notifications -> {
          renderFragment<NotificationSettingsFragment>(
            create = {
              (childFragmentManager.fragmentFactory.instantiate(
                requireActivity().classLoader, NotificationSettingsFragment::class.java.name
              ) as NotificationSettingsFragment).apply {
                arguments = SettingsDestinations.NotificationSettings.Args.toBundle()
              }
            }
          )
        }
      }.exhaustive()
    }
  }

  /**
   * The cast throws ClassCastException if the host activity does not implement
   * BackgroundImageCallbacks.
   */
  override fun onResume() {
    super.onResume()

    (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
  }

  /**
   * The reified T makes the `is T` check possible at runtime. The default predicate keeps any
   * existing fragment of type T, and none of the callers here override it. For example, if the
   * frame holds SettingsSecurityFragment and Security is emitted again, nothing happens, but if
   * Notifications is emitted, the frame is replaced.
   */
  private inline fun <reified T : Fragment> renderFragment(
    crossinline isExistingFragmentValid: (T) -> Boolean = { true },
    create: () -> T
  ) {
    val fragment = childFragmentManager.findFragmentById(R.id.settings_details_frame)

    val shouldRenderFragment = if (fragment == null) {
      true
    } else {
      fragment !is T || !isExistingFragmentValid(fragment)
    }

    if (shouldRenderFragment) {
      // create runs only when a replacement is needed, so no fragment instance is built and then
      // discarded.
      val detailFragment = create()
      childFragmentManager.beginTransaction()
        .setCustomAnimations(
          R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out
        )
        .replace(R.id.settings_details_frame, detailFragment, null)
        .commitNow()
    }
  }
}
