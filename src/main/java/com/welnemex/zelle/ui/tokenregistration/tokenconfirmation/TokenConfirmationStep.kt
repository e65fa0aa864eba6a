/*
 * Shows the confirmation screen at the end of token registration: a message, the token text, an
 * optional disclaimer, a list of pending payments and a bottom call-to-action button. It first
 * checks that the registration flow's scoped dependencies still exist, and otherwise navigates to
 * the activity overview. The view model publishes a full view state that render draws in a single
 * pass, including progress and confirmation dialogs. Button clicks and dialog results go to the
 * view model, whose navigation events this fragment observes. The pending-payments controller
 * lives for the whole fragment, and its adapter is attached to each new view and detached when the
 * view is destroyed.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ShadowSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.view.decoration.InsetVerticalDivider
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.common.viewmodels.scopedDependenciesExists
import com.welnemex.zelle.ui.databinding.ZelleTokenConfirmationStepContentBinding
import com.welnemex.zelle.ui.di.plus

internal class TokenConfirmationStep :
    Fragment(R.layout.zelle_token_confirmation_step),
    ShadowSyntax,
    ZelleActivityCallbacksSyntax,
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * The factory is lazy and runs on first access, so onViewCreated touches viewModel only after
     * it has confirmed that the flow scope exists.
     */
    private val viewModel: TokenConfirmationViewModel by viewModels {
        stepViewModelFactory(
            scopedDependencies(ZelleDestinations.MainFlow.TokenRegistrationFlow.id) + tokenConfirmationModule()
        )
    }

    private val views: ZelleTokenConfirmationStepContentBinding by viewBindings(ZelleTokenConfirmationStepContentBinding::bind)

    /**
     * Created in onCreate rather than with the view, so one controller and its adapter serve every
     * view the fragment inflates.
     */
    private lateinit var controller: PendingPaymentsController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = PendingPaymentsController()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the scope is gone, navigate away and return before any view setup or view model
        // access happens.
        if (!scopedDependenciesExists(ZelleDestinations.MainFlow.TokenRegistrationFlow.id)) {
            findNavController().safeNavigate(
                ZelleDestinations.MainFlow.TokenRegistrationFlow.resetToActivityOverview,
                ZelleDestinations.MainFlow.ActivityOverview.Args,
            )
            return
        }

        setupActionBar()
        setUpRecyclerView()
        setUpBottomButton()
        setupButtonListeners()

        // Observing with viewLifecycleOwner means render runs only while a view and its binding
        // exist.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
    }

    /**
     * The host activity must implement BackgroundImageCallbacks, because the cast below fails
     * otherwise.
     */
    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    private fun setupActionBar() {
        renderActionBar(ActionBar(getString(R.string.zelle_title)))
    }

    private fun setUpRecyclerView() {
        views.pendingPayments.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            addItemDecoration(
                InsetVerticalDivider(
                    requireContext(),
                    R.dimen.zelle_list_divider_inset
                )
            )
            // The list sits inside nestedScrollView, so its own nested scrolling is turned off and
            // the outer view scrolls the whole page.
            ViewCompat.setNestedScrollingEnabled(this, false)
        }
    }

    private fun setUpBottomButton() {
        views.apply {
            // Both buttons call onCtaClick, and renderCtaButton keeps exactly one of them visible.
            bottomPanel.setupWithNestedScroll(nestedScrollView)
            bottomButton.setOnClickListener { viewModel.onCtaClick() }
            requestsAvailableBottomButton.setOnClickListener { viewModel.onCtaClick() }
        }
    }

    private fun setupButtonListeners() {
        views.apply {
            activityButton.setOnClickListener { viewModel.onActivityButtonClick() }
            addNewTokenButton.setOnClickListener { viewModel.onAddNewTokenButtonClick() }
        }
    }

    /**
     * Each emission redraws every part from the complete state. The fixed dialog tags are the
     * values that come back in onDialogClicked and onDialogCancelled.
     */
    private fun render(viewState: TokenConfirmationViewState) {
        renderText(viewState)
        renderTokenText(viewState)
        renderSubText(viewState)
        renderPendingPayments(viewState)
        renderCtaButton(viewState)
        renderProgressDialog(viewState.progressMessage, "progress_dialog_tag")
        renderConfirmationDialog(viewState.dialogState, "dialog_tag")
    }

    /**
     * The tag is passed through so the view model can tell which dialog produced the result.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type, tag)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled(tag)
    }

    private fun renderText(viewState: TokenConfirmationViewState) {
        views.text.text = viewState.message.provideString(requireContext())
    }

    private fun renderTokenText(viewState: TokenConfirmationViewState) {
        views.tokenText.text = viewState.tokenText.provideString(requireContext())
    }

    private fun renderPendingPayments(viewState: TokenConfirmationViewState) {
        views.apply {
            // The list shows whenever it has items, but the activity button also needs a nonzero
            // pendingPaymentsCount. For example, two items with a count of 0 give a visible list
            // and a hidden button.
            pendingPayments.visibility = if (viewState.pendingActivityViewStates.isEmpty()) View.GONE else View.VISIBLE
            activityButton.visibility =
                if (viewState.pendingActivityViewStates.isEmpty() || viewState.pendingPaymentsCount == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
        // The controller receives the list even when it is empty.
        controller.setData(viewState.pendingActivityViewStates)
    }

    private fun renderSubText(viewState: TokenConfirmationViewState) {
        views.subText.apply {
            // A disclaimer that is empty or only whitespace hides the view, and the text is still
            // assigned either way.
            visibility = if (viewState.disclaimer.provideString(requireContext()).isBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            text = viewState.disclaimer.provideString(requireContext())
        }
    }

    private fun renderCtaButton(viewState: TokenConfirmationViewState) {
        views.apply {
            // With a pendingRequestsCount of 1 the requests variant shows, while 0 or any negative
            // value shows the plain button.
            if (viewState.pendingRequestsCount > 0) {
                bottomButton.visibility = View.GONE
                requestsAvailableBottomButton.visibility = View.VISIBLE
            } else {
                bottomButton.visibility = View.VISIBLE
                requestsAvailableBottomButton.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here to release the destroyed
        // RecyclerView.
        views.pendingPayments.adapter = null
    }
}
