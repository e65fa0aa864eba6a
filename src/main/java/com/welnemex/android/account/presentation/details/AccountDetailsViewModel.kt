/*
 * Backs the details screen for one account by turning observed account data into LiveData state
 * and user clicks into navigation events. Construction starts two independent streams: the account
 * overview observation, which either reports a missing account or publishes the view state and
 * picks a credit card presentation, and the account number load. Institution link clicks fetch a
 * URL on the IO dispatcher through one replaceable job, raising a loading flag in dialogState
 * before choosing a web view or custom tab. dialogState holds at most one dialog at a time, and
 * onDialogButtonClicked reads its type to decide follow-up work. onCleared undoes the bus
 * registration and clears the account number use case.
 */
package com.welnemex.android.account.presentation.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.none
import com.welnemex.android.account.R
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountMetaData
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.usecase.GetAccountNumberResult
import com.welnemex.android.account.usecase.GetAccountNumberUseCase
import com.welnemex.android.account.usecase.ObserveAccountDetailsUseCase
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.ui.DecimalFormatUtil.getNoSymbolCurrencyFormat
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.conversations.navigation.WelnemexMobileConversationsDestinations
import com.welnemex.android.deposit.navigation.DepositDestinations
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.fscc.model.CreditCardDetails
import com.welnemex.android.fscc.navigation.FSCCDestinations
import com.welnemex.android.fscc.persistence.NonFsccAccount
import com.welnemex.android.fscc.usecase.GetCreditCardDetailsUseCase
import com.welnemex.android.fscc.usecase.ObserveInMemoryCreditCardRepositoryUseCase
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.paymentcard.navigation.CardManagementStartDestination
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transfer.navigation.TransferDestinations
import com.welnemex.android.transfer.navigation.TransferEntryPoint
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.datetime.formatShortMonthWithDay
import com.welnemex.android.utils.datetime.singleDateFormat
import com.welnemex.android.zelle.navigation.ZelleActions
import com.welnemex.android.zelle.navigation.ZelleDestinations
import java.math.BigDecimal
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onStart
import kotlin.to

