/*
 * The recipient screen fragment builds its view model from the flow's scoped dependencies, passes
 * search, clear and contact taps to it through a contact-list controller, and renders each state
 * the view model emits. Rendering maps the recipient state onto the contact list's own view state.
 * Confirmation dialogs are shown from state under one tag, and their button and cancel callbacks
 * go back to the view model. Contacts are fetched again every time the view is created.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.zelle.navigation.ZelleDestinations.SelectRecipientFlow
import com.welnemex.zelle.core.contact.model.enrolledName
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.STEP_QUALIFIER
import com.welnemex.zelle.ui.common.extensions.ViewSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.model.extensions.getFormattedValue
import com.welnemex.zelle.ui.common.viewmodels.mappers.mapToAvatarViewState
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.databinding.ZelleSelectContactStepContentBinding
import com.welnemex.zelle.ui.di.plus
import com.welnemex.zelle.ui.recipient.selectcontact.SelectContactController
import com.welnemex.zelle.ui.recipient.selectcontact.SelectContactViewState
import com.welnemex.zelle.ui.recipient.selectrecipient.items.SearchContact
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/** The user's Zelle contacts, searchable; a tap goes on with the flow that asked for a recipient, Add recipient adds one who isn't. */
internal class SelectRecipientStep :
    Fragment(R.layout.zelle_select_contact_step),
    ZelleActivityCallbacksSyntax,
    ViewSyntax,
    ViewStateConfirmationDialogFragment.Callbacks {

    private val args: SelectRecipientFlow.Args by parcelableArgs()

    private val viewModel: SelectRecipientViewModel by viewModels {
        stepViewModelFactory(
            scopedDependencies(args.navigationGraphId) + {
                // Tagged with STEP_QUALIFIER so the step view model factory finds this view model.
                bind<ViewModel>(tag = STEP_QUALIFIER) with singleton {
                    SelectRecipientViewModel(args.navigationGraphId, true, instance(), instance(), instance(), instance(), instance())
                }
            }
        )
    }

    private val views by viewBindings(ZelleSelectContactStepContentBinding::bind)

    /**
     * Created with the fragment rather than the view, so it survives view recreation; its
     * callbacks read viewModel only when they are invoked.
     */
    private val controller = SelectContactController(
        onSearchChangeListener = { viewModel.onSearchTermChanged(it) },
        onSearchClearClickListener = { viewModel.onSearchClearClicked() },
        onContactClickListener = {
            view?.hideKeyboard()
            viewModel.onContactSelected(it)
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new layout manager is needed for each view, because the RecyclerView is new each time.
        views.list.layoutManager = LinearLayoutManager(requireContext())
        views.list.adapter = controller.adapter
        // A recipient who isn't a contact: the search term is where adding starts.
        views.root.findViewById<View>(R.id.add_recipient).setOnClickListener {
            view.hideKeyboard()
            viewModel.onAddClicked()
        }
        // Observing with the view's lifecycle stops rendering into a destroyed view.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
        // Runs on every view creation, so coming back from a later step reloads the contacts.
        viewModel.fetchUserContacts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the destroyed RecyclerView, because the controller and its
        // adapter stay alive with the fragment.
        views.list.adapter = null
    }

    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    /**
     * Both dialog callbacks pass the tag through, and render shows every dialog under
     * "dialog_tag".
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type, tag)

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled(tag)

    private fun render(state: SelectRecipientViewState) {
        renderActionBar(ActionBar(state.title.provideString(requireContext())))
        // Add recipient stays hidden while the spinner shows and reappears for contacts or an
        // empty result.
        views.root.findViewById<View>(R.id.add_recipient).isVisible = state.content != Content.LOADING
        // Builds a new list view state on each render, and the controller redraws from it.
        controller.state = object : SelectContactViewState {
            override val searchTerm = state.searchTerm
            // Derived from content rather than isLoading, so a reload while contacts are present
            // keeps the list instead of showing the spinner.
            override val showLoadingView = state.content == Content.LOADING
            // Each Contact becomes a row with an avatar from its url or initials, its enrolled
            // name when it has one, its full name and its formatted token.
            override val contacts = state.contacts.map {
                SearchContact(
                    it,
                    mapToAvatarViewState(it.avatarUrl, it.firstName, it.lastName),
                    it.enrolledName?.asStringProvider(),
                    it.fullName.asStringProvider(),
                    it.token.getFormattedValue().asStringProvider(),
                )
            }
            // Always null, because this screen supplies no empty-list message.
            override val emptyText: StringProvider? = null
            override val dialogViewState = state.dialogViewState
        }
        // The same dialog state goes both into the list state above and to
        // renderConfirmationDialog.
        renderConfirmationDialog(state.dialogViewState, "dialog_tag")
    }
}
