/*
 * Shows a username and password form for the institution picked earlier and sends it to be added.
 * Two view models split the work: the fragment-scoped one holds what the user has typed, and the
 * graph-scoped flow view model does the submission and owns the adding flag, navigation and the
 * error dialog state. Typing goes to the fragment view model, whose new state redraws the screen.
 * Submit hands the institution id from the arguments, plus the credentials last drawn, to the flow
 * view model. The flow view model's state then disables the form, shows progress, or raises an
 * error dialog whose dismissal is reported back to it.
 */
package com.welnemex.android.institution.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.compose.WelnemexOutlinedTextField
import com.welnemex.android.common.ui.compose.WelnemexPasswordOutlinedTextField
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButton
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButtonState
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.welnemex.navigation.navGraphViewModels
import com.welnemex.android.institution.R
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institution.presentation.AddInstitutionCredentialsViewModel
import com.welnemex.android.institution.presentation.AddInstitutionCredentialsViewState
import com.welnemex.android.institution.presentation.AddInstitutionFlowViewModel

/**
 * The user's username and password at the institution being added; submitting adds it through
 * the flow's view model, shared by the add-institution graph.
 */
class AddInstitutionCredentialsFragment(
    credentialsFactory: () -> AddInstitutionCredentialsViewModel.Factory,
    flowFactory: () -> AddInstitutionFlowViewModel.Factory,
) : Fragment(), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Read from the fragment's arguments; only its id is used, as the institution passed to the
     * flow view model on submit.
     */
    private val args: InstitutionDestinations.AddInstitutionFlow.AddInstitutionCredentials.Args by parcelableArgs()

    /**
     * Scoped to this fragment, so the typed credentials survive configuration changes but not
     * leaving the screen; the factory lambda runs only when the view model is first created.
     */
    private val viewModel by viewModels<AddInstitutionCredentialsViewModel> { credentialsFactory().create() }

    /**
     * Scoped to the AddInstitutionFlow navigation graph, so every screen in that graph shares one
     * instance; that graph must be on the back stack when this property is first read.
     */
    private val flowViewModel by navGraphViewModels<AddInstitutionFlowViewModel>(
        { InstitutionDestinations.AddInstitutionFlow.id },
        { flowFactory().create() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContent {
            // Seeding with the LiveData's current value lets the first composition draw the
            // present state instead of waiting for an emission.
            val credentials = viewModel.viewState.observeAsState(viewModel.viewState.value).value
            val flow = flowViewModel.viewState.observeAsState(flowViewModel.viewState.value).value
            // The submit lambda captures the credentials of this composition, so what is sent is
            // exactly what the fields last showed.
            AddInstitutionCredentialsScreen(
                credentials = credentials,
                adding = flow.adding,
                onUsernameChanged = viewModel::onUsernameChanged,
                onPasswordChanged = viewModel::onPasswordChanged,
                onSubmit = { flowViewModel.onSubmit(args.id, credentials) },
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        flowViewModel.navigateTo.observeWith(this)
        // Each flow state change renders its errorDialog under TAG_ERROR_DIALOG, and observing
        // with the view lifecycle stops this when the view is destroyed.
        flowViewModel.viewState.observe(viewLifecycleOwner) { renderConfirmationDialog(it.errorDialog, TAG_ERROR_DIALOG) }
    }

    /**
     * Any button, on any tag, counts as dismissing the error, so the flow view model can clear it
     * from its state.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        flowViewModel.onErrorDialogDismissed()
    }

    /**
     * Cancelling the dialog clears the error the same way a button click does.
     */
    override fun onDialogCancelled(tag: String?) {
        flowViewModel.onErrorDialogDismissed()
    }

    private companion object {
        const val TAG_ERROR_DIALOG = "error"
    }
}

/**
 * Stateless: every value and callback comes from the fragment, so it redraws from whatever state
 * it is handed.
 */
@Composable
private fun AddInstitutionCredentialsScreen(
    credentials: AddInstitutionCredentialsViewState,
    adding: Boolean,
    onUsernameChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        // Both fields are disabled while adding, so the credentials cannot change under a
        // submission in progress.
        WelnemexOutlinedTextField(
            value = credentials.username,
            onValueChange = onUsernameChanged,
            label = stringResource(R.string.username_input_field_hint_comenity),
            singleLine = true,
            enabled = !adding,
            modifier = Modifier.fillMaxWidth(),
        )
        WelnemexPasswordOutlinedTextField(
            value = credentials.password,
            onValueChange = onPasswordChanged,
            label = stringResource(R.string.password),
            singleLine = true,
            enabled = !adding,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        )
        // Progress is shown only while the flow view model reports adding.
        if (adding) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), color = WelnemexMobileTheme.colors.bodyTextThemeColor)
        }
        // Enabled only when the credentials allow submitting and nothing is being added; with
        // canSubmit true and adding true the button is DISABLED, which blocks a second submit.
        WelnemexPrimaryButton(
            text = stringResource(R.string.submit),
            state = if (credentials.canSubmit && !adding) WelnemexPrimaryButtonState.ENABLED else WelnemexPrimaryButtonState.DISABLED,
            onClick = onSubmit,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        )
    }
}
