/*
 * Renders the account settings form in Jetpack Compose and sends each user action back to
 * AccountSettingsViewModel. AccountSettingsScreen chooses an outer wrapper.
 * AccountSettingsContentBase reads the view model's viewState and turns each of its methods into a
 * plain callback. AccountSettingsContent then draws either the loading placeholder or the settings
 * rows from that AccountSettingsViewState. On the view model path, toggles, text edits and button
 * taps only call the view model; the controls change when a new state is drawn. Dialogs are drawn
 * from the same state after the main layout, and previews plus a shared sample state feed fixed
 * states through the stateless content function.
 */
package com.welnemex.android.account.view

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.R
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.presentation.settings.AccountSettingsDialogState
import com.welnemex.android.account.presentation.settings.AccountSettingsManageAlertsViewState
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModel
import com.welnemex.android.account.presentation.settings.AccountSettingsViewState
import com.welnemex.android.account.settings.model.AccountAlertFeature
import com.welnemex.android.account.settings.model.AccountDocumentsStatus
import com.welnemex.android.account.settings.model.AccountSettings
import com.welnemex.android.account.settings.model.DocumentsSettingsLink
import com.welnemex.android.account.settings.model.InstitutionLevelAccountSettings
import com.welnemex.android.account.settings.model.RunningBalanceSetting
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.provideString
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.AlertDialogButtonState
import com.welnemex.android.common.ui.compose.WelnemexAlertDialog
import com.welnemex.android.common.ui.compose.WelnemexAmountEntryTextField
import com.welnemex.android.common.ui.compose.WelnemexLinkButton
import com.welnemex.android.common.ui.compose.WelnemexProgressDialog
import com.welnemex.android.common.ui.compose.WelnemexSwitch
import com.welnemex.android.common.ui.compose.TabletAwareContent
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institution.model.InstitutionLinkType

/**
 * Entry point for the view model backed screen. When isSettings is true, the content is placed
 * straight into the caller's layout. Otherwise it is wrapped in TabletAwareContent. Both branches
 * pass the same two arguments, so the footer flag means the same in either case.
 */
@Composable
fun AccountSettingsScreen(
    viewModel: AccountSettingsViewModel,
    showExternalTransfersFooterIfAvailable: Boolean = false,
    isSettings: Boolean = false,
) {
    if (isSettings) {
        AccountSettingsContentBase(
            model = viewModel,
            showExternalTransfersFooterIfAvailable = showExternalTransfersFooterIfAvailable,
        )
    } else {
        TabletAwareContent {
            AccountSettingsContentBase(
                model = viewModel,
                showExternalTransfersFooterIfAvailable = showExternalTransfersFooterIfAvailable,
            )
        }
    }
}

/**
 * Connects the view model to the stateless AccountSettingsContent. The toggle lambdas receive the
 * new Boolean as it but do not pass it on, because the view model's toggle methods take no
 * argument. The view model therefore works out the new value from its own state. The low-funds
 * text change is the only callback here that forwards its value, the raw String.
 */
@Composable
private fun AccountSettingsContentBase(
    model: AccountSettingsViewModel,
    showExternalTransfersFooterIfAvailable: Boolean = false,
) {
    AccountSettingsContent(
        state = model.viewState.observedState(),
        onRenameClick = { model.onRenameAccountClicked() },
        onShowInAppToggle = { model.onShowInAppToggled() },
        onShowBalanceAndActivityToggle = { model.onShowBalanceAndActivityToggled() },
        onLowFundsAlertToggle = { model.onLowFundsAlertToggled() },
        onLowFundsValueChange = { model.onLowFundsThresholdUpdated(it) },
        onManageAlertsClick = { model.onManageAlertsClicked() },
        onDocumentsClick = { model.onDocumentsClicked() },
        onDocumentsLinkClick = { model.onDocumentsLinkClicked() },
        onOverdraftProtectionLinkClick = { model.onOverdraftProtectionLinkClicked() },
        onAddExternalAccountClick = { model.onAddExternalAccountClicked() },
        onCancelClick = { model.onCancelClicked() },
        onSaveClick = { model.onSaveClicked() },
        onDialogCancel = { model.onDialogCancelled() },
        onDialogButtonClick = { model.onDialogButtonClicked() },
        showExternalTransfersFooterIfAvailable = showExternalTransfersFooterIfAvailable,
    )
}

