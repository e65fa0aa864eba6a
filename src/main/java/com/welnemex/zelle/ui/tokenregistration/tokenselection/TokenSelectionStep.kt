/*
 * Shows a list of tokens the user can pick from, with a submit button, an add-token button and a
 * confirmation dialog. User actions go to the view model, and the view model sends back state and
 * navigation. The controller is created in onCreate, before onViewCreated reads its adapter, so
 * that order must hold. Each new view state is rendered into the button, the list and the dialog.
 * Dialog results are passed back to the view model.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ShadowSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.view.decoration.InsetVerticalDivider
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.databinding.ZelleTokenSelectionStepContentBinding
import com.welnemex.zelle.ui.di.plus
import org.kodein.di.Kodein

internal class TokenSelectionStep(val kodeinGraph: Kodein) : Fragment(R.layout.zelle_token_selection_step),
    ShadowSyntax, ZelleActivityCallbacksSyntax, ViewStateConfirmationDialogFragment.Callbacks {

    private lateinit var controller: TokenSelectionController

    /**
     * The factory lambda runs lazily, the first time the view model is accessed. It combines the
     * graph scoped to the token registration flow's id with this step's own module.
     */
    private val viewModel: TokenSelectionViewModel by viewModels {
        stepViewModelFactory(
            scopedDependencies(
                ZelleDestinations.MainFlow.TokenRegistrationFlow.id
            ) { kodeinGraph } + tokenSelectionModule()
        )
    }
    private val views by viewBindings(ZelleTokenSelectionStepContentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The click callback passes only the selected item's token to the view model. It must
        // exist before setupView attaches controller.adapter to the list.
        controller = TokenSelectionController { viewModel.onTokenSelected(it.token) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        setupView()
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
    }

    private fun setupView() {
        with(views) {
            tokenSelectionContent.layoutManager = LinearLayoutManager(context)
            tokenSelectionContent.adapter = controller.adapter
            tokenSelectionContent.addItemDecoration(InsetVerticalDivider(requireContext(), R.dimen.zelle_list_divider_inset_large))
            // Turning off the list's own nested scrolling lets it scroll together with
            // nestedScrollView rather than separately.
            ViewCompat.setNestedScrollingEnabled(tokenSelectionContent, false)
            bottomPanel.setupWithNestedScroll(nestedScrollView)
            bottomButton.setOnClickListener {
                viewModel.onSubmitClicked()
            }
            addTokenButton.setOnClickListener {
                viewModel.onAddNewTokenClicked()
            }
        }
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * BackgroundImageCallbacks.
     */
    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    private fun setupActionBar() {
        renderActionBar(ActionBar(getString(R.string.zelle_title)))
    }

    private fun render(viewState: TokenSelectionViewState) {
        renderButton(viewState)
        renderContent(viewState)
        // The dialog is rendered again from every state under the fixed tag "dialog_tag".
        renderConfirmationDialog(this, viewState.dialog, "dialog_tag")
    }

    private fun renderButton(viewState: TokenSelectionViewState) {
        with(views.bottomButton) {
            isEnabled = viewState.submitEnabled
            // The button is hidden while loading and enabled only when submitEnabled is true. For
            // example, a state with isLoading false and submitEnabled false shows the button
            // disabled.
            isVisible = !viewState.isLoading
        }
    }

    private fun renderContent(viewState: TokenSelectionViewState) = with(views) {
        inlineLoadingView.isVisible = viewState.isLoading
        // A null token list hides the scroll container and leaves the controller's data unchanged.
        // For example, isLoading true with null tokens shows only the inline loader.
        nestedScrollView.isVisible = viewState.selectableTokens != null
        viewState.selectableTokens?.also { controller.data = it }
    }

    /**
     * The tag is not forwarded, so the view model tells dialogs apart by button type only.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detach the adapter so it does not keep the destroyed view hierarchy alive.
        views.tokenSelectionContent.adapter = null
    }
}
