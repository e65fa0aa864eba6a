/*
 * Builds the settings-list screen state as a Flow by merging ten observed sources through
 * createListViewState. These sources are the local user entry, the current user, whether several
 * users are signed in, the institutions, the primary institution, document settings, the document
 * disclosure, enabled accounts, the dark mode setting and the theme. Rx sources are turned into
 * Flows first. The item list has three segments in render order: base rows gated by the primary
 * institution's abilities and links, an accounts header with one row per relevant institution, and
 * bottom rows with add-account microcopy and the remove-profile row. Entries that come out null
 * are dropped by listOfNotNull.
 */
package com.welnemex.android.settings.usecase.settingslist

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSettingManager
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSwitcher
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager
import com.welnemex.android.common.ui.welnemex.theme.InstitutionTheme
import com.welnemex.android.document.model.DocumentDisclosure
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.model.isEnrollmentEnabled
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institutionlink.usecase.InstitutionConnectionUtil
import com.welnemex.android.settings.R
import com.welnemex.android.settings.presentation.settingslist.RenderableSettingsListItem
import com.welnemex.android.settings.presentation.settingslist.SettingsListItemType
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewState
import com.welnemex.android.settings.presentation.settingslist.SwitchUserSettingsState
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.combine

import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

/**
 * localUserId picks the user entry to observe; every other dependency is a data source or flag
 * read while the state is built.
 */
