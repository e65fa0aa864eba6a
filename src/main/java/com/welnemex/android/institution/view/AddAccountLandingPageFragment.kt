/*
 * Hosts the add account page in a RecyclerView built in code, fed by a controller that turns taps
 * into onItemClicked. Each view state is rendered whole: the items go to the controller, and the
 * progress and error dialogs follow their fields under fixed tags. Both ways of closing the error
 * dialog report back so the view model clears it. On resume it sets the toolbar and the
 * secondary-page background, so the host activity must implement ToolbarCallbacks and
 * BackgroundImageCallbacks.
 */
package com.welnemex.android.institution.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.institution.R
import com.welnemex.android.institution.presentation.AddAccountLandingPageController
import com.welnemex.android.institution.presentation.AddAccountLandingPageViewModel
import com.welnemex.android.institution.presentation.AddAccountLandingPageViewState

/** The list of ways to add an account; picking one goes to its flow. */
class AddAccountLandingPageFragment(
    factory: AddAccountLandingPageViewModel.Factory
) : Fragment(), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Lazy through viewModels, so the factory's create runs only when the view model is first
     * needed.
     */
    private val viewModel by viewModels<AddAccountLandingPageViewModel> { factory.create() }
    /**
     * Built with the fragment, before any view exists; the lambda reaches the view model only when
     * a row is tapped.
     */
    private val controller = AddAccountLandingPageController { viewModel.onItemClicked(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            // A fixed id lets the framework save and restore the list's view state, such as its
            // scroll position.
            id = R.id.add_account_landing_page_list
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = controller.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view's lifecycle, so renders stop when the view is destroyed and
        // resume with the latest state when it is recreated.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigateTo.observeWith(this)
    }

    private fun render(viewState: AddAccountLandingPageViewState) {
        controller.items = viewState.items
        // takeIf yields null when showProgress is false, so a loading message is passed only while
        // a link's URL is fetched.
        renderProgressDialog(
            StringProvider.stringProviderForResource(R.string.loading_ellipses).takeIf { viewState.showProgress },
            TAG_PROGRESS_DIALOG
        )
        renderConfirmationDialog(viewState.errorDialog, TAG_ERROR_DIALOG)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.add_account),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    /**
     * Any button, under any tag, clears the error from the state.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onErrorDialogDismissed()
    }

    /**
     * Cancelling by back or outside tap clears the error too, so it does not reappear on the next
     * render.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.onErrorDialogDismissed()
    }

    private companion object {
        const val TAG_PROGRESS_DIALOG = "progress"
        const val TAG_ERROR_DIALOG = "error"
    }
}