/**
 * Stateless body of the screen, usable from previews and tests with any AccountSettingsViewState.
 * Toggle callbacks get the wanted new value. A switch passes whatever WelnemexSwitch hands to
 * onCheckedChange, and a tap elsewhere on the row passes the negated current value. For example,
 * with showAccountInApp = true, a row tap sends false. The other callbacks carry no data, except
 * onLowFundsValueChange, which carries the field text.
 */
@Composable
internal fun AccountSettingsContent(
    state: AccountSettingsViewState,
    onRenameClick: () -> Unit,
    onShowInAppToggle: (Boolean) -> Unit,
    onShowBalanceAndActivityToggle: (Boolean) -> Unit,
    onLowFundsAlertToggle: (Boolean) -> Unit,
    onLowFundsValueChange: (String) -> Unit,
    onManageAlertsClick: () -> Unit,
    onDocumentsClick: () -> Unit,
    onDocumentsLinkClick: () -> Unit,
    onOverdraftProtectionLinkClick: () -> Unit,
    onAddExternalAccountClick: () -> Unit,
    onCancelClick: () -> Unit,
    onSaveClick: () -> Unit,
    onDialogCancel: () -> Unit,
    onDialogButtonClick: () -> Unit,
    showExternalTransfersFooterIfAvailable: Boolean = false,
) {
    // Outer column fills the screen with the primary background colour. Its only child is either
    // the loaded form or the loading placeholder.
    Column(
        modifier = Modifier
            .background(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor)
            .fillMaxSize()
    ) {
        // Both settings objects must be non-null before any row is drawn. If either is still null,
        // only the placeholder is shown, and the cancel and save buttons are absent too. Inside
        // this branch Kotlin smart casts both properties to non-null, which is why the rows read
        // them without ?. or !!.
        if (state.accountSettings != null && state.institutionLevelAccountSettings != null) {
            // weight(1f) gives the scrolling part all the height left after the bottom column. As
            // a result, the divider and the cancel and save buttons stay pinned at the bottom
            // while only the rows scroll.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(
                        rememberScrollState()
                    ),
            ) {
                // Gap at the top, before the first row. In the rows below, the balance and
                // activity switch, the low balance switch and the threshold field all receive
                // showAccountInApp as their enabled flag.
                Spacer(modifier = Modifier.height(16.dp))

                //Account details row (e.g. account name, number, and rename button)
                AccountSettingsDetailsRow(
                    name = state.accountSettings.accountName,
                    numbers = AccountFormatting.maskAccountNumber(
                        state.accountSettings.accountNumber
                    ),
                    showRenameButton = state.accountSettings.canRenameAccount,
                    onClick = onRenameClick
                )

                //Show in app row
                AccountSettingsRow(
                    text = stringResource(id = R.string.show_in_app),
                    onClick = {
                        onShowInAppToggle(!state.accountSettings.showAccountInApp)
                    },
                    content = {
                        WelnemexSwitch(
                            checked = state.accountSettings.showAccountInApp,
                            onCheckedChange = { state ->
                                onShowInAppToggle(state)
                            },
                        )
                    },
                )

                //Show balance and activity row
                AccountSettingsRow(
                    text = stringResource(id = R.string.show_balance_activity),
                    onClick = {
                        onShowBalanceAndActivityToggle(!state.accountSettings.showAccountBalanceAndActivity)
                    },
                    content = {
                        WelnemexSwitch(
                            checked = state.accountSettings.showAccountBalanceAndActivity,
                            onCheckedChange = { state ->
                                onShowBalanceAndActivityToggle(state)
                            },
                            enabled = state.accountSettings.showAccountInApp
                        )
                    },
                )

                //Low balance alert row or alert preferences row
                state.accountSettings.alertFeature.let { alertFeature ->
                    if (alertFeature is AccountAlertFeature.LowFundsAlert) {
                        // Only the LowFundsAlert variant gets this switch row. alertFeature is
                        // smart cast to that variant here, so lowFundsAlertEnabled and
                        // lowFundsAlertThreshold are read directly.
                        AccountSettingsRow(
                            text = stringResource(id = R.string.low_balance_alert),
                            onClick = {
                                onLowFundsAlertToggle(!alertFeature.lowFundsAlertEnabled)
                            },
                            content = {
                                WelnemexSwitch(
                                    checked = alertFeature.lowFundsAlertEnabled,
                                    onCheckedChange = { state ->
                                        onLowFundsAlertToggle(state)
                                    },
                                    enabled = state.accountSettings.showAccountInApp
                                )
                            },
                        )
                        // The threshold entry row exists only while the alert is on. With
                        // lowFundsAlertEnabled = false, it is left out whatever threshold is
                        // stored.
                        if (alertFeature.lowFundsAlertEnabled) {
                            // The threshold stays the String held in the view state. Each edit is
                            // forwarded unparsed to onLowFundsValueChange, and no number
                            // conversion or range check happens in this file.
                            AccountSettingsLowFundsRow(
                                name = stringResource(R.string.alert_if_below),
                                value = alertFeature.lowFundsAlertThreshold,
                                enabled = state.accountSettings.showAccountInApp,
                                onValueChange = {
                                    onLowFundsValueChange(it)
                                }
                            )
                        }
                    } else if (alertFeature == AccountAlertFeature.AlertManagement) {
                        // For AlertManagement, the row also needs the separate alertManagement
                        // view state. If that is null, no alert row is drawn at all. The caption
                        // text comes from its labelProvider through provideString().
                        state.alertManagement?.let { manageAlertsViewState ->
                            AccountSettingsAlertsRow(
                                enabled = manageAlertsViewState.isEnabled,
                                showProgress = manageAlertsViewState.isShowingProgress,
                                caption = manageAlertsViewState.labelProvider.provideString(),
                                onClick = onManageAlertsClick
                            )
                        }
                    }
                }

                // Account documents row, shown unless documents are not available
                state.accountSettings.documentsStatus.let { documentsStatus ->
                    if (documentsStatus != AccountDocumentsStatus.NotAvailable) {
                        // The row label comes from the status itself, since Enrolled and
                        // NotEnrolled each carry their own text.
                        val labelString = when (documentsStatus) {
                            is AccountDocumentsStatus.Enrolled -> documentsStatus.text
                            is AccountDocumentsStatus.NotEnrolled -> documentsStatus.text
                            // The when is used as a value, so it must cover every status. This arm
                            // is never reached, because the enclosing if already excludes
                            // NotAvailable.
                            AccountDocumentsStatus.NotAvailable -> ""
                        }
                        // A tap on the row and a tap on its link button both call
                        // onDocumentsClick.
                        AccountSettingsRow(
                            text = labelString,
                            onClick = onDocumentsClick,
                            content = {
                                val labelButton =
                                    if (documentsStatus is AccountDocumentsStatus.Enrolled) {
                                        // An Enrolled status shows the enrolled label on the
                                        // button. The only other status that reaches this point,
                                        // NotEnrolled, shows the enroll label.
                                        stringResource(R.string.enrolled)
                                    } else {
                                        stringResource(R.string.enroll)
                                    }
                                WelnemexLinkButton(
                                    text = labelButton,
                                    onClick = onDocumentsClick,
                                )
                            },
                        )
                    }
                }

                // Documents link row, with an "Advanced Settings" button
                state.accountSettings.documentsLink?.let { documentsLink ->
                    AccountSettingsRow(
                        text = documentsLink.text,
                        onClick = onDocumentsLinkClick,
                        content = {
                            WelnemexLinkButton(
                                text = stringResource(R.string.advanced_settings),
                                onClick = onDocumentsLinkClick
                            )
                        },
                    )
                }

                // Overdraft Protection Link from institution model
                state.accountSettings.overdraftProtectionLink?.let { overdraftProtectionLink ->
                    AccountSettingsRow(
                        text = overdraftProtectionLink.title,
                        onClick = onOverdraftProtectionLinkClick,
                        content = {
                            WelnemexLinkButton(
                                text = "",
                                onClick = onOverdraftProtectionLinkClick
                            )
                        },
                    )
                }

                //Add external account footer, only when the feature is enabled and the caller asks for it
                if (state.institutionLevelAccountSettings
                        .addExternalTransferAccountsEnabled && showExternalTransfersFooterIfAvailable
                ) {
                    // The footer needs both conditions: the institution flag
                    // addExternalTransferAccountsEnabled and the caller's
                    // showExternalTransfersFooterIfAvailable, which defaults to false. The message
                    // is the plural resource resolved for a count of 1.
                    AccountSettingsFooterRow(
                        text = StringProvider.stringProviderForQuantityResource(
                            R.plurals.add_external_transfer_account_message,
                            1
                        ).provideString(),
                        onClick = onAddExternalAccountClick,
                    )
                }
            }
            // Fixed bottom section outside the scroll area. It holds a 1dp divider above the
            // cancel and save buttons.
            Column(modifier = Modifier.fillMaxWidth()) {
                Divider(
                    color = WelnemexMobileTheme.colors.dividerDefaultColor,
                    thickness = 1.dp
                )
                AccountSettingsButtonsRow(
                    onCancelClick = onCancelClick,
                    onSaveClick = onSaveClick,
                )
            }
        } else {
            // Shown whenever accountSettings or institutionLevelAccountSettings is null.
            AccountSettingsLoading()
        }
    }
    // The dialog is composed after the column and outside the loaded check. This lets a loading,
    // updating or error dialog appear over the placeholder as well as over the form.
    AccountSettingsDialog(state, onDialogButtonClick, onDialogCancel)
}

