/*
 * Registers the accounts-area destinations and actions on a NavGraphBuilder, choosing phone or
 * tablet layouts from isTablet. The graph-level defaultAction calls wire Dashboard's actions and
 * the custom-tab actions. Each fragment, dialog or nested navigation block then declares a
 * destination, and its lambda declares the actions leaving it. The private helpers at the end hold
 * action sets that phone screens and tablet dual panes share; isTablet is passed down so the ids
 * they target match the layout. accountsDirectionFor turns a DeepLink into one of the Dashboard
 * actions registered at the top, with its arguments, and returns null for any other link.
 */
package com.welnemex.grip.navigation.dsl

import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.navigation.AccountDestinations.AccountBalancesDialog
import com.welnemex.android.account.navigation.AccountDestinations.AccountDetails
import com.welnemex.android.account.navigation.AccountDestinations.AccountDualPane
import com.welnemex.android.account.navigation.AccountDestinations.AccountList
import com.welnemex.android.account.navigation.AccountDestinations.AccountProcessContainer
import com.welnemex.android.account.navigation.AccountDestinations.AccountReorder
import com.welnemex.android.account.navigation.AccountDestinations.AccountRewards
import com.welnemex.android.account.navigation.AccountDestinations.AccountSearch
import com.welnemex.android.account.navigation.AccountDestinations.AccountSettings
import com.welnemex.android.account.navigation.AccountDestinations.RenameAccount
import com.welnemex.android.account.navigation.AccountProcessContainerProcessType
import com.welnemex.android.account.view.AccountBalancesInformationDialogFragment
import com.welnemex.android.account.view.AccountDetailsFragment
import com.welnemex.android.account.view.AccountDualPaneFragment
import com.welnemex.android.account.view.AccountListFragment
import com.welnemex.android.account.view.AccountReorderFragment
import com.welnemex.android.account.view.AccountRewardsFragment
import com.welnemex.android.account.view.AccountSearchDualPaneFragment
import com.welnemex.android.account.view.AccountSearchFragment
import com.welnemex.android.account.view.AccountSettingsFragment
import com.welnemex.android.alert.navigation.AlertDestinations
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations.AccountAlertCategoriesList
import com.welnemex.android.alertconfig.view.AccountAlertCategoriesListFragment
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.customTab
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.dashboard.navigation.DashboardDestinations.Dashboard
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deposit.navigation.DepositDestinations.DepositProcessContainer
import com.welnemex.android.document.navigation.DocumentDestinations.Documents
import com.welnemex.android.document.view.DocumentRoutingFragment
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations.ExternalTransferAccountList
import com.welnemex.android.externaltransferaccount.ui.fragment.ExternalTransferAccountDetailsFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.ExternalTransferAccountDetailsSuccessFragment
import com.welnemex.android.externaltransferaccount.ui.fragment.ExternalTransferAccountListFragment
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institution.navigation.InstitutionDestinations.AddAccountLandingPage
import com.welnemex.android.institution.navigation.InstitutionDestinations.AddInstitutionFlow
import com.welnemex.android.institution.navigation.InstitutionDestinations.AddInstitutionSearch
import com.welnemex.android.institution.navigation.InstitutionDestinations.Support
import com.welnemex.android.institution.view.AddAccountLandingPageFragment
import com.welnemex.android.institution.view.AddInstitutionCredentialsFragment
import com.welnemex.android.institution.view.AddInstitutionSearchFragment
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.membertransfer.navigation.MemberTransferDestinations.MemberTransfer
import com.welnemex.android.settings.navigation.SettingsDestinations.InstitutionSettings
import com.welnemex.android.transaction.navigation.TransactionDestinations.EditNotesDialog
import com.welnemex.android.transaction.navigation.TransactionDestinations.EditTagsDialog
import com.welnemex.android.transaction.navigation.TransactionDestinations.TransactionCamera
import com.welnemex.android.transaction.navigation.TransactionDestinations.TransactionDetails
import com.welnemex.android.transaction.navigation.TransactionDestinations.TransactionDualPane
import com.welnemex.android.transaction.navigation.TransactionDestinations.TransactionImages
import com.welnemex.android.transaction.navigation.TransactionDestinations.TransactionList
import com.welnemex.android.transaction.navigation.TransactionDestinations.TransactionSearchDualPane
import com.welnemex.android.transaction.navigation.TransactionDestinations.TransactionSearchList
import com.welnemex.android.transaction.view.EditNotesDialogFragment
import com.welnemex.android.transaction.view.EditTagsDialogFragment
import com.welnemex.android.transaction.view.TransactionCameraFragment
import com.welnemex.android.transaction.view.TransactionDetailsFragment
import com.welnemex.android.transaction.view.TransactionDualPaneFragment
import com.welnemex.android.transaction.view.TransactionImagesFragment
import com.welnemex.android.transaction.view.TransactionListFragment
import com.welnemex.android.transaction.view.TransactionSearchDualPaneFragment
import com.welnemex.android.transaction.view.TransactionSearchListFragment
import com.welnemex.android.transfer.navigation.TransferDestinations.TransferProcessContainer
import com.welnemex.android.transfer.navigation.TransferEntryPoint
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.grip.account.RenameAccountFragment
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionFragment
import com.welnemex.grip.fragment.AccountProcessContainerFragment
import com.welnemex.grip.transfer.TransferProcessContainerFragment
import com.welnemex.grip.transfer.member.MemberTransferFragment