internal class AccountDetailsViewModel(
    private val accountId: AccountId,
    observeAccountDetailsUseCase: ObserveAccountDetailsUseCase,
    private val getAccountNumberUseCase: GetAccountNumberUseCase,
    private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
    private val getInstitutionLinkUrlForAccountUseCase: GetInstitutionLinkUrlForAccountUseCase,
    private val getCreditCardDetailsUseCase: GetCreditCardDetailsUseCase,
    private val observeInMemoryCreditCardDetailsUseCase: ObserveInMemoryCreditCardRepositoryUseCase,
    private val bus: GripBus,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    // Shared by both institution link loaders; each cancels it before launching, so a fetch
    // replaced by a newer click stops at its withContext and does not go on to navigate or set
    // dialog state.
    private var getInstitutionLinkJob: Job? = null

    // Every handler here that leaves the screen, including the institution link loaders, emits
    // through this one event source.
    val navigation = NavigationLiveEvent()
    // Fired for every None overview emission; accountViewState keeps its last value in that case.
    val accountNotFound = SingleLiveEvent<Unit>()
    // Starts with no overview and SyncStatus.UPDATED, and is replaced wholesale by each Some
    // emission.
    val accountViewState = NonNullMutableLiveData(AccountDetailsViewState(none(), SyncStatus.UPDATED))
    // Begins as Loading; loadAccountNumber does not set Loading again, so on retry the previous
    // result stays shown until the new callback arrives.
    val accountNumberState = NonNullMutableLiveData<DisplayAccountNumber>(DisplayAccountNumber.Loading)
    // The first argument is a dialog type paired with its content, or null for no dialog; the
    // boolean is true only while an institution link URL is being fetched.
    val dialogState = NonNullMutableLiveData(AccountDetailsDialogState(null, false))
    // Native credit card observation can only start while this is Idle, so it moves away from Idle
    // before subscribing.
    val fullServiceCreditCardState = NonNullMutableLiveData<FullServiceCreditCardState>(FullServiceCreditCardState.Idle)

    init {
        // Registered here and unregistered in onCleared, so the registration lasts exactly as long
        // as the ViewModel.
        bus.registerForReplay(this)
        // Collection is tied to this ViewModel through observeWithViewModel, and every emission is
        // handled by the block below.
        observeAccountDetailsUseCase.observe(accountId)
            .observeWithViewModel(this, dispatchers) { accountDetailsViewState ->
                when (val accountOverview = accountDetailsViewState.accountOverview) {
                    is None -> accountNotFound.call()
                    is Some -> {
                        // Published before updateFsccImplementationState, so the screen already
                        // has the new overview when the credit card state changes.
                        accountViewState.value = accountDetailsViewState
                        // Called on every Some emission; repeated calls are harmless because the
                        // native branch checks for Idle.
                        updateFsccImplementationState(accountOverview.value)
                    }
                }
            }
        // Runs regardless of whether the overview later turns out to be None.
        loadAccountNumber()
    }

    /**
     * Native FSCC accounts switch to the native credit card state; otherwise an [AccountType.LINE_OF_CREDIT]
     * account with a full service credit card institution link gets the webview payment state.
     */
    private fun updateFsccImplementationState(accountOverview: AccountOverviewVo) {
        // Example: the first native overview sees Idle, moves to Loading and subscribes; later
        // overviews see Loading or a result and skip this branch, and the else-if below is then
        // still checked.
        if (accountOverview.isNativeFscc() && fullServiceCreditCardState.value == FullServiceCreditCardState.Idle) {
            // Leaving Idle keeps later overview updates from subscribing again
            fullServiceCreditCardState.update { FullServiceCreditCardState.Loading }
            // onStart calls getCreditCardDetailsUseCase.run before values from the in-memory
            // observation are collected, and every emitted value, null included, goes to
            // handleFsccDetails.
            observeInMemoryCreditCardDetailsUseCase.observe(accountId)
                .onStart {
                    getCreditCardDetailsUseCase.run(accountId)
                }
                .observeWithViewModel(this, dispatchers) { fsccDetails ->
                    handleFsccDetails(fsccDetails)
                }
        } else if (accountOverview.account.type == AccountType.LINE_OF_CREDIT && accountOverview.fullServiceCreditCardInstitutionLink != null) {
            // Replaced on every matching overview emission, so due date and minimum payment text
            // follow the latest overview.
            fullServiceCreditCardState.update {
                // Example: with no paymentDueDate and a None minimum payment, both text fields
                // become empty strings while the link is still set.
                FullServiceCreditCardState.WebViewFSCCPaymentState(
                    accountOverview.fullServiceCreditCardInstitutionLink,
                    accountOverview.account.paymentDueDate?.let { paymentDueDate ->
                        stringProviderForResource(R.string.next_payment_due, paymentDueDate.singleDateFormat())
                    } ?: "".asStringProvider(),
                    when (val minPayment = accountOverview.account.minimumPaymentDue) {
                        // None is an object, so it is matched by equality here and not with is.
                        None -> "".asStringProvider()
                        is Some -> stringProviderForResource(R.string.next_payment_amount, minPayment.value)
                    }
                )
            }
        }
    }

    // null becomes GenericError, Left becomes NonFsccAccount, and Right builds the native state
    // from the card details.
    private fun handleFsccDetails(fsccDetails: Either<NonFsccAccount, CreditCardDetails>?) {
        when (fsccDetails) {
            null -> fullServiceCreditCardState.update { FullServiceCreditCardState.GenericError }
            is Either.Left -> fullServiceCreditCardState.update { FullServiceCreditCardState.NonFsccAccount }
            is Either.Right -> {
                val details = fsccDetails.value
                // BigDecimal's > uses compareTo, so a scaled zero such as 0.00 also gives
                // no_payment_due; 25.00 gives next_payment_due with the short month and day.
                val paymentDueTitle = if (details.minimumPayment > BigDecimal.ZERO) {
                    stringProviderForResource(R.string.next_payment_due, details.paymentDueDate.formatShortMonthWithDay())
                } else {
                    stringProviderForResource(R.string.no_payment_due)
                }
                // A non-null autopay object counts as autopay on and selects the title, subtitle,
                // button label and the flag passed to the state.
                val isAutoPayOn = details.autopay != null
                val autoPayTitle = if (isAutoPayOn) {
                    stringProviderForResource(R.string.autopay_is_turned_on)
                } else {
                    stringProviderForResource(R.string.never_miss_a_payment)
                }
                val autoPaySubtitle = if (isAutoPayOn) {
                    stringProviderForResource(R.string.autopay_next_automatic_payment)
                } else {
                    stringProviderForResource(R.string.enroll_in_autopay)
                }
                val autoPayButtonTitle = if (isAutoPayOn) {
                    stringProviderForResource(R.string.manage)
                } else {
                    stringProviderForResource(R.string.enroll)
                }
                // The amount line is built from minimumPayment even when it is zero, formatted
                // without a currency symbol.
                fullServiceCreditCardState.update {
                    FullServiceCreditCardState.NativeFSCC(
                        paymentDueTitle,
                        stringProviderForResource(
                            R.string.next_payment_amount,
                            getNoSymbolCurrencyFormat().format(details.minimumPayment),
                        ),
                        autoPayTitle,
                        autoPaySubtitle,
                        autoPayButtonTitle,
                        isAutoPayOn,
                    )
                }
            }
        }
    }

    // A null extraDetails shows an empty message; the dialog has only a close button, which
    // onDialogButtonClicked treats as a no-op before dismissing.
    fun onMetaDataExtraDetailsClicked(value: AccountMetaData.Value) {
        dialogState.value = AccountDetailsDialogState(
            AccountDetailsDialogType.META_DATA to ConfirmationDialogViewState(
                message = value.extraDetails.orEmpty().asStringProvider(),
                positiveButtonText = stringProviderForResource(R.string.close),
            ),
            false
        )
    }

    // The positive Retry button reruns loadAccountNumber through onDialogButtonClicked; Cancel
    // only dismisses.
    fun onAccountNumberErrorClicked() {
        dialogState.value = AccountDetailsDialogState(
            AccountDetailsDialogType.RETRY_ACCOUNT_NUMBER to ConfirmationDialogViewState(
                message = stringProviderForResource(R.string.error_updating_details_message),
                positiveButtonText = stringProviderForResource(R.string.retry),
                negativeButtonText = stringProviderForResource(R.string.cancel),
            ),
            false
        )
    }

    // Clears the dialog and also resets the loading flag.
    fun onDialogCancelled() {
        dialogState.value = AccountDetailsDialogState(null, false)
    }

    // The dialog type is read before dialogState is cleared below; clearing first would lose the
    // type and the retry would never run.
    fun onDialogButtonClicked(type: DialogButton) {
        when (type) {
            DialogButton.POSITIVE -> {
                when (dialogState.value.dialog?.first) {
                    AccountDetailsDialogType.RETRY_ACCOUNT_NUMBER -> loadAccountNumber()
                    else -> { /* no-op */ }
                }
            }
            // Negative and neutral buttons do nothing beyond the dismissal after this when.
            DialogButton.NEGATIVE, DialogButton.NEUTRAL -> { /* no-op */ }
        }
        // Every button click closes the dialog, whatever its type.
        dialogState.value = AccountDetailsDialogState(null, false)
    }

    // Opens the balances dialog for this account's id.
    fun onAvailableBalanceClicked(){
        navigation.navigate(
            NavDslDirection(
                AccountDestinations.AccountDetails.toAvailableBalance,
                AccountDestinations.AccountBalancesDialog.Args(accountId.id)
            )
        )
    }

    // Uses the account-specific URL lookup, the same path as ACCOUNT_INSTITUTION_LINK menu
    // buttons, including its loading flag and error dialog.
    fun onWebViewFullServiceCreditCardPaymentClicked(link: InstitutionLink) {
        loadAccountSpecificInstitutionLink(link)
    }

    // Native payment skips any URL fetch and goes straight to the immediate payment destination
    // for this account.
    fun onNativeFsccPaymentClicked() {
        navigation.navigate(
            NavDslDirection(
                FSCCDestinations.toImmediatePayment,
                FSCCDestinations.ImmediatePayment.Args(accountId.id)
            )
        )
    }

    // Shown when autopay is off, matching the enroll button label set in handleFsccDetails.
    fun onCreateAutoPayClicked() {
        navigation.navigate(
            NavDslDirection(
                FSCCDestinations.toCreateAutoPay,
                FSCCDestinations.CreateAutoPay.Args(accountId.id)
            )
        )
    }

    // Shown when autopay is on, matching the manage button label set in handleFsccDetails.
    fun onManageAutopayClicked() {
        navigation.navigate(
            NavDslDirection(
                FSCCDestinations.toManageAutoPay,
                FSCCDestinations.ManageAutoPay.Args(accountId.id)
            )
        )
    }

    // Institution link buttons fetch a URL first; in-app buttons navigate at once.
    fun onMenuButtonClicked(button: AccountDetailsMenuButton) {
        when (button) {
            is AccountDetailsMenuButton.InstitutionLinkButton -> {
                // Link types other than the two listed are ignored, with no fetch and no dialog
                // change.
                when (button.type) {
                    AccountDetailsMenuButton.InstitutionLinkButton.Type.INSTITUTION_LINK -> {
                        loadInstitutionLink(button.link)
                    }
                    AccountDetailsMenuButton.InstitutionLinkButton.Type.ACCOUNT_INSTITUTION_LINK -> {
                        loadAccountSpecificInstitutionLink(button.link)
                    }
                    else -> Unit
                }
            }
            is AccountDetailsMenuButton.InAppButton -> {
                // The when is used as an expression with no else branch, so each InAppButton type
                // must map to exactly one direction here.
                navigation.navigate(
                    when (button.type) {
                        is AccountDetailsMenuButton.InAppButton.Type.Transaction -> {
                            NavDslDirection(
                                AccountDestinations.AccountDetails.toTransactionList,
                                TransactionDestinations.TransactionList.Args(accountId.id)
                            )
                        }
                        is AccountDetailsMenuButton.InAppButton.Type.Zelle -> {
                            // Zelle opens showing all actions, with this account passed as the
                            // account to send from or to.
                            NavDslDirection(
                                AccountDestinations.AccountDetails.toZelleActions,
                                ZelleDestinations.MainFlow.Args(
                                    startingAction = ZelleActions.showAllActions(),
                                    accountIdToFrom = accountId.id,
                                )
                            )
                        }
                        is AccountDetailsMenuButton.InAppButton.Type.Deposit -> {
                            // The deposit flow is started immediately and, unlike the other
                            // directions, receives no account id.
                            NavDslDirection(
                                AccountDestinations.AccountDetails.toDepositProcessContainer,
                                DepositDestinations.DepositProcessContainer.Args(
                                    startProcess = true,
                                )
                            )
                        }
                        is AccountDetailsMenuButton.InAppButton.Type.ManageCards -> {
                            NavDslDirection(
                                AccountDestinations.AccountDetails.toCardManagement,
                                PaymentCardDestinations.CardManagement.Args(
                                    startDestination = CardManagementStartDestination.CardList(accountId.id)
                                )
                            )
                        }
                        is AccountDetailsMenuButton.InAppButton.Type.Transfer -> {
                            NavDslDirection(
                                AccountDestinations.AccountDetails.toTransfers,
                                TransferDestinations.TransferProcessContainer.Args(
                                    entryPoint = TransferEntryPoint.fromAccount(accountId.id)
                                )
                            )
                        }
                        is AccountDetailsMenuButton.InAppButton.Type.ManageAlerts -> {
                            // ManageAlerts and ManageAlertsAndProtections lead to the same alert
                            // category list with the same arguments.
                            NavDslDirection(
                                AccountDestinations.AccountDetails.toAccountAlertCategoriesList,
                                AlertConfigDestinations.AccountAlertCategoriesList.Args(
                                    accountId = accountId.id
                                )
                            )
                        }
                        is AccountDetailsMenuButton.InAppButton.Type.ManageAlertsAndProtections -> {
                            NavDslDirection(
                                AccountDestinations.AccountDetails.toAccountAlertCategoriesList,
                                AlertConfigDestinations.AccountAlertCategoriesList.Args(
                                    accountId = accountId.id
                                )
                            )
                        }
                        is AccountDetailsMenuButton.InAppButton.Type.Documents -> {
                            NavDslDirection(
                                AccountDestinations.AccountDetails.toDocuments,
                                DocumentDestinations.Documents.Args(
                                    accountId = accountId.id
                                )
                            )
                        }
                        is AccountDetailsMenuButton.InAppButton.Type.Settings -> {
                            NavDslDirection(
                                AccountDestinations.AccountDetails.toAccountSettings,
                                AccountDestinations.AccountSettings.Args(accountId.id)
                            )
                        }
                        is AccountDetailsMenuButton.InAppButton.Type.Rewards -> {
                            NavDslDirection(
                                AccountDestinations.AccountDetails.toAccountRewards,
                                AccountDestinations.AccountRewards.Args(accountId.id)
                            )
                        }
                        is AccountDetailsMenuButton.InAppButton.Type.AskUsAboutThisAccount -> {
                            // Opens the conversation dialog scoped to this account.
                            NavDslDirection(
                                AccountDestinations.AccountDetails.toAskUsAboutThisNoun,
                                WelnemexMobileConversationsDestinations.AskUsAboutThisNounDialog.Args(
                                    accountId = accountId.id
                                )
                            )
                        }
                    }
                )
            }
        }
    }

    // Earlier account number work is cancelled before a new execute, so a retry replaces the
    // running request.
    private fun loadAccountNumber() {
        getAccountNumberUseCase.cancelExistingWork()
        getAccountNumberUseCase.execute(accountId) {
            // Failure and Invalid both map to FailedToLoad, so the screen cannot tell them apart;
            // UnmaskedNotAvailable has its own state.
            accountNumberState.value = when (it) {
                is GetAccountNumberResult.Success -> DisplayAccountNumber.Loaded(it.accountNumber)
                GetAccountNumberResult.UnmaskedNotAvailable -> DisplayAccountNumber.NotAvailable
                GetAccountNumberResult.Failure, GetAccountNumberResult.Invalid -> DisplayAccountNumber.FailedToLoad
            }
        }
    }

    // Shows the loading flag, fetches a general institution link URL, then either navigates or
    // shows an error dialog.
    private fun loadInstitutionLink(link: InstitutionLink) {
        getInstitutionLinkJob?.cancel()
        getInstitutionLinkJob = viewModelScope.launch {
            dialogState.value = AccountDetailsDialogState(null, true)
            // The use case runs on the IO dispatcher while the state updates around it stay in
            // viewModelScope's context.
            when (val result = withContext(dispatchers.io) { getInstitutionLinkUrlUseCase.run(link) }) {
                is Either.Right -> {
                    // The loading flag is cleared before navigating so it is not still shown when
                    // the user returns.
                    dialogState.value = AccountDetailsDialogState(null, false)
                    navigateToInstitutionLink(result.value, link)
                }
                is Either.Left -> {
                    // The ERROR type has no positive action in onDialogButtonClicked, so OK only
                    // closes the dialog.
                    dialogState.value = AccountDetailsDialogState(
                        AccountDetailsDialogType.ERROR to ConfirmationDialogViewState(
                            message = stringProviderForResource(R.string.oops_something_went_wrong_please_try_again_later),
                            positiveButtonText = stringProviderForResource(R.string.ok),
                        ),
                        false
                    )
                }
            }
        }
    }

    // Same flow as loadInstitutionLink, except that the URL is looked up for this account together
    // with the link.
    private fun loadAccountSpecificInstitutionLink(link: InstitutionLink) {
        getInstitutionLinkJob?.cancel()
        getInstitutionLinkJob = viewModelScope.launch {
            dialogState.value = AccountDetailsDialogState(null, true)
            // Runs on the IO dispatcher; a Left result of either kind leads to the same generic
            // error dialog.
            when (val result = withContext(dispatchers.io) { getInstitutionLinkUrlForAccountUseCase.run(accountId, link) }) {
                is Either.Right -> {
                    dialogState.value = AccountDetailsDialogState(null, false)
                    navigateToInstitutionLink(result.value, link)
                }
                is Either.Left -> {
                    dialogState.value = AccountDetailsDialogState(
                        AccountDetailsDialogType.ERROR to ConfirmationDialogViewState(
                            message = stringProviderForResource(R.string.oops_something_went_wrong_please_try_again_later),
                            positiveButtonText = stringProviderForResource(R.string.ok),
                        ),
                        false
                    )
                }
            }
        }
    }

    // Links that need a JavaScript bridge open in an in-app web view with the link title; all
    // others open a custom tab with only the URL.
    private fun navigateToInstitutionLink(url: String, link: InstitutionLink) {
        if (link.requiresJavascriptBridge()) {
            // Only the link type is logged, not the URL.
            Logs.logMessage("sso", "Opening PowerOn link type: ${link.type}")
            navigation.navigate(
                NavDslDirection(
                    AccountDestinations.AccountDetails.toJavascriptBridgeWebView,
                    InstitutionLinkDestinations.JavascriptBridgeWebView.Args(
                        url = url,
                        title = link.title,
                    )
                )
            )
        } else {
            navigation.navigate(
                NavDslDirection(
                    AccountDestinations.AccountDetails.toCustomTab,
                    CommonDestinations.CustomTab.Args(url = url)
                )
            )
        }
    }

    // viewModelScope, and with it any running institution link job, is cancelled by the framework;
    // the bus registration and account number use case are cleaned up here.
    override fun onCleared() {
        super.onCleared()
        bus.unregister(this)
        getAccountNumberUseCase.clear()
    }
}