/**
 * Header row with the account name, and the number as returned by
 * AccountFormatting.maskAccountNumber. The whole row and the optional rename button both call
 * onClick. The row's rippleClickable gets showRenameButton as its enabled flag, so row clicks
 * follow the same flag that shows the button.
 */
@Composable
private fun AccountSettingsDetailsRow(
    name: String,
    numbers: String,
    showRenameButton: Boolean,
    onClick: () -> Unit,
) {
    // rippleClickable comes before padding in the modifier chain, so the click area includes the
    // 16dp side and 12dp vertical padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(
                onClickLabel = stringResource(R.string.account_settings_description),
                enabled = showRenameButton,
                onClick = onClick,
            )
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the text column take the free width and keeps the rename button at the
        // end. Both texts are cut to one line with an ellipsis.
        Column(
            modifier = Modifier
                .padding(end = 16.dp)
                .weight(1f),
        ) {
            //Account name:
            Text(
                text = name,
                color = WelnemexMobileTheme.colors.bodyTextThemeColor,
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            //Account numbers:
            Text(
                text = numbers,
                color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        if (showRenameButton) {
            WelnemexLinkButton(
                text = stringResource(R.string.rename),
                onClick = onClick
            )
        }
    }
}

/**
 * Generic settings row: a one-line label that takes the free width, followed by a trailing content
 * slot. The whole row is clickable with onClick. Callers pass the same action the trailing control
 * performs, as the toggle rows do with a negated value.
 */
@Composable
private fun AccountSettingsRow(
    text: String,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(onClick = onClick)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // content runs inside RowScope, so trailing controls may use Row modifiers such as weight.
        content()
    }
}