/**
 * The accounts, transactions, transfers and documents screens of the app graph. On tablets one
 * dual-pane destination stands for a list and its details, so it carries the actions of both.
 */
fun NavGraphBuilder.accountsNavigation(isTablet: Boolean) {
    // Graph-level actions out of Dashboard, which is itself not declared in this function.
    // AccountList, TransactionSearchList and TransactionDetails take isTablet so the target
    // matches the layout chosen below; the other targets have one id for both layouts.
    defaultAction(Dashboard.toAccountList, AccountList.id(isTablet))
    defaultAction(Dashboard.toAccountReorder, AccountReorder.id)
    defaultAction(Dashboard.toAccountProcessContainer, AccountProcessContainer.id)
    defaultAction(Dashboard.toAddAccountFlow, AddAccountLandingPage.id)
    defaultAction(Dashboard.toTransactionSearch, TransactionSearchList.id(isTablet))
    defaultAction(Dashboard.toTransactionDetails, TransactionDetails.id(isTablet))
    defaultAction(Dashboard.toTransferProcessContainer, TransferProcessContainer.id)
    defaultAction(Dashboard.toMemberTransfers, MemberTransfer.id)
    defaultAction(Dashboard.toDocuments, Documents.id)
    // The links of an account's screens and of the add-account page, opened in a custom tab.
    defaultAction(AccountDetails.toCustomTab, AccountDestinations.CustomTab.id)
    defaultAction(AccountSettings.toCustomTab, AccountDestinations.CustomTab.id)
    defaultAction(AccountRewards.toCustomTab, AccountDestinations.CustomTab.id)
    defaultAction(AddAccountLandingPage.toInstitutionLinkTab, InstitutionDestinations.CustomTab.id)
    // Declares the two custom-tab destinations that the four actions above target. The account
    // screens and the add-account page use separate ids.
    customTab(AccountDestinations.CustomTab.id)
    customTab(InstitutionDestinations.CustomTab.id)

    // Tablets get dual-pane destinations in place of separate list and details screens, so each
    // dual pane carries the actions of both panes. Phones get one destination per screen.
    // AccountSearch appears in both branches with the same id call but a different fragment class.
    if (isTablet) {
        // No separate AccountDetails fragment is declared in this branch, so the account details
        // actions all live on this one destination alongside the list actions.
        fragment<AccountDualPaneFragment>(AccountDualPane.id) {
            accountListActions(isTablet)
            accountDetailsActions(isTablet)
        }
        // Unlike the other dual panes, account search gets only its own actions and not the
        // details actions.
        fragment<AccountSearchDualPaneFragment>(AccountSearch.id(isTablet)) { accountSearchActions(isTablet) }
        // Transaction list and details share this destination, so on tablets a details action such
        // as toEditTags fires from it.
        fragment<TransactionDualPaneFragment>(TransactionDualPane.id) {
            transactionListActions(isTablet)
            transactionDetailsActions(isTablet)
        }
        // Search results and details share this destination, so it carries both the search action
        // and the details actions. On tablets transactionDetailsActions is therefore attached to
        // two destinations.
        fragment<TransactionSearchDualPaneFragment>(TransactionSearchDualPane.id) {
            transactionSearchActions(isTablet)
            transactionDetailsActions(isTablet)
        }
    } else {
        // On phones each list, details and search screen is its own destination, and every id call
        // here receives isTablet as false.
        fragment<AccountListFragment>(AccountList.id(isTablet)) { accountListActions(isTablet) }
        fragment<AccountDetailsFragment>(AccountDetails.id(isTablet)) { accountDetailsActions(isTablet) }
        fragment<AccountSearchFragment>(AccountSearch.id(isTablet)) { accountSearchActions(isTablet) }
        fragment<TransactionListFragment>(TransactionList.id(isTablet)) { transactionListActions(isTablet) }
        fragment<TransactionDetailsFragment>(TransactionDetails.id(isTablet)) { transactionDetailsActions(isTablet) }
        fragment<TransactionSearchListFragment>(TransactionSearchList.id(isTablet)) { transactionSearchActions(isTablet) }
    }
    // Reached from Dashboard and from AccountList. Its only action goes to institution settings,
    // whose id also depends on isTablet.
    fragment<AccountReorderFragment>(AccountReorder.id) {
        defaultAction(AccountReorder.toInstitutionSettings, InstitutionSettings.id(isTablet))
    }
    // Has one id for both layouts and is reached from AccountDetails.toAccountSettings. It leads
    // to rename, external account set-up, alert categories and documents.
    fragment<AccountSettingsFragment>(AccountSettings.id) {
        defaultAction(AccountSettings.toRenameAccount, RenameAccount.id)
        defaultAction(AccountSettings.toExternalTransferAccountSetup, CreateExternalTransferAccountProcess.id)
        defaultAction(AccountSettings.toAccountAlertCategoriesList, AccountAlertCategoriesList.id)
        defaultAction(AccountSettings.toDocuments, Documents.id)
    }
    // Target of AccountSettings.toRenameAccount; it declares no actions of its own.
    fragment<RenameAccountFragment>(RenameAccount.id)
    fragment<AccountRewardsFragment>(AccountRewards.id)
    // A dialog destination backed by a DialogFragment. AccountDetails.toAvailableBalance and
    // TransactionList.toAccountBalanceDialog both open it.
    dialog<AccountBalancesInformationDialogFragment>(AccountBalancesDialog.id)
    // Reached from AccountSettings and from AccountDetails; both of its actions go to the legacy
    // alerts screen.
    fragment<AccountAlertCategoriesListFragment>(AccountAlertCategoriesList.id) {
        defaultAction(AccountAlertCategoriesList.toLegacyAlerts, AlertDestinations.AccountAlertsAndProtections.id)
        // Same target as toLegacyAlerts, but also hands defaultAction the pair
        // AccountAlertCategoriesList.id to true. How that pair is applied is up to defaultAction.
        defaultAction(
            AccountAlertCategoriesList.skipToLegacyAlerts,
            AlertDestinations.AccountAlertsAndProtections.id,
            AccountAlertCategoriesList.id to true,
        )
    }
    // Target of both alert-category actions above.
    fragment<AccountAlertsAndProtectionFragment>(AlertDestinations.AccountAlertsAndProtections.id)

    // Reached from Dashboard and AccountList, and from the AddConnection deep link with process
    // type ADD_CONNECTION.
    fragment<AccountProcessContainerFragment>(AccountProcessContainer.id) {
        defaultAction(AccountProcessContainer.toExternalTransferAccountSetup, CreateExternalTransferAccountProcess.id)
    }
    // Target of Dashboard.toAddAccountFlow. Its institution links open in
    // InstitutionDestinations.CustomTab through the graph-level action above, while these three
    // actions lead to account set-up, institution search and the JavaScript bridge web view.
    fragment<AddAccountLandingPageFragment>(AddAccountLandingPage.id) {
        defaultAction(AddAccountLandingPage.toExternalTransferAccountSetUp, CreateExternalTransferAccountProcess.id)
        defaultAction(AddAccountLandingPage.toInstitutionSearch, AddInstitutionSearch.id)
        defaultAction(AddAccountLandingPage.toJavaScriptBridge, InstitutionLinkDestinations.JavascriptBridgeWebView.id)
    }
    // The search goes either to external transfer account set-up or into the AddInstitutionFlow
    // nested graph.
    fragment<AddInstitutionSearchFragment>(AddInstitutionSearch.id) {
        defaultAction(AddInstitutionSearch.toExternalTransferAccountSetUp, CreateExternalTransferAccountProcess.id)
        defaultAction(AddInstitutionSearch.toInstitutionCredentials, AddInstitutionFlow.id)
    }
    // Navigating to AddInstitutionFlow.id, as toInstitutionCredentials does, enters this nested
    // graph at its start destination. The credentials fragment is the only destination declared
    // inside, so startingDestination has to name it.
    navigation(id = AddInstitutionFlow.id, startDestination = AddInstitutionFlow.startingDestination) {
        fragment<AddInstitutionCredentialsFragment>(AddInstitutionFlow.AddInstitutionCredentials.id)
    }

    // Targets of transactionDetailsActions: two dialogs, then the image and camera screens, all
    // with one id for both layouts.
    dialog<EditTagsDialogFragment>(EditTagsDialog.id)
    dialog<EditNotesDialogFragment>(EditNotesDialog.id)
    fragment<TransactionImagesFragment>(TransactionImages.id)
    fragment<TransactionCameraFragment>(TransactionCamera.id)

    // Declares no actions of its own. It is reached from Dashboard, AccountDetails.toTransfers and
    // the external account details screen; the Transfers and StartTransfer deep links both use
    // Dashboard.toTransferProcessContainer, and only StartTransfer sets an entry point.
    fragment<TransferProcessContainerFragment>(TransferProcessContainer.id)
    // Reached through Dashboard.toMemberTransfers, which the MemberTransfer deep link also uses
    // with MemberTransfer.Args.
    fragment<MemberTransferFragment>(MemberTransfer.id)
    // The creation action goes to the set-up process, and the details action goes into the nested
    // flow declared next.
    fragment<ExternalTransferAccountListFragment>(ExternalTransferAccountList.id) {
        defaultAction(ExternalTransferAccountList.toExternalTransferAccountCreation, CreateExternalTransferAccountProcess.id)
        defaultAction(ExternalTransferAccountList.toExternalTransferAccountDetails, ExternalTransferAccountDetailsFlow.id)
    }
    // Entered at startingDestinationId. Details moves to Success inside this nested graph, or
    // leaves it for the transfer container or institution support.
    navigation(id = ExternalTransferAccountDetailsFlow.id, startDestination = ExternalTransferAccountDetailsFlow.startingDestinationId) {
        fragment<ExternalTransferAccountDetailsFragment>(ExternalTransferAccountDetailsFlow.Details.id) {
            defaultAction(ExternalTransferAccountDetailsFlow.Details.toExternalDetailsSuccess, ExternalTransferAccountDetailsFlow.Success.id)
            defaultAction(ExternalTransferAccountDetailsFlow.Details.toTransferProcess, TransferProcessContainer.id)
            defaultAction(ExternalTransferAccountDetailsFlow.Details.toInstitutionSupport, Support.id)
        }
        fragment<ExternalTransferAccountDetailsSuccessFragment>(ExternalTransferAccountDetailsFlow.Success.id)
    }
    fragment<DocumentRoutingFragment>(Documents.id)
}

