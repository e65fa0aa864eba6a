/*
 * A fragment that lists selectable accounts and lets the user pick one and submit. Taps on
 * accounts go through the controller to viewModel.onAccountSelected, the bottom button calls
 * onSubmitClicked, and dialog callbacks are forwarded to the view model. Each emitted view state
 * drives the loading indicator, list visibility and contents, the button's enabled flag and the
 * confirmation dialog. The controller must exist before the view is set up, so it is created in
 * onCreate and read in onViewCreated.
 */
package com.welnemex.zelle.ui.tokenregistration.accountselection

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ShadowSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.view.decoration.InsetVerticalDivider
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.databinding.ZelleAccountSelectionContentBinding
import com.welnemex.zelle.ui.di.plus
import org.kodein.di.Kodein

class AccountSelectionStep(
    val kodeinGraph: Kodein
) : Fragment(R.layout.zelle_account_selection), ShadowSyntax, ZelleActivityCallbacksSyntax, ViewStateConfirmationDialogFragment.Callbacks {

    private val views by viewBindings(ZelleAccountSelectionContentBinding::bind)

    /**
     * Created lazily on first access, which is the observe call in onViewCreated, from the graph
     * scoped to the token registration flow's id combined with this step's module.
     */
    private val viewModel: AccountSelectionViewModel by viewModels {
        stepViewModelFactory(
            scopedDependencies(ZelleDestinations.MainFlow.TokenRegistrationFlow.id) { kodeinGraph }
                .plus(
                    accountSelectionModule()
                )
        )
    }

    /**
     * Assigned in onCreate, which runs before onViewCreated, so setupView can read
     * controller.adapter; reading it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var controller: AccountSelectionController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, so it outlives each view; every tapped item hands
        // only its account to the view model.
        controller = AccountSelectionController { viewModel.onAccountSelected(it.account) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        setupView()
        // Observing with viewLifecycleOwner ties the subscription to the current view, so a
        // recreated view subscribes afresh without stacking observers.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
    }

    private fun setupView() {
        views.accountSelectionContent.layoutManager = LinearLayoutManager(context)
        views.accountSelectionContent.adapter = controller.adapter
        views.accountSelectionContent.addItemDecoration(
            InsetVerticalDivider(requireContext(), R.dimen.zelle_list_divider_inset_large)
        )
        // With nested scrolling off, the list scrolls as part of the enclosing nestedScrollView
        // instead of on its own.
        ViewCompat.setNestedScrollingEnabled(views.accountSelectionContent, false)

        views.bottomPanel.setupWithNestedScroll(views.nestedScrollView)
        views.bottomButton.setOnClickListener { viewModel.onSubmitClicked() }
    }

    private fun setupActionBar() {
        renderActionBar(
            ActionBar(getString(R.string.zelle_title))
        )
    }

    private fun render(viewState: AccountSelectionViewState) {
        viewState.renderContent()
        views.bottomButton.isEnabled = viewState.submitEnabled
        // The dialog tag is taken from the binding class name
        views.javaClass.simpleName.let { tag ->
            renderConfirmationDialog(viewState.dialog, tag)
        }
    }

    private fun AccountSelectionViewState.renderContent() {
        views.inlineLoadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
        // A null list hides the scroll area, while an empty list still shows it; setData runs only
        // for a non-null list, so the controller keeps its previous data while the list is null.
        views.nestedScrollView.visibility = if (selectableAccounts == null) View.GONE else View.VISIBLE
        selectableAccounts?.let { controller.setData(it) }
    }

    /**
     * The tag is ignored; only the button type reaches the view model.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter drops the list's reference to the controller's adapter, which lives
        // with the fragment rather than the destroyed view.
        views.accountSelectionContent.adapter = null
    }
}