/**
 * Threshold entry row with a secondary-colour label and a 140dp amount field. The field is right
 * aligned and requests the Number keyboard type. The row has no click handler, so input arrives
 * only through the field.
 */
@Composable
private fun AccountSettingsLowFundsRow(
    name: String,
    value: String,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // enabled is whatever the caller passes, which in AccountSettingsContent is
        // showAccountInApp.
        WelnemexAmountEntryTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.width(140.dp),
            enabled = enabled,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            textStyle = TextStyle(textAlign = TextAlign.End,),
        ) {
            // Trailing content slot left empty
        }
    }
}

/**
 * Alert preferences row with a fixed title, an optional caption below it and an optional spinner
 * at the end. Clicks are gated by enabled, and a null caption just leaves out the second line.
 * Unlike AccountSettingsRow, neither text sets maxLines, so long text can wrap.
 */
@Composable
private fun AccountSettingsAlertsRow(
    enabled: Boolean,
    showProgress: Boolean,
    caption: String?,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(
                enabled = enabled,
                onClick = onClick,
            )
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.alert_preferences),
                color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
            )
            caption?.let {
                Text(
                    text = caption,
                    color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // The spinner depends only on showProgress. The row's enabled flag is separate, so the
        // view state sets the two independently.
        if (showProgress) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = WelnemexMobileTheme.colors.bodyTextThemeColor,
                strokeWidth = 3.dp,
            )
        }
    }
}

