/*
 * Lets the user enroll accounts in electronic documents, keep or stop paper, and pick a
 * notification method. It renders state from a view model created with the argument's account id
 * and whether it sits inside the routing fragment. Settings come in two shapes: a per-account list
 * drawn as one switch per account, or one value for all accounts drawn as one switch. Paper and
 * notification controls appear only while some setting is enrolled, and the view model's saved
 * stream tells the router to move on.
 */
package com.welnemex.android.document.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.compose.AlertDialogButtonState
import com.welnemex.android.common.ui.compose.WelnemexAlertDialog
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButton
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButtonState
import com.welnemex.android.common.ui.compose.WelnemexRadioButton
import com.welnemex.android.common.ui.compose.WelnemexSwitch
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.document.R
import com.welnemex.android.document.model.DocumentsDeliveryMethod
import com.welnemex.android.document.model.DocumentsNotificationSettings
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.model.DocumentsSettingsData_AccountDocumentsSettingsList
import com.welnemex.android.document.model.DocumentsSettingsData_DocumentsSettings
import com.welnemex.android.document.model.isEnrolled
import com.welnemex.android.document.presentation.DocumentEnrollmentViewModel

/**
 * Enrollment in electronic documents: which accounts (or all of them), whether paper documents
 * continue, and how the user hears of new documents.
 */
class DocumentEnrollmentFragment(
    private val viewModelFactory: () -> DocumentEnrollmentViewModel.Factory,
) : Fragment() {

    /**
     * The account id is null when the router passed none; the second argument tells the view model
     * whether it is hosted by DocumentRoutingFragment.
     */
    private val viewModel by viewModels<DocumentEnrollmentViewModel> {
        viewModelFactory().create(
            arguments?.getString(DocumentRoutingFragment.KEY_ACCOUNT_ID)?.let(::AccountId),
            parentFragment is DocumentRoutingFragment,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContent { DocumentEnrollmentScreen(viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigation.observeWith(parentFragment ?: this)
        viewModel.saved.observe(viewLifecycleOwner) { (parentFragment as? DocumentRoutingFragment)?.onEnrollmentSaved() }
    }
}

@Composable
private fun DocumentEnrollmentScreen(viewModel: DocumentEnrollmentViewModel) {
    // orNull gives null until the inner state is ready, and until then the screen shows only a
    // spinner, with no dialog.
    val state = viewModel.viewState.observedState().viewState.orNull()
    if (state == null) {
        CircularProgressIndicator(Modifier.padding(16.dp), color = WelnemexMobileTheme.colors.bodyTextThemeColor)
        return
    }
    val context = LocalContext.current
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        // Each branch draws its switches and also yields its settings as a list, so the code below
        // treats one all-accounts value and many per-account values alike.
        val settings: List<DocumentsSettings> = when (val data = state.accountSettings) {
            is DocumentsSettingsData_AccountDocumentsSettingsList -> {
                data.value.forEach { account ->
                    SwitchRow(
                        state.accountIdsToNames[account.accountId]?.provideString(context) ?: account.accountId.id,
                        account.isEnrolled(),
                    ) { viewModel.onAccountToggled(account.accountId) }
                }
                data.value.map { it.settings }
            }
            is DocumentsSettingsData_DocumentsSettings -> {
                SwitchRow(stringResource(R.string.enroll_in_electronic_documents), data.value.isEnrolled(), viewModel::onEnrollAllAccountsToggled)
                listOf(data.value)
            }
        }
        // Only enrolled settings count; with none enrolled, the paper and notification controls
        // are hidden entirely.
        val enrolled = settings.filter { it.isEnrolled() }
        if (enrolled.isNotEmpty()) {
            // Checked only when every enrolled setting keeps paper; for example, one
            // paper-and-electronic account plus one electronic-only account shows it off.
            SwitchRow(
                stringResource(R.string.continue_mailed_documents),
                enrolled.all { it.deliveryMethod == DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC },
                viewModel::onContinueMailedDocumentsToggled,
            )
            Text(
                stringResource(R.string.notify_me_of_new_documents),
                color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                modifier = Modifier.padding(top = 16.dp),
            )
            // The choice shown is the first enrolled setting's, even if other enrolled accounts
            // differ; each option is matched to it with ==.
            val selected = enrolled.first().notifications
            state.supportedNotificationMethods.forEach { option ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .selectable(selected = option == selected, onClick = { viewModel.onNotificationOptionSelected(option) }),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Row and radio button both call onNotificationOptionSelected, so tapping
                    // either the label or the button selects the same option.
                    WelnemexRadioButton(selected = option == selected, onClick = { viewModel.onNotificationOptionSelected(option) })
                    Text(
                        when (option) {
                            DocumentsNotificationSettings.NoNotify -> stringResource(R.string.do_not_notify_me)
                            is DocumentsNotificationSettings.Email -> option.emailAddress
                            is DocumentsNotificationSettings.Phone -> option.phoneNumber
                        },
                        color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                    )
                }
            }
        }
        // Submit is enabled only when the view state allows it and nothing is loading; its label
        // is a resource id chosen by the view model.
        WelnemexPrimaryButton(
            text = stringResource(state.submitButtonLabel),
            state = if (state.submitButtonEnabled && !state.isLoading) WelnemexPrimaryButtonState.ENABLED else WelnemexPrimaryButtonState.DISABLED,
            onClick = viewModel::onSubmitClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
        )
    }
    // Shown whenever the view state holds a dialog, with OK as the fallback label; both the button
    // and dismissing outside call onDialogDismissed.
    state.confirmationDialog?.let { dialog ->
        WelnemexAlertDialog(
            message = dialog.message?.provideString(context),
            positiveButton = AlertDialogButtonState.Button(
                dialog.positiveButtonText?.provideString(context) ?: stringResource(R.string.ok)
            ) to viewModel::onDialogDismissed,
            onDismiss = viewModel::onDialogDismissed,
        )
    }
}

/**
 * A label takes the remaining width beside a switch. The switch's new value is ignored and
 * onToggle is called, so the view model decides the resulting state.
 */
@Composable
private fun SwitchRow(label: String, checked: Boolean, onToggle: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, color = WelnemexMobileTheme.colors.bodyTextPrimaryColor, modifier = Modifier.weight(1f))
        WelnemexSwitch(checked = checked, onCheckedChange = { onToggle() })
    }
}