/** The way from the dashboard to the screen of this part that [deepLink] names, or null. */
internal fun accountsDirectionFor(deepLink: DeepLink): NavDslDirection? = when (deepLink) {
    is DeepLink.Transaction ->
        NavDslDirection(Dashboard.toTransactionDetails, TransactionDetails.Args(deepLink.accountId, deepLink.transactionId))
    is DeepLink.Transfers -> NavDslDirection(Dashboard.toTransferProcessContainer, TransferProcessContainer.Args())
    is DeepLink.StartTransfer -> NavDslDirection(
        Dashboard.toTransferProcessContainer,
        TransferProcessContainer.Args(TransferEntryPoint.fromAccount(deepLink.fromAccountId)),
    )
    is DeepLink.MemberTransfer -> NavDslDirection(Dashboard.toMemberTransfers, MemberTransfer.Args)
    is DeepLink.Documents -> NavDslDirection(Dashboard.toDocuments, Documents.Args(deepLink.accountId))
    is DeepLink.AddConnection ->
        NavDslDirection(Dashboard.toAccountProcessContainer, AccountProcessContainer.Args(AccountProcessContainerProcessType.ADD_CONNECTION))
    else -> null
}

/**
 * Shared by the phone AccountList destination and the tablet AccountDualPane. With isTablet true,
 * the search, details and institution settings targets take their tablet ids.
 */