/**
 * Centred footer with a message and a link button. Only the button calls onClick; the row itself
 * has no click handler.
 */
@Composable
private fun AccountSettingsFooterRow(
    text: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = text,
                color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.large16Sp
            )
            WelnemexLinkButton(
                text = stringResource(R.string.add_external_transfer_account_button),
                onClick = onClick,
            )
        }
    }
}

/**
 * Cancel and save buttons, pushed to the end of the row by the weighted spacer before them.
 */
@Composable
private fun AccountSettingsButtonsRow(
    onCancelClick: () -> Unit,
    onSaveClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Each label is resolved once and used twice: as the visible button text and as the
        // contentDescription set through semantics.
        val cancel = stringResource(R.string.cancel)
        val save = stringResource(R.string.save)
        Spacer(modifier = Modifier.weight(1f))
        WelnemexLinkButton(
            text = cancel,
            onClick = onCancelClick,
            modifier = Modifier.semantics { this.contentDescription = cancel },
        )
        WelnemexLinkButton(
            text = save,
            onClick = onSaveClick,
            modifier = Modifier.semantics { this.contentDescription = save },
        )
    }
}

/**
 * Placeholder for missing settings: a loading label 120dp below the top, then a 24dp spinner 12dp
 * beneath it.
 */
@Composable
private fun AccountSettingsLoading(
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(120.dp))
        Text(
            text = stringResource(id = R.string.loading_ellipses),
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(12.dp))
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = WelnemexMobileTheme.colors.bodyTextThemeColor,
            strokeWidth = 3.dp
        )
    }
}

/**
 * Draws a dialog for the current dialogState, or nothing when it is null. Loading and updating
 * states show a progress dialog with their message. The two error states show an alert whose OK
 * button calls onDialogButtonClick and whose dismissal calls onDialogCancel. Any other dialog
 * state falls into else and draws nothing.
 */
@Composable
private fun AccountSettingsDialog(
    state: AccountSettingsViewState,
    onDialogButtonClick: () -> Unit,
    onDialogCancel: () -> Unit,
) {
    state.dialogState?.let { dialogState ->
        when (state.dialogState) {
            is AccountSettingsDialogState.LoadingDialog,
            is AccountSettingsDialogState.UpdatingDialog,
                -> {
                // Both progress states share this branch. The label comes from the state's message
                // through provideString().
                WelnemexProgressDialog(label = dialogState.message.provideString())
            }

            is AccountSettingsDialogState.UpdateAccountErrorDialog,
            is AccountSettingsDialogState.UrlRetrievalErrorDialog,
                -> {
                // positiveButton is a Pair built with to, holding the OK button state and the
                // action run when it is pressed.
                WelnemexAlertDialog(
                    message = dialogState.message.provideString(),
                    positiveButton = AlertDialogButtonState.Button(stringResource(R.string.ok)) to onDialogButtonClick,
                    onDismiss = onDialogCancel,
                )
            }

            else -> {}
        }
    }
}

