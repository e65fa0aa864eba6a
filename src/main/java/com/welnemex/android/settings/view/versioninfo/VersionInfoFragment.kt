/*
 * Hosts the version-info Compose screen and turns the view model's output into fragment-level
 * effects: a developer password dialog, toast messages and navigation. The view state decides
 * whether that dialog should be open, and render makes the child fragment manager match it.
 * onResume takes over the activity toolbar only when this fragment is not inside a
 * SettingsDualPaneFragment, and it always highlights Settings in the navigation drawer. The
 * activity must implement ToolbarCallbacks and NavigationDrawerCallbacks, because onResume casts
 * to both without a check.
 */
package com.welnemex.android.settings.view.versioninfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.settings.R
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewState
import com.welnemex.android.settings.view.SettingsDualPaneFragment
import com.welnemex.android.settings.view.SettingsDualPaneViewModel

class VersionInfoFragment(
	factory: VersionInfoViewModel.Factory
) : Fragment() {

	/**
	 * Resolved once, on first access, and null whenever the parent is not a
	 * SettingsDualPaneFragment.
	 */
	private val dualPaneViewModel: SettingsDualPaneViewModel? by lazy {
		((parentFragment as? SettingsDualPaneFragment)?.viewModel)
	}

	/**
	 * viewModels scopes the instance to this fragment, so the factory runs only when no view model
	 * exists for it yet.
	 */
	val viewModel by viewModels<VersionInfoViewModel> { factory.create() }

	// A single toast is reused so that a new message replaces the one being shown
	private val toast by lazy { Toast.makeText(activity, "", Toast.LENGTH_SHORT) }

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return composeContent { VersionInfoScreen(viewModel) }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
		// attach again on the next onViewCreated.
		viewModel.viewState.observe(viewLifecycleOwner, ::render)
		viewModel.showToast.observe(viewLifecycleOwner, ::showToast)

		viewModel.navigation.observeWith(this)
	}

	override fun onResume() {
		super.onResume()

		// set the toolabar only if the view is not in a dual pane settings view
		if (dualPaneViewModel == null) {
			(requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
				ToolbarConfiguration.Standard(
					title = R.string.version_info.asStringProvider(),
					navigationIcon = NavigationIcon.UpArrow
				)
			)
		}

		(requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
			SelectableNavigationItem.Settings
		)
	}

	/**
	 * Can run on every state emission, including after recreation, so it creates a dialog only
	 * when none is tagged DIALOG_TAG. For example, two emissions with showDialog true still leave
	 * one dialog on screen.
	 */
	internal fun render(viewState: VersionInfoViewState) {
		if (viewState.showDialog) {
			childFragmentManager
				.findFragmentByTag(DIALOG_TAG)
				.let { it as DeveloperPasswordDialogFragment? }
				?: run {
					DeveloperPasswordDialogFragment
						.newInstance()
						.show(childFragmentManager, DIALOG_TAG)
				}
		} else {
			// Dismisses the tagged fragment only if it is a BaseDialogFragment, and does nothing
			// when no fragment carries the tag.
			childFragmentManager
				.findFragmentByTag(DIALOG_TAG)
				.let { it as? BaseDialogFragment }
				?.dismiss()
		}
	}

	/**
	 * Nothing is shown when the provider is null or resolves to null. Otherwise the text is
	 * resolved with the current context and placed in the shared toast.
	 */
	internal fun showToast(stringProvider: StringProvider?) {
		stringProvider
			?.let { provider -> requireContext().let { context -> provider.provideString(context) } }
			?.let {
				toast.setText(it)
				toast.show()
			}
	}

	companion object {
		const val DIALOG_TAG = "dialog"
	}
}