private fun NavDestinationBuilder<*>.accountListActions(isTablet: Boolean) {
    defaultAction(AccountList.toAccountSearch, AccountSearch.id(isTablet))
    defaultAction(AccountList.toAccountProcessContainer, AccountProcessContainer.id)
    defaultAction(AccountList.toAccountDetails, AccountDetails.id(isTablet))
    defaultAction(AccountList.toAccountReorder, AccountReorder.id)
    defaultAction(AccountList.toInstitutionSettings, InstitutionSettings.id(isTablet))
}

/**
 * Its one action opens the account details at the id for the current layout.
 */
private fun NavDestinationBuilder<*>.accountSearchActions(isTablet: Boolean) {
    defaultAction(AccountSearch.toAccountDetails, AccountDetails.id(isTablet))
}

/**
 * Covers everything the account details pane opens: balance dialog, rewards, alert categories,
 * transactions, transfers, Zelle, deposits, documents, settings and the JavaScript bridge web
 * view. Only the transaction list target depends on isTablet.
 */
private fun NavDestinationBuilder<*>.accountDetailsActions(isTablet: Boolean) {
    defaultAction(AccountDetails.toAvailableBalance, AccountBalancesDialog.id)
    defaultAction(AccountDetails.toAccountRewards, AccountRewards.id)
    defaultAction(AccountDetails.toAccountAlertCategoriesList, AccountAlertCategoriesList.id)
    defaultAction(AccountDetails.toTransactionList, TransactionList.id(isTablet))
    defaultAction(AccountDetails.toTransfers, TransferProcessContainer.id)
    defaultAction(AccountDetails.toZelleActions, ZelleDestinations.MainFlow.id)
    defaultAction(AccountDetails.toDepositProcessContainer, DepositProcessContainer.id)
    defaultAction(AccountDetails.toDocuments, Documents.id)
    defaultAction(AccountDetails.toAccountSettings, AccountSettings.id)
    defaultAction(AccountDetails.toJavascriptBridgeWebView, InstitutionLinkDestinations.JavascriptBridgeWebView.id)
}

