/*
 * A form step that edits a new recipient's first name, last name and email or mobile number,
 * seeded from the view model's contact to add the first time it is created. Its view model is
 * built from the dependencies scoped to the navigation graph id in the fragment's arguments. Every
 * edit re-runs the view model's recipientOf check to enable Continue, and Continue hands the typed
 * text to the view model, whose navigation events the fragment observes. Picking a device contact
 * first asks for the contacts permission and then opens the contact list of the same flow.
 */
package com.welnemex.zelle.ui.recipient.addrecipient

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.zelle.navigation.ZelleDestinations.SelectRecipientFlow
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.STEP_QUALIFIER
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.di.plus
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/** The name and the email or mobile number of a new recipient, or a device contact picked; Continue goes on with it. */
internal class AddRecipientStep : Fragment(R.layout.zelle_add_recipient_step), ZelleActivityCallbacksSyntax {

    /**
     * The navigation graph id carried here scopes both the view model's dependencies and the
     * contact-list navigation.
     */
    private val args: SelectRecipientFlow.AddRecipient.Args by parcelableArgs()

    private val viewModel: AddRecipientViewModel by viewModels {
        stepViewModelFactory(
            scopedDependencies(args.navigationGraphId) + {
                // The view model is bound under STEP_QUALIFIER, the tag the step factory looks it
                // up by, and its five instance() calls resolve by type from the flow's scoped
                // dependencies.
                bind<ViewModel>(tag = STEP_QUALIFIER) with singleton {
                    AddRecipientViewModel(instance(), instance(), instance(), instance(), instance())
                }
            }
        )
    }

    // The device's contacts are read once the person allows it; the contacts page says so if not.
    private val selectContact = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // The granted flag is ignored, so navigation happens either way, and it passes this flow's
        // graph id on.
        findNavController().safeNavigate(
            SelectRecipientFlow.AddRecipient.toSelectContact,
            SelectRecipientFlow.SelectContact.Args(args.navigationGraphId),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderActionBar(ActionBar(getString(R.string.zelle_add_recipient)))
        val fields = listOf(R.id.first_name, R.id.last_name, R.id.token).map { view.findViewById<EditText>(it) }
        // Seeding happens only on first creation, because after a restore the EditTexts bring back
        // their own text, which seeding would overwrite.
        if (savedInstanceState == null) {
            // Values pair with fields by position (first name, last name, token), so the id order
            // above must match this list.
            with(viewModel.contactToAdd) { listOf(firstName, lastName, token.value) }.zip(fields) { text, field -> field.setText(text) }
        }
        val continueButton = view.findViewById<View>(R.id.continue_button)
        // Reads the text at call time, so each use sees the current content of all three fields.
        val typed = { fields.map { it.text.toString() } }
        // Destructures the list in field order. Continue is enabled exactly when recipientOf
        // accepts the text: a first name with a mobile number passes, and a blank first name or an
        // unrecognised token does not.
        val update = { continueButton.isEnabled = typed().let { (first, last, token) -> viewModel.recipientOf(first, last, token) != null } }
        // Listeners are added after the seeding above, so setting the seeded text does not trigger
        // them.
        fields.forEach { it.doAfterTextChanged { update() } }
        // Sets the button once for the seeded or restored text, because no text change may follow.
        update()
        // onContinueClicked runs recipientOf again and returns without navigating if the text
        // gives no recipient.
        continueButton.setOnClickListener { typed().let { (first, last, token) -> viewModel.onContinueClicked(first, last, token) } }
        // Launches the runtime permission request, and its result callback above opens the contact
        // list.
        view.findViewById<View>(R.id.select_contact).setOnClickListener { selectContact.launch(Manifest.permission.READ_CONTACTS) }
        viewModel.navigation.observeWith(this)
    }

    override fun onResume() {
        // The host activity must implement BackgroundImageCallbacks, otherwise this cast throws.
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }
}
