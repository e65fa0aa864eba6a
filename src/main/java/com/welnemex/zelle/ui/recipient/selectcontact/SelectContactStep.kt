/*
 * Shows the user's device contacts in a three-column searchable grid and passes every user action
 * to SelectContactViewModel. The view model is built lazily from the navigation graph's scoped
 * dependencies plus selectContactModule. onViewCreated checks that those dependencies still exist
 * before anything touches the view model. If they are missing, it leaves the flow and sets nothing
 * up. Each view state goes to render, which updates the list controller, the empty message and the
 * confirmation dialog. Dialog button and cancel callbacks are handed straight back to the view
 * model.
 */
package com.welnemex.zelle.ui.recipient.selectcontact

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.exitFlow
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ViewSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.common.viewmodels.scopedDependenciesExists
import com.welnemex.zelle.ui.databinding.ZelleSelectContactStepContentBinding
import com.welnemex.zelle.ui.di.plus

class SelectContactStep :
    Fragment(R.layout.zelle_select_contact_step),
    ZelleActivityCallbacksSyntax,
    ViewSyntax,
    ViewStateConfirmationDialogFragment.Callbacks {

    private val views: ZelleSelectContactStepContentBinding by viewBindings(ZelleSelectContactStepContentBinding::bind)

    private val args: ZelleDestinations.SelectRecipientFlow.SelectContact.Args by parcelableArgs()

    /**
     * Built on first access. That first access must come after the scoped-dependency check in
     * onViewCreated, because the factory needs those dependencies to exist.
     */
    private val viewModel: SelectContactViewModel by viewModels {
        stepViewModelFactory(
            scopedDependencies(args.scopedNavigationGraphId)
                .plus(
                    selectContactModule(
                        navigationGraphId = args.scopedNavigationGraphId,
                    )
                )
        )
    }

    /**
     * Created with the fragment, but its lambdas reach viewModel only when they run, so building
     * the controller does not build the view model. A contact tap hides the keyboard before the
     * selection is handled.
     */
    private val controller: SelectContactController = SelectContactController(
        onSearchChangeListener = { viewModel.onSearchTermChanged(it) },
        onSearchClearClickListener = { viewModel.onSearchClearClicked() },
        onContactClickListener = {
            view?.hideKeyboard()
            viewModel.onContactSelected(it)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the graph's scoped dependencies the view model could not be built, so the flow
        // is exited and no list, action bar or observers are set up.
        if (!scopedDependenciesExists(args.scopedNavigationGraphId)) {
            findNavController().exitFlow(args.scopedNavigationGraphId)
            return
        }

        setupActionBar()
        setupList()
        observeState()

        viewModel.navigation.observeWith(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller is a fragment field and outlives the view. Clearing the adapter stops the
        // old RecyclerView from keeping a reference to the controller's adapter.
        views.list.adapter = null
    }

    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type, tag)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled(tag)
    }

    private fun setupActionBar() {
        renderActionBar(
            ActionBar(
                title = getString(R.string.zelle_select_contact),
            )
        )
    }

    private fun setupList() {
        // spanSizeLookup is read on the next lines, after spanCount is set. The controller's span
        // count must stay equal to the GridLayoutManager's 3.
        controller.spanCount = 3 // Do this first!
        views.list.run {
            layoutManager = GridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup = controller.spanSizeLookup
            }
            adapter = controller.adapter
        }
    }

    private fun observeState() {
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    private fun render(state: SelectContactViewState) {
        // A null empty text leaves the TextView empty, and a null or blank one also hides it.
        val emptyText = state.emptyText?.provideString(requireContext())

        controller.run { this.state = state }
        views.emptyText.run {
            text = emptyText
            isVisible = !emptyText.isNullOrBlank()
        }

        // The dialog is shown under a fixed tag. Its button clicks and cancels come back through
        // onDialogClicked and onDialogCancelled.
        renderConfirmationDialog(state.dialogViewState, DIALOG_TAG)
    }

    companion object {

        private const val DIALOG_TAG = "dialog_tag"
    }
}
