/*
 * Shows the documents disclosure terms with Decline and Accept buttons, driven by a view model
 * built from the injected factory. The Compose screen renders the view model's state: a spinner
 * until a disclosure is present, then the scrolling terms, plus an error dialog when flagged.
 * Acceptance arrives through the view model's accepted stream, which the fragment forwards to a
 * parent routing fragment so it can swap in enrollment.
 */
package com.welnemex.android.document.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.compose.AlertDialogButtonState
import com.welnemex.android.common.ui.compose.WelnemexAlertDialog
import com.welnemex.android.common.ui.compose.WelnemexLinkButton
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButton
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButtonState
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.document.R
import com.welnemex.android.document.presentation.DocumentDisclosureViewModel

/**
 * The documents disclosure; once it is accepted the enrollment follows.
 */
class DocumentDisclosureFragment(
    private val viewModelFactory: () -> DocumentDisclosureViewModel.Factory,
) : Fragment() {

    private val viewModel by viewModels<DocumentDisclosureViewModel> { viewModelFactory().create() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContent { DocumentDisclosureScreen(viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation events are handed the parent fragment when nested inside the router, falling
        // back to this fragment when shown alone.
        viewModel.navigation.observeWith(parentFragment ?: this)
        // The safe cast means acceptance does nothing here when the parent is not a
        // DocumentRoutingFragment.
        viewModel.accepted.observe(viewLifecycleOwner) {
            (parentFragment as? DocumentRoutingFragment)?.onDisclosureAccepted()
        }
    }
}

@Composable
private fun DocumentDisclosureScreen(viewModel: DocumentDisclosureViewModel) {
    val state = viewModel.viewState.observedState()
    val disclosure = state.disclosure
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // A null disclosure means it is still loading; returning from the Column skips the terms
        // and buttons but still reaches the error dialog below.
        if (disclosure == null) {
            CircularProgressIndicator(color = WelnemexMobileTheme.colors.bodyTextThemeColor)
            return@Column
        }
        // weight(1f) gives the terms all height left after the button row, and the scroll lets
        // long terms be read without pushing the buttons off screen.
        Text(
            disclosure.terms,
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
        )
        Row {
            WelnemexLinkButton(onClick = viewModel::onDeclineClicked) { Text(stringResource(R.string.decline)) }
            WelnemexPrimaryButton(
                text = stringResource(R.string.accept),
                state = if (state.isAccepting) WelnemexPrimaryButtonState.DISABLED else WelnemexPrimaryButtonState.ENABLED,
                onClick = viewModel::onAcceptClicked,
            )
        }
    }
    if (state.showError) {
        WelnemexAlertDialog(
            message = stringResource(R.string.oops_something_went_wrong_please_try_again_later),
            positiveButton = AlertDialogButtonState.Button(stringResource(R.string.ok)) to viewModel::onErrorDismissed,
            onDismiss = viewModel::onErrorDismissed,
        )
    }
}
