/*
 * Bottom sheet for the dashboard's account card menu that reads its card mode and default-config
 * flag from arguments set by withMode and forwards user choices to the parent fragment, which must
 * implement DashboardCardMenuCallbacks. The view model's AccountMenuViewState decides whether the
 * open, connect and organize-accounts rows show, while the organize and mode-selection rows are
 * hidden for the default config. The parent also drives dismissal and a retry snackbar, and it
 * blocks mode changes and cancelling while a configuration update runs. Each of the four action
 * rows calls the parent and then dismisses the sheet.
 */
package com.welnemex.android.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.FragmentDashboardAccountMenuBinding
import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewModel
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewModelFactory
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewState

/**
 * A [BaseBottomSheetDialogFragment] that shows the option to add an account and choose the desired
 * view state for account cards.
 */
class AccountMenuDialogFragment(
  viewModelFactory: () -> AccountMenuViewModelFactory,
) : BaseBottomSheetDialogFragment() {

  private val viewModel: AccountMenuViewModel by viewModels { viewModelFactory() }

  /**
   * Read lazily on first use, so withMode must have set the arguments before the view is built;
   * missing arguments or a value of another type throw here.
   */
  private val mode: DashboardAccountMode by lazy { requireArguments().getSerializable(KEY_MODE) as DashboardAccountMode }
  private val isDefaultConfig: Boolean by lazy {
    // If the key is missing, getBoolean returns false, so the organize and mode-selection rows
    // stay visible.
    requireArguments().getBoolean(KEY_IS_DEFAULT_CONFIG)
  }

  private val views by viewBindings(FragmentDashboardAccountMenuBinding::bind)

  /** Call instead of the implicitly-available [setArguments]. */
  fun withMode(mode: DashboardAccountMode, defaultConfig: Boolean) = apply {
    // Returns this same instance so the call can be chained right after the constructor.
    arguments =
      bundleOf(KEY_MODE to mode, KEY_IS_DEFAULT_CONFIG to defaultConfig)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = layoutInflater.inflate(R.layout.fragment_dashboard_account_menu, container, false)

  /**
   * Throws if the sheet is not shown as a child of a fragment that implements the callbacks,
   * including when there is no parent at all.
   */
  private fun callbacks(): DashboardCardMenuCallbacks =
    parentFragment as DashboardCardMenuCallbacks

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(views) {
      openAccountActionView.setOnActionListener {
        // The flag is read at click time, and when it is set both the open and connect rows lead
        // to the same new flow.
        if (viewModel.viewState.value.useNewAddInstitutionFlow) {
          callbacks().newAddInstitutionFlow()
        } else {
          callbacks().openAnAccount()
        }
        dismiss()
      }
      connectAccountActionView.setOnActionListener {
        if (viewModel.viewState.value.useNewAddInstitutionFlow) {
          callbacks().newAddInstitutionFlow()
        } else {
          callbacks().connectAnAccount()
        }
        dismiss()
      }
      organizeAccountsActionView.setOnActionListener {
        callbacks().organizeAccounts()
        dismiss()
      }
      organizeActionView.isVisible = !isDefaultConfig
      modeSelectionActionView.isVisible = !isDefaultConfig
      // Also rerun by the retry callback below, which puts the selector back on the mode passed in
      // the arguments.
      populateModeSelection()
      organizeActionView.setOnActionListener {
        callbacks().organizeDashboard()
        dismiss()
      }
    }
    viewModel.viewState.observe(viewLifecycleOwner, ::render)
    callbacks().dismiss().observe(viewLifecycleOwner) { dismiss() }
    callbacks().observeUpdateErrorToShowRetrySnackbar(
      viewLifecycleOwner,
      { requireView() },
      { populateModeSelection() })
    // While an update runs, the selector is disabled and back or outside taps cannot close the
    // sheet.
    callbacks().isUpdatingConfiguration().observe(viewLifecycleOwner) { updating ->
      views.modeSelectionActionView.isEnabled = !updating
      isCancelable = !updating
    }
  }

  private fun populateModeSelection() {
    // The lambda passes the chosen mode to the parent and, unlike the other rows, leaves the sheet
    // open.
    views.modeSelectionActionView.setEnumSelection(SELECTABLE_MODES, mode) {
      callbacks().onAccountModeSelected(it)
    }
  }

  internal fun render(viewState: AccountMenuViewState) {
    with(views) {
      // None hides the row; Some resolves the label against the context, using it as a title here
      // but as a subtitle for the connect row.
      when (val openAccountLabel = viewState.openAccountLabel) {
        None -> openAccountActionView.isVisible = false
        is Some -> {
          openAccountActionView.setTitle(openAccountLabel.value.provideString(requireContext()))
          openAccountActionView.isVisible = true
        }
      }
      when (val connectAccountLabel = viewState.connectAccountLabel) {
        None -> connectAccountActionView.isVisible = false
        is Some -> {
          connectAccountActionView.setSubtitle(
            connectAccountLabel.value.provideString(
              requireContext()
            )
          )
          connectAccountActionView.isVisible = true
        }
      }
      organizeAccountsActionView.isVisible = viewState.showOrganizeAccounts
    }
  }

  companion object {
    private const val KEY_MODE = "AccountMenuDialogFragment_Mode"
    private const val KEY_IS_DEFAULT_CONFIG = "AccountMenuDialogFragment_IsDefaultConfig"
    /**
     * Modes offered by the selector, each paired with its display label.
     */
    private val SELECTABLE_MODES = mapOf(
      DashboardAccountMode.COMPACT to StringProvider.stringProviderForResource(R.string.compact),
      DashboardAccountMode.EXPANDED to StringProvider.stringProviderForResource(R.string.expanded),
      DashboardAccountMode.TOTAL to StringProvider.stringProviderForResource(R.string.totals),
    )
  }
}
