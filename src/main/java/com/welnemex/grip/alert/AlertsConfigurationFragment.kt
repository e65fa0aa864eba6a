/*
 * Shows one account's alerts as a list and keeps the configure alert dialog and the error dialog
 * in step with the view model's state. onCreate reads the account id from the arguments and asks
 * the injected factory for the view model, so inject must have filled factory by then. Each
 * emitted state sets the progress indicator, feeds the list controller, opens or dismisses the
 * configure dialog, renders the confirmation dialog and goes back on Exit. Row clicks and dialog
 * buttons go back to the view model.
 */
package com.welnemex.grip.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

/**
 * The alerts of one account, with the configure alert dialog to add, change or remove one.
 */
class AlertsConfigurationFragment : BaseFragment(), ViewStateConfirmationDialogFragment.Callbacks {

    @Inject
    lateinit var factory: AlertsConfigurationViewModel.Factory
    private lateinit var viewModel: AlertsConfigurationViewModel
    private val controller = AlertsController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment created without the account id argument fails here with an
        // IllegalArgumentException carrying this message.
        val accountId = requireNotNull(requireArguments().getString(KEY_ACCOUNT_ID)) { "accountId is required" }
        // The factory ties the view model to this fragment, so configuration changes get the
        // existing one back.
        viewModel = factory.create(this, AccountId(accountId))
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_alerts_configuration, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.alerts_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = controller.adapter
        val progress = view.findViewById<View>(R.id.progress)
        // The observer is bound to the view's lifecycle, so it stops when the view is destroyed
        // and starts again with the current state when a new view is created.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            progress.isVisible = state.isShowingProgress
            controller.state = state
            // The dialog is looked up by tag rather than kept in a field, so a dialog that the
            // fragment manager restored is found and no second one is shown for the same open
            // state.
            val dialog = childFragmentManager.findFragmentByTag(TAG_CONFIGURE_ALERT_DIALOG) as? ConfigureAlertDialogFragment
            if (state.configureAlertViewState == null) {
                dialog?.dismiss()
            } else if (dialog == null) {
                // The dialog gets the same account id, because its view model comes from this
                // fragment's view model. It reads the dialog's contents from
                // configureAlertViewState.
                ConfigureAlertDialogFragment.newInstance(requireArguments().getString(KEY_ACCOUNT_ID)!!)
                    .show(childFragmentManager, TAG_CONFIGURE_ALERT_DIALOG)
            }
            renderConfirmationDialog(state.dialog, TAG_CONFIRMATION_DIALOG)
            // The view model sets Exit only after the load error dialog is clicked or cancelled,
            // so this leaves the screen through the activity's back dispatcher.
            if (state.navigation == AlertConfigurationNavigation.Exit) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * The tag is ignored because the error dialog is the only confirmation dialog this screen
     * shows.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type)

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()

    private inner class AlertsController : RecyclerController() {
        var state: AlertsConfigurationViewState? by RebuildProperty(null)

        // Rows are rebuilt from the latest state, and no state yet gives an empty list. Row clicks
        // go straight to the view model's edit and add handlers.
        override fun createModels(): List<RecyclerModel<*>> =
            state?.asAlertDetailsEpoxyModels(viewModel::onEditAlertClicked, viewModel::onAddAlertClicked).orEmpty()
    }

    companion object {
        private const val KEY_ACCOUNT_ID = "accountId"
        private const val TAG_CONFIGURE_ALERT_DIALOG = "configureAlertDialog"
        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"

        fun newInstance(accountId: String) = AlertsConfigurationFragment().apply {
            arguments = Bundle().apply { putString(KEY_ACCOUNT_ID, accountId) }
        }
    }
}
