/*
 * Backs an account settings screen: on creation it loads the account's settings and the summary
 * for the manage-alerts row, and on resume it loads them again. User edits to toggles and the
 * low-funds threshold stay in viewState until onSaveClicked sends them through
 * updateAccountUseCase. Loading, updating and error dialogs share one dialogState field, so each
 * new dialog replaces the one shown and clearDialogs removes whichever it is. Link taps resolve a
 * URL on the io dispatcher before navigating. Screen changes and the one-shot success toast go out
 * through navigation and showSuccessToast.
 */
package com.welnemex.android.account.presentation.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.account.R
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.settings.model.AccountAlertFeature
import com.welnemex.android.account.settings.model.AccountSettings
import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase
import com.welnemex.android.account.usecase.GetAccountSettingsManageAlertsViewStateUseCase
import com.welnemex.android.account.usecase.UpdateAccountUseCase
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProviderBlank
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.Logs
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountSettingsViewModel(private val accountId: AccountId,
                               private val getAccountSettingsUseCase: GetAccountSettingsUseCase,
                               private val getAccountSettingsManageAlertsViewStateUseCase: GetAccountSettingsManageAlertsViewStateUseCase,
                               private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
                               private val getInstitutionLinkUrlForAccountUseCase: GetInstitutionLinkUrlForAccountUseCase,
                               private val updateAccountUseCase: UpdateAccountUseCase,
                               private val dispatchers: DispatcherProvider): ViewModel() {

    /**
     * Holds the link resolution started by the latest link tap, so a new tap on either link
     * cancels a lookup still running and its late result can't navigate.
     */
    private var getInstitutionLinkJob: Job? = null
    /**
     * State before anything loads: both settings are null, the alerts row is disabled with a
     * progress indicator and a loading label, and no dialog shows. Handlers that read
     * accountSettings do nothing while it is null.
     */
    val viewState = NonNullMutableLiveData(
        AccountSettingsViewState(
            institutionLevelAccountSettings = null,
            accountSettings = null,
            alertManagement = AccountSettingsManageAlertsViewState(
                isEnabled = false,
                isShowingProgress = true,
                labelProvider = StringProvider.stringProviderForResource(R.string.loading_ellipses)
            ),
            dialogState = null
        )
    )
    val navigation = NavigationLiveEvent()
    val showSuccessToast: SingleLiveEvent<Unit> = SingleLiveEvent()

    init {
        // Content and alerts load in two separate coroutines that may finish in either order; each
        // writes only its own fields, so neither overwrites the other.
        viewModelScope.launch {
            retrieveContentState { result ->
                viewState.applyUpdate {
                    // The first load replaces both institution-level and account settings
                    // wholesale.
                    copy(
                        institutionLevelAccountSettings = result.institutionLevelAccountSettings,
                        accountSettings = result.accountSettings
                    )
                }
            }
        }
        retrieveManageAlertsState()
    }

    fun updateForResume() {
        viewModelScope.launch {
            // On resume only the name and documents status are taken from the fresh result, so
            // toggle and threshold edits made before leaving the screen survive. If
            // accountSettings is still null, the safe call leaves it null.
            retrieveContentState { result ->
                viewState.applyUpdate {
                    copy(
                        accountSettings = accountSettings?.copy(
                            accountName = result.accountSettings.accountName,
                            documentsStatus = result.accountSettings.documentsStatus
                        )
                    )
                }
            }
        }
        retrieveManageAlertsState()
    }

    // Navigates back when the account settings can't be loaded
    private suspend fun retrieveContentState(handler: (result: GetAccountSettingsUseCase.Result) -> Unit) {
        val result = withContext(Dispatchers.IO) {
            getAccountSettingsUseCase.run(accountId)
        }
        // A null result skips the handler entirely, so the view state keeps whatever it held
        // before.
        if (result == null) {
            navigation.navigateBack()
        } else {
            handler(result)
        }
    }

    private fun retrieveManageAlertsState() {
        viewModelScope.launch {
            // The use case result is turned into row state on the io dispatcher, and only the
            // finished value is written back to viewState.
            val newManageAlertsViewState = withContext(dispatchers.io) {
                when (val result =
                    getAccountSettingsManageAlertsViewStateUseCase.run(accountId)) {
                    is GetAccountSettingsManageAlertsViewStateUseCase.Result.Success -> {
                        // Label rule: a null count gives a blank label, 0 gives the no-new-alerts
                        // text, and a positive count fills the new-alerts format. For example, 42
                        // is passed as the Int 42, while 150 becomes the text "99+".
                        val displayString = when (val unreadCount = result.manageAlertsUnreadCount) {
                            null -> StringProviderBlank
                            0 -> StringProvider.stringProviderForResource(
                                com.welnemex.android.account.R.string.account_settings_manage_alerts_display_string_no_new_alerts
                            )

                            else -> {
                                // countArg is typed Any because it holds either a String or an Int
                                // for the same format argument.
                                val countArg: Any = if (unreadCount > 99) {
                                    "99+"
                                } else {
                                    unreadCount
                                }
                                StringProvider.stringProviderForResource(
                                    com.welnemex.android.account.R.string.account_settings_manage_alerts_display_string_new_alerts,
                                    countArg
                                )
                            }
                        }
                        // Whether the row is enabled follows alertCategoriesIncluded alone,
                        // whatever the unread count.
                        AccountSettingsManageAlertsViewState(
                            isEnabled = result.alertCategoriesIncluded,
                            isShowingProgress = false,
                            labelProvider = displayString
                        )
                    }

                    is GetAccountSettingsManageAlertsViewStateUseCase.Result.Disabled -> {
                        // A disabled result shows the row inactive with no label and no progress
                        // indicator.
                        AccountSettingsManageAlertsViewState(
                            isEnabled = false,
                            isShowingProgress = false,
                            labelProvider = StringProviderBlank
                        )
                    }

                    is GetAccountSettingsManageAlertsViewStateUseCase.Result.Failure -> {
                        // A failed lookup also ends the progress state, but shows the
                        // unknown-status label instead of a blank one.
                        AccountSettingsManageAlertsViewState(
                            isEnabled = false,
                            isShowingProgress = false,
                            labelProvider = StringProvider.stringProviderForResource(
                                com.welnemex.android.account.R.string.account_settings_manage_alerts_display_string_unknown
                            )
                        )
                    }
                }
            }
            viewState.applyUpdate {
                copy(
                    alertManagement = newManageAlertsViewState
                )
            }
        }
    }

    fun onShowInAppToggled() {
        // Each toggle flips the current value in local state only. Nothing is sent until
        // onSaveClicked runs.
        updateAccountSettings { viewState ->
            viewState.copy(showAccountInApp = !viewState.showAccountInApp)
        }
    }

    fun onShowBalanceAndActivityToggled() {
        updateAccountSettings { viewState ->
            viewState.copy(showAccountBalanceAndActivity = !viewState.showAccountBalanceAndActivity)
        }
    }

    fun onLowFundsAlertToggled() {
        updateAccountSettings { viewState ->
            viewState.alertFeature.let {
                // Only a LowFundsAlert feature carries this flag; any other feature returns the
                // settings unchanged, so the tap has no effect.
                if (it is AccountAlertFeature.LowFundsAlert) {
                    viewState.copy(
                        alertFeature = it.copy(
                            lowFundsAlertEnabled = !it.lowFundsAlertEnabled
                        )
                    )
                } else {
                    viewState
                }
            }
        }
    }

    /**
     * The threshold is stored as raw text exactly as typed. It is parsed only on save, so text
     * that isn't a number is accepted here.
     */
    fun onLowFundsThresholdUpdated(threshold: String) {
        updateAccountSettings { viewState ->
            viewState.alertFeature.let {
                if (it is AccountAlertFeature.LowFundsAlert) {
                    viewState.copy(
                        alertFeature = it.copy(
                            lowFundsAlertThreshold = threshold
                        )
                    )
                } else {
                    viewState
                }
            }
        }
    }

    fun onRenameAccountClicked() {
        val accountName = viewState.value.accountSettings?.accountName
        val accountCharacterLimit = viewState.value.institutionLevelAccountSettings?.accountCharacterLimit
        // Renaming needs both the current name and the institution's character limit. Until both
        // have loaded, the tap is ignored.
        if (accountName != null && accountCharacterLimit != null) {
            navigation.navigate(
                AccountDestinations.AccountSettings.toRenameAccount,
                AccountDestinations.RenameAccount.Args(
                    accountId.id,
                    accountName,
                    accountCharacterLimit,
                    false
                )
            )
        }
    }

    fun onManageAlertsClicked() {
        // Needs only accountId, so this works even before the settings have loaded.
        navigation.navigate(
            AccountDestinations.AccountSettings.toAccountAlertCategoriesList,
            AlertConfigDestinations.AccountAlertCategoriesList.Args(
                accountId = accountId.id
            )
        )
    }

    fun onDocumentsClicked() {
        navigation.navigate(
            AccountDestinations.AccountSettings.toDocuments,
            DocumentDestinations.Documents.Args(
                accountId = accountId.id,
                isPrimaryDestination = true
            )
        )
    }

    fun onDocumentsLinkClicked() {
        // Does nothing while the settings or their documents link are missing.
        val documentsLink = viewState.value.accountSettings?.documentsLink?.link
        if (documentsLink != null) {
            getInstitutionLinkJob?.cancel()
            getInstitutionLinkJob = viewModelScope.launch {
                // The loading dialog shows before the lookup. Each outcome then replaces it:
                // success clears it before navigating, and failure swaps it for the URL error
                // dialog.
                showLoadingDialog()
                when (
                    val result = withContext(dispatchers.io) {
                        // institutionId is read from the current state when the lookup starts, not
                        // when the link was first loaded.
                        getInstitutionLinkUrlUseCase.run(
                            getInstitutionLinkUrlUseCase.createArgs(
                                documentsLink,
                                emptyMap(),
                                viewState.value.accountSettings?.institutionId
                            )
                        )
                    }
                ) {
                    is Either.Right -> {
                        clearDialogs()
                        navigation.navigate(
                            AccountDestinations.AccountSettings.toCustomTab,
                            CommonDestinations.CustomTab.Args(result.value)
                        )
                    }

                    is Either.Left -> {
                        showErrorUrlRetrievalDialog()
                    }
                }
            }
        }
    }

    fun onOverdraftProtectionLinkClicked() {
        // Follows the same cancel, load and resolve steps as the documents link, but the result
        // opens a JavaScript bridge web view titled with the link's title.
        val link = viewState.value.accountSettings?.overdraftProtectionLink
        if (link != null) {
            getInstitutionLinkJob?.cancel()
            getInstitutionLinkJob = viewModelScope.launch {
                showLoadingDialog()
                // The link type is logged before the lookup, so it is recorded even when
                // resolution fails.
                Logs.logMessage("sso", "Opening PowerOn link type: ${link.type}")
                when (
                    val result = withContext(dispatchers.io) {
                        getInstitutionLinkUrlUseCase.run(
                            getInstitutionLinkUrlUseCase.createArgs(
                                link,
                                emptyMap(),
                                viewState.value.accountSettings?.institutionId
                            )
                        )
                    }
                ) {
                    is Either.Right -> {
                        clearDialogs()
                        navigation.navigate(
                            AccountDestinations.AccountSettings.toJavascriptBridgeWebView,
                            InstitutionLinkDestinations.JavascriptBridgeWebView.Args(
                                url = result.value,
                                title = link.title
                            )
                        )
                    }

                    is Either.Left -> {
                        showErrorUrlRetrievalDialog()
                    }
                }
            }
        }
    }

    fun onAddExternalAccountClicked() {
        navigation.navigate(
            AccountDestinations.AccountSettings.toExternalTransferAccountSetup,
            ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.Args
        )
    }

    /**
     * Cancelling a dialog and pressing its button both just close whichever dialog is shown.
     */
    fun onDialogCancelled() {
        clearDialogs()
    }

    fun onDialogButtonClicked() {
        clearDialogs()
    }

    fun onSaveClicked() {
        val currentAccountSettings = viewState.value.accountSettings
        if (currentAccountSettings != null) {
            // The updating dialog shows before the threshold is parsed, so a parse failure below
            // replaces it with the error dialog and no request is made.
            showUpdatingDialog()
            // For example, a threshold of "25.50" is sent as the BigDecimal 25.50 with the current
            // enabled flag.
            val (isLowFundsAlertEnabled, lowFundsAlertThreshold) = when (val alertFeature = currentAccountSettings.alertFeature) {
                is AccountAlertFeature.LowFundsAlert -> {
                    // Text that is not a decimal number, such as an empty field, is not sent;
                    // the error dialog replaces the updating dialog instead.
                    alertFeature.lowFundsAlertEnabled to (alertFeature.lowFundsAlertThreshold.toBigDecimalOrNull() ?: run {
                        showErrorUpdateAccountDialog()
                        return
                    })
                }

                else -> {
                    // Accounts without a low-funds feature send the alert as disabled with a zero
                    // threshold.
                    false to BigDecimal.ZERO
                }
            }
            // Sends the toggles as they stand in local state, and the result comes back through
            // the trailing lambda.
            updateAccountUseCase.execute(
                UpdateAccountUseCase.Params(
                    accountId = accountId,
                    lowFundsAlertEnabled = isLowFundsAlertEnabled,
                    lowFundsAlertThreshold = lowFundsAlertThreshold,
                    showBalanceAndActivity = currentAccountSettings.showAccountBalanceAndActivity,
                    showInApp = currentAccountSettings.showAccountInApp
                )
            ) {
                when (it) {
                    is UpdateAccountUseCase.Result.Success -> {
                        // On success the toast fires and the screen closes; the updating dialog is
                        // not cleared first.
                        showSuccessToast.call()
                        navigation.navigateBack()
                    }

                    is UpdateAccountUseCase.Result.Failure -> {
                        // On failure the error dialog replaces the updating dialog and the screen
                        // stays open, so the user's edits remain.
                        showErrorUpdateAccountDialog()
                    }
                }
            }
        }
    }

    fun onCancelClicked() {
        // Leaving without saving discards local edits, since nothing is sent.
        navigation.navigateBack()
    }

    private fun showErrorUrlRetrievalDialog() {
        // Each dialog helper overwrites dialogState, so at most one dialog is shown at a time.
        viewState.update {
            it.copy(
                dialogState = AccountSettingsDialogState.UrlRetrievalErrorDialog
            )
        }
    }

    private fun showErrorUpdateAccountDialog() {
        viewState.update {
            it.copy(
                dialogState = AccountSettingsDialogState.UpdateAccountErrorDialog
            )
        }
    }

    private fun showLoadingDialog() {
        viewState.update {
            it.copy(
                dialogState = AccountSettingsDialogState.LoadingDialog
            )
        }
    }

    private fun showUpdatingDialog() {
        viewState.update {
            it.copy(
                dialogState = AccountSettingsDialogState.UpdatingDialog
            )
        }
    }

    private fun clearDialogs() {
        viewState.update {
            it.copy(
                dialogState = null
            )
        }
    }

    /**
     * Applies the transform to the current accountSettings. While the settings are null the result
     * stays null, so edits made before loading finishes are dropped.
     */
    private fun updateAccountSettings(update: (accountSettings: AccountSettings) -> AccountSettings) {
        viewState.update {
            it.copy(
                accountSettings = it.accountSettings?.let { accountSettings ->
                    update(accountSettings)
                }
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope coroutines are cancelled by the ViewModel framework. The update call
        // isn't launched in that scope, so its use case is cleared separately here.
        updateAccountUseCase.clear()
    }
}
