/*
 * Lists the add account choices and routes each pick. Row clicks go from the controller to
 * AddConnectionViewModel, which the injected factory builds lazily; its view state fills the list
 * and any error dialog, and three one-off streams start the institution search, the external
 * account set-up or a browser visit. Dialog button and cancel callbacks both tell the view model
 * the dialog was dismissed.
 */
package com.welnemex.grip.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.account.navigation.AccountDestinations.AccountProcessContainer
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess
import com.welnemex.android.institution.navigation.InstitutionDestinations.AddInstitutionSearch
import com.welnemex.android.institution.presentation.AddAccountLandingPageController
import com.welnemex.grip.R
import com.welnemex.grip.account.AddConnectionViewModel
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.util.WebsiteUtil
import javax.inject.Inject

/**
 * Container of the add account and add connection processes: the primary institution's choices,
 * the add account page's rows. An external account goes on to its set-up, connecting an account to
 * the institution search; an account opening link opens in the browser.
 */
class AccountProcessContainerFragment : BaseFragment(), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Filled in onAttach through inject, before viewModel is first read in onViewCreated, so the
     * lazy creation below finds it set.
     */
    @Inject
    lateinit var mAddConnectionViewModelFactory: AddConnectionViewModel.Factory

    @Inject
    lateinit var mWebsiteUtil: WebsiteUtil

    /**
     * Created on first access and kept across configuration changes by the fragment's
     * ViewModelStore; the factory runs only when no instance is stored yet.
     */
    private val viewModel by viewModels<AddConnectionViewModel> { mAddConnectionViewModelFactory.create() }

    /**
     * Built with the fragment, but the click lambda reads viewModel only when a row is clicked,
     * after the view exists.
     */
    private val controller = AddAccountLandingPageController { viewModel.onItemClicked(it) }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * No layout file: a RecyclerView with a vertical LinearLayoutManager, fed by the controller's
     * adapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = controller.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers use viewLifecycleOwner, so they stop with the view and are attached again when
        // the view is recreated.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            controller.items = state.items
            renderConfirmationDialog(state.dialog, TAG_ERROR_DIALOG)
        }
        viewModel.startAddInstitution.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(AddInstitutionSearch.id, AddInstitutionSearch.Args)
        }
        viewModel.startExternalTransferAccountSetup.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(AccountProcessContainer.toExternalTransferAccountSetup, CreateExternalTransferAccountProcess.Args)
        }
        viewModel.openUrl.observe(viewLifecycleOwner) { mWebsiteUtil.visitWebsite(context, it) }
    }

    /**
     * Runs on every resume, so coming back to this screen sets its toolbar and background again;
     * the casts throw if the host activity lacks either interface.
     */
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
     * Button press and cancel end the same way: the view model hears that the dialog is gone.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogDismissed()

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogDismissed()

    private companion object {
        const val TAG_ERROR_DIALOG = "error"
    }
}
