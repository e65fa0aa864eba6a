/*
 * Fragment for the accept-request loading step. It builds a per-step dependency graph from the
 * parent Kodein graph and the navigation args, gets the loading view model from that graph, and
 * renders the view model's confirmation dialog. Dialog clicks and cancels go straight back to the
 * view model. The view model and its graph are built lazily on first access in onViewCreated, so
 * args is resolved then rather than at construction.
 */
package com.welnemex.zelle.ui.acceptrequest.loading

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.android.zelle.navigation.toDomain
import com.welnemex.zelle.ui.acceptrequest.acceptRequestModule
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.di.plus
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance

internal class AcceptRequestLoadingStep(
    val kodeinGraph: Kodein,
) :
    Fragment(R.layout.zelle_accept_request_loading_step),
    ZelleActivityCallbacksSyntax,
    ViewStateConfirmationDialogFragment.Callbacks {

    private val viewModel by viewModels<AcceptRequestLoadingViewModel> {
        stepViewModelFactory(
            scopedDependencies { Kodein {
                extend(kodeinGraph)
                bind<ZelleDestinations.MainFlow.AcceptRequestFlow.Args>() with instance(args)
                import(acceptRequestModule(args.requestId.toDomain()))
            } } + acceptRequestLoadingModule()
        )
    }

    /**
     * This delegate is declared after viewModel but read only inside its lazy factory, so the
     * declaration order does not matter.
     */
    private val args by parcelableArgs<ZelleDestinations.MainFlow.AcceptRequestFlow.Args>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, while the
        // view model and its loaded state survive.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
    }

    private fun setupActionBar() {
        val actionBar = ActionBar(
            title = getString(R.string.zelle_review_and_send)
        )
        renderActionBar(actionBar)
    }

    /**
     * Dialog callbacks are forwarded unchanged, so the view model decides the outcome from its
     * stored dialog type.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type, tag)
    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled(tag)

    private fun render(state: AcceptRequestLoadingViewState) {
        // A fixed tag is passed for the dialog; the view model's callbacks ignore the tag.
        renderConfirmationDialog(state.dialog, "dialog_tag")
    }

    /**
     * Each resume switches the activity background to its secondary-page style; the cast throws if
     * the host activity does not implement BackgroundImageCallbacks.
     */
    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }
}