/**
 * Shared by the phone TransactionList and the tablet TransactionDualPane. The balance dialog
 * target is the same AccountBalancesDialog that account details opens.
 */
private fun NavDestinationBuilder<*>.transactionListActions(isTablet: Boolean) {
    defaultAction(TransactionList.toTransactionDetails, TransactionDetails.id(isTablet))
    defaultAction(TransactionList.toSearch, TransactionSearchList.id(isTablet))
    defaultAction(TransactionList.toAccountBalanceDialog, AccountBalancesDialog.id)
}

/**
 * Attached to TransactionDetails on phones, and to TransactionDualPane and
 * TransactionSearchDualPane on tablets. Only the search target depends on isTablet.
 */
private fun NavDestinationBuilder<*>.transactionDetailsActions(isTablet: Boolean) {
    defaultAction(TransactionDetails.toEditTags, EditTagsDialog.id)
    defaultAction(TransactionDetails.toEditNotes, EditNotesDialog.id)
    defaultAction(TransactionDetails.toTransactionImages, TransactionImages.id)
    defaultAction(TransactionDetails.toTransactionCamera, TransactionCamera.id)
    defaultAction(TransactionDetails.toSearch, TransactionSearchList.id(isTablet))
}

/**
 * Opens the transaction details at the id for the current layout. On tablets,
 * TransactionSearchDualPane also carries the details actions.
 */
private fun NavDestinationBuilder<*>.transactionSearchActions(isTablet: Boolean) {
    defaultAction(TransactionSearchList.toTransactionDetails, TransactionDetails.id(isTablet))
}