/**
 * Preview of the filled form using the shared sample state, with every callback a no-op and the
 * external transfers footer requested.
 */
@Preview
@Composable
private fun AccountSettingsContentPreview() {
    WelnemexMobileTheme {
        Surface {
            AccountSettingsContent(
                state = accountSettingsViewStateForPreview(),
                onRenameClick = {},
                onShowInAppToggle = {},
                onShowBalanceAndActivityToggle = {},
                onLowFundsAlertToggle = {},
                onLowFundsValueChange = {},
                onManageAlertsClick = {},
                onCancelClick = {},
                onSaveClick = {},
                onDocumentsClick = {},
                onAddExternalAccountClick = {},
                onDocumentsLinkClick = {},
                onDialogCancel = {},
                onDialogButtonClick = {},
                showExternalTransfersFooterIfAvailable = true,
                onOverdraftProtectionLinkClick = {},
            )
        }
    }
}

/**
 * Preview of the loading state. All four view state fields are null, so AccountSettingsContent
 * takes its placeholder branch and AccountSettingsDialog draws nothing.
 */
@Preview
@Composable
private fun AccountSettingsContentLoadingPreview() {
    WelnemexMobileTheme {
        Surface {
            AccountSettingsContent(
                state = AccountSettingsViewState(
                    institutionLevelAccountSettings = null,
                    accountSettings = null,
                    alertManagement = null,
                    dialogState = null
                ),
                onRenameClick = {},
                onShowInAppToggle = {},
                onShowBalanceAndActivityToggle = {},
                onLowFundsAlertToggle = {},
                onLowFundsValueChange = {},
                onManageAlertsClick = {},
                onCancelClick = {},
                onSaveClick = {},
                onDocumentsClick = {},
                onAddExternalAccountClick = {},
                onDocumentsLinkClick = {},
                onDialogCancel = {},
                onDialogButtonClick = {},
                showExternalTransfersFooterIfAvailable = true,
                onOverdraftProtectionLinkClick = {},
            )
        }
    }
}

/**
 * Sample state shared by the preview and by tests. Traced through AccountSettingsContent, the
 * account is shown and the low-funds alert is on with threshold "100", so the threshold row
 * appears. Documents are Enrolled, so the row label is "enrolled" and the button shows the
 * enrolled string. documentsLink and overdraftProtectionLink are both set, so both link rows
 * appear. alertManagement is filled in, but alertFeature is LowFundsAlert, so the alert
 * preferences row is not drawn.
 */
@VisibleForTesting
internal fun accountSettingsViewStateForPreview() =
    AccountSettingsViewState(
        institutionLevelAccountSettings = InstitutionLevelAccountSettings(
            "Name",
            true,
            true,
            RunningBalanceSetting.Available(true),
            true,
            100,
        ),
        accountSettings = AccountSettings(
            accountId = AccountId("1234"),
            accountName = "accountName",
            accountNumber = "accountNumber",
            type = AccountType.DEPOSIT,
            canRenameAccount = true,
            showAccountInApp = true,
            alertFeature = AccountAlertFeature.LowFundsAlert(
                lowFundsAlertEnabled = true,
                lowFundsAlertThreshold = "100",
            ),
            documentsStatus = AccountDocumentsStatus.Enrolled(text = "enrolled"),
            showAccountBalanceAndActivity = true,
            documentsLink = DocumentsSettingsLink(
                InstitutionLink(
                    InstitutionLinkId("linkId"),
                    InstitutionLinkType.ACCOUNT_OPENING,
                    "some title",
                    "some description",
                    true,
                ),
                "some text",
            ),
            overdraftProtectionLink = InstitutionLink(
                InstitutionLinkId("linkId"),
                InstitutionLinkType.ACCOUNT_OPENING,
                "some title",
                "some description",
                true,
            ),
        ),
        alertManagement = AccountSettingsManageAlertsViewState(
            isEnabled = true,
            isShowingProgress = false,
            labelProvider = StringProvider.stringProviderForResource(R.string.loading_ellipses),
        ),
        dialogState = null,
    )