class ObserveSettingsListViewStateUseCase(
    private val localUserId: UUID,
    private val userRepository: UserRepository,
    private val institutionLocalDataSource: InstitutionLocalDataSource,
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    private val observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val documentDisclosureManager: DocumentDisclosureManager,
    private val darkModeSettingManager: DarkModeSettingManager,
    private val appThemeManager: AppThemeManager,
    private val developerOptionsManager: DeveloperOptionsManager,
    private val darkModeSwitcher: DarkModeSwitcher,
) {

    /**
     * Each source is mapped so its element type matches the createListViewState parameter in the
     * same position, and all ten are handed to the project's combine helper.
     */
    fun observe(): Flow<SettingsListViewState> {
        // The Rx Optional is unwrapped with orNull and empty values are filtered out, so
        // createListViewState always gets a non-null UserEntry; while the entry is absent this
        // source contributes no value.
        val userEntryFlow = userRepository.getUserEntry(localUserId).asFlow().map { it.orNull() }.filterNotNull()
        val userVoFlow = requireCurrentUserUseCase.observe()

        // True only for two or more signed-in entries; zero or one entry gives false.
        val hasMultipleSignedInUsersFlow =
            userRepository.getSignedInUserEntries().map { it.size > 1 }.asFlow()

        // The disclosure is read once, when this cold flow is collected, and emitted as a single
        // value that may be null; changes made later are not re-read by this flow.
        val documentDisclosureFlow = flow { emit(documentDisclosureManager.getDocumentDisclosure().orNull()) }

        // Argument order must match the parameter order of createListViewState, since the function
        // reference is bound by position; the primary institution is filtered to non-null so that
        // parameter can be non-nullable.
        return combine(
            userEntryFlow,
            userVoFlow,
            hasMultipleSignedInUsersFlow,
            institutionLocalDataSource.observeInstitutions(),
            institutionLocalDataSource.observePrimaryInstitution().filterNotNull(),
            documentSettingsLocalDataSource.observeInstitutionDocumentSettings(),
            documentDisclosureFlow,
            observeEnabledDisplayAccountsUseCase.observeEnabledDisplayAccounts(),
            darkModeSettingManager.observeDarkMode().asFlow(),
            appThemeManager.observeTheme().asFlow(),
            ::createListViewState
        )
    }

    /**
     * Pure mapping from one snapshot of all sources to a view state, except for reading developer
     * option flags and asking darkModeSwitcher whether a toggle is needed.
     */
    private fun createListViewState(
        userEntry: UserManager.UserEntry,
        activeUser: UserVo,
        hasMultipleSignedInUsers: Boolean,
        institutions: List<Institution>,
        primaryInstitution: PrimaryInstitution,
        institutionDocumentSettings: InstitutionDocumentsSettings?,
        documentDisclosure: DocumentDisclosure?,
        accounts: List<Account>,
        isDarkModeEnabled: Boolean,
        theme: InstitutionTheme,
    ): SettingsListViewState {
        val abilities = primaryInstitution.abilities
        // Only the first link of each type is used, so if an institution has two TEXT_BANKING
        // links the second is ignored; no link of a type means its row is omitted.
        val textBankingLink = primaryInstitution.institutionLinks.firstOrNull { it.type == InstitutionLinkType.TEXT_BANKING }
        val powerChangeAddressLink = primaryInstitution.institutionLinks.firstOrNull { it.type == InstitutionLinkType.POWER_CHANGE_ADDRESS }
        val powerNoticeSettingsLink = primaryInstitution.institutionLinks.firstOrNull { it.type == InstitutionLinkType.POWER_NOTICE_SETTINGS }
        // Keeps the primary institution plus any institution owning at least one enabled account.
        // For example, with institutions A (primary), B and C and accounts only at C, the rows are
        // A and C.
        val filteredInstitutions = institutions.filter { institution -> institution.id == primaryInstitution.id || accounts.any { it.institutionId == institution.id } }

        val accountOpeningEnabled: Boolean = InstitutionConnectionUtil.hasOpenAccountInstitutionLinks(primaryInstitution.institutionLinks)
        // Two separate flags: externalTransferAccountsEnabled comes from the
        // externalAccountsEnabled ability, while externalTransfersEnabled is true when either
        // transfer direction is allowed. Both feed the microcopy choice.
        val externalTransferAccountsEnabled: Boolean = abilities.externalAccountsEnabled
        val externalTransfersEnabled = abilities.externalTransferOutbound || abilities.externalTransferInbound
        val requiresUserProfile = abilities.requiresUserProfile

        // Position in this list is display order. The user-management row also needs the active
        // user to belong to an organization and the matching developer option to be on.
        val items = listOfNotNull(
            // <editor-fold desc="BaseRowItems">
            RenderableSettingsListItem.Row(SettingsListItemType.UserProfile),
            if (abilities.userManagement && activeUser.organization != null && developerOptionsManager.welnemexBizUserManagement) RenderableSettingsListItem.Row(SettingsListItemType.UserManagement) else null,
            powerChangeAddressLink?.let { RenderableSettingsListItem.Row(SettingsListItemType.PowerChangeAddress(link = it)) },
            RenderableSettingsListItem.Row(SettingsListItemType.Notifications),
            RenderableSettingsListItem.Row(SettingsListItemType.Security),
            if (abilities.alertsEnabled) RenderableSettingsListItem.Row(SettingsListItemType.UserAlerts) else null,
            if (abilities.travelNotices) RenderableSettingsListItem.Row(SettingsListItemType.TravelNotices) else null,
            textBankingLink?.let { RenderableSettingsListItem.Row(SettingsListItemType.TextBanking(link = it)) },
            powerNoticeSettingsLink?.let { RenderableSettingsListItem.Row(SettingsListItemType.PowerNoticeSettings(link = it)) },
            // </editor-fold>

            RenderableSettingsListItem.Header(R.string.accounts),
        )
            .plus(
                filteredInstitutions.map { RenderableSettingsListItem.Row(SettingsListItemType.InstitutionRow(institution = it)) }
            )
            .plus(
                listOfNotNull(
                    // <editor-fold desc="BottomRowItems">
                    // external transfer accounts should light up if EITHER externalTransferOutbound or externalTransferInbound are true.
                    if (externalTransfersEnabled) RenderableSettingsListItem.Row(SettingsListItemType.ExternalTransferAccounts) else null,

                    RenderableSettingsListItem.Row(
                        SettingsListItemType.AddAccount(
                            microcopy = addAccountMicrocopy(
                                accountOpeningEnabled,
                                externalTransferAccountsEnabled,
                                externalTransfersEnabled,
                                primaryInstitution.messages.accountOpeningLinksLabelText
                            )
                        )
                    ),

                    RenderableSettingsListItem.Header(R.string.other),

                    RenderableSettingsListItem.Row(SettingsListItemType.SendFeedback),
                    // if app theme and institution theme is dark and can toggle dark mode, present option to toggle
                    if (theme.hasDarkTheme && darkModeSwitcher.darkModeNeedsToggle()) RenderableSettingsListItem.Row(SettingsListItemType.ToggleableItem.DarkMode(toggled = isDarkModeEnabled)) else null,
                    RenderableSettingsListItem.Row(
                        SettingsListItemType.UserAgreements(
                            hasMultipleAgreements = (abilities.electronicDocumentsEnabled && (institutionDocumentSettings?.isEnrollmentEnabled ?: false) && documentDisclosure != null) || primaryInstitution.privacyPolicyUrl.isDefined()
                        )
                    ),
                    if (developerOptionsManager.developerOptionsEnabled) RenderableSettingsListItem.Row(SettingsListItemType.DeveloperOptions) else null,
                    RenderableSettingsListItem.Row(SettingsListItemType.VersionInfo),
                    RenderableSettingsListItem.Row(
                        SettingsListItemType.RemoveProfile(
                            switchUserSettingsState = switchUserState(
                                abilities,
                                userEntry,
                                hasMultipleSignedInUsers
                            )
                        )
                    ),
                    // </editor-fold>
                )
            )

        // switchUserSettingsState here uses the same condition as switchUserState, so both places
        // must change together to keep the remove-profile row and the screen state consistent.
        return SettingsListViewState(
            false,
            requiresUserProfile = requiresUserProfile,
            itemsToShow = items,
            user = userEntry,
            activeUser = activeUser,
            hasMultipleSignedInUsers = hasMultipleSignedInUsers,
            switchUserSettingsState =
                if (abilities.switchUserEnabled && userEntry.username().isDefined()) {
                    if (hasMultipleSignedInUsers) {
                        SwitchUserSettingsState.MULTI_USER
                    } else {
                        SwitchUserSettingsState.SINGLE_USER
                    }
                } else {
                    SwitchUserSettingsState.DISABLED
                }
        )
    }

    // region switchUserState
    private fun switchUserState(
        institutionAbilities: InstitutionAbilitiesVo,
        user: UserManager.UserEntry,
        hasMultipleSignedInUsers: Boolean
    ): SwitchUserSettingsState {
        // A username must be defined in addition to the ability. For example, switching enabled, a
        // username present and one signed-in user gives SINGLE_USER; without a username the result
        // is DISABLED whatever the user count.
        return if (institutionAbilities.switchUserEnabled && user.username().isDefined()) {
            if (hasMultipleSignedInUsers)
                SwitchUserSettingsState.MULTI_USER
            else
                SwitchUserSettingsState.SINGLE_USER
        } else {
            SwitchUserSettingsState.DISABLED
        }
    }
    // endregion

    private fun addAccountMicrocopy(
        accountOpeningEnabled: Boolean,
        externalTransferAccountsEnabled: Boolean,
        externalTransfersEnabled: Boolean,
        accountOpeningLinksLabelText: String,
    ): StringProvider =
        when {
            // Seven branches cover seven of the eight combinations of the three flags; all three
            // false falls through to the empty-string else. The first three branches apply when
            // account opening is off, so they use fixed resource strings with no institution
            // label.
            !accountOpeningEnabled && externalTransferAccountsEnabled && !externalTransfersEnabled -> StringProvider.stringProviderForResource(
                R.string.settings_add_account_message
            )

            // Transfers allowed but the external-accounts ability off: only the transfer wording
            // is shown.
            !accountOpeningEnabled && !externalTransferAccountsEnabled && externalTransfersEnabled -> StringProvider.stringProviderForResource(
                R.string.settings_external_transfer_account_message
            )

            !accountOpeningEnabled && externalTransferAccountsEnabled && externalTransfersEnabled -> StringProvider.stringProviderForResource(
                R.string.settings_add_account_external_transfer_account_message
            )

            // use the institution's account opening label as is where it is the only option
            accountOpeningEnabled && !externalTransferAccountsEnabled && !externalTransfersEnabled -> asStringProvider(
                accountOpeningLinksLabelText
            )

            // With account opening on plus other options, the institution's label is passed as the
            // format argument to a combined resource string.
            accountOpeningEnabled && externalTransferAccountsEnabled && !externalTransfersEnabled -> StringProvider.stringProviderForResource(
                R.string.settings_open_account_add_account_message_with_args,
                accountOpeningLinksLabelText
            )

            // For example, opening on, external accounts off and transfers on skips every earlier
            // branch and lands here, with the label inserted into the open-account plus transfer
            // message.
            accountOpeningEnabled && !externalTransferAccountsEnabled && externalTransfersEnabled -> StringProvider.stringProviderForResource(
                R.string.settings_open_account_external_transfer_account_message_with_args,
                accountOpeningLinksLabelText
            )

            // All three options on selects the broadest message, still parameterized by the
            // institution label.
            accountOpeningEnabled && externalTransferAccountsEnabled && externalTransfersEnabled -> StringProvider.stringProviderForResource(
                R.string.settings_all_add_connection_message_with_args,
                accountOpeningLinksLabelText
            )

            else -> asStringProvider("")
        }
}
