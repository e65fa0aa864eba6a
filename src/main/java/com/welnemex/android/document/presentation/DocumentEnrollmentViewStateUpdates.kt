/*
 * Builds and updates the view state of a documents delivery and notification enrollment screen as
 * pure functions. Every update except initialState returns a function from holder to holder, which
 * the caller applies to the current state. Updates map over the holder's optional view state, so
 * they change nothing until combineStartupData fills it. Settings come in one of two shapes: a
 * per-account list or one shared settings value. The private mapAccountSettings overloads send
 * each edit to the shape that is present. Default delivery and notification choices are derived
 * from what the institution supports and the user's contact details.
 */
package com.welnemex.android.document.presentation

import androidx.annotation.CheckResult
import arrow.core.none
import arrow.core.some
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.document.R
import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentsDeliveryMethod
import com.welnemex.android.document.model.DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC
import com.welnemex.android.document.model.DocumentsDeliveryMethod.ELECTRONIC
import com.welnemex.android.document.model.DocumentsDeliveryMethod.PAPER
import com.welnemex.android.document.model.DocumentsNotificationMethod
import com.welnemex.android.document.model.DocumentsNotificationSettings
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.model.DocumentsSettingsData
import com.welnemex.android.document.model.DocumentsSettingsData_AccountDocumentsSettingsList
import com.welnemex.android.document.model.DocumentsSettingsData_DocumentsSettings
import com.welnemex.android.document.model.DocumentsSettingsData_accountDocumentsSettingsList
import com.welnemex.android.document.model.DocumentsSettingsData_documentsSettings
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.model.isEnrolled
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.utils.StringUtil

internal interface DocumentEnrollmentViewStateUpdates {

    /**
     * Starts with no view state, so showProgress, toggles and the other map-based updates return
     * the holder unchanged until combineStartupData supplies one.
     */
    @CheckResult
    fun initialState(): DocumentEnrollmentViewStateHolder =
        DocumentEnrollmentViewStateHolder(none())

    /**
     * Only flips isLoading on an existing view state; when the optional is empty the result equals
     * the input.
     */
    @CheckResult
    fun showProgress(): (DocumentEnrollmentViewStateHolder) -> DocumentEnrollmentViewStateHolder =
        {
            it.copy(
                viewState = it.viewState.map { state ->
                    state.copy(isLoading = true)
                }
            )
        }

    /**
     * Clearing the dialog to null is how the error dialog from showError is removed.
     */
    @CheckResult
    fun dismissDialog(): (DocumentEnrollmentViewStateHolder) -> DocumentEnrollmentViewStateHolder =
        {
            it.copy(
                viewState = it.viewState.map { state ->
                    state.copy(confirmationDialog = null)
                }
            )
        }

    @CheckResult
    fun hideProgress(): (DocumentEnrollmentViewStateHolder) -> DocumentEnrollmentViewStateHolder =
        {
            it.copy(
                viewState = it.viewState.map { state ->
                    state.copy(isLoading = false)
                }
            )
        }

    /**
     * Changes only the shared single-settings shape; with a per-account list, the default identity
     * ifPerAccount leaves every account as it was.
     */
    @CheckResult
    fun toggleEnrollAllAccounts(): (DocumentEnrollmentViewStateHolder) -> DocumentEnrollmentViewStateHolder =
        {
            it.copy(
                viewState = it.viewState.map { state ->
                    val supportedMethods = state.institutionSettings.supportedDeliveryMethods
                    // The supported set is read from the current state, so a toggle can only move
                    // to methods this institution offers.
                    mapAccountSettings(
                        state = state,
                        ifAllAccounts = { settings -> toggleDeliveryMethod(settings, supportedMethods) }
                    )
                }
            )
        }

    /**
     * Sets isLoading to false as well, so an error ends the progress indicator without a separate
     * hideProgress call.
     */
    @CheckResult
    fun showError(): (DocumentEnrollmentViewStateHolder) -> DocumentEnrollmentViewStateHolder =
        {
            it.copy(
                viewState = it.viewState.map { state ->
                    state.copy(
                        isLoading = false,
                        confirmationDialog = ConfirmationDialogViewState(
                            message = R.string.oops_something_went_wrong_please_try_again_later.asStringProvider(),
                            positiveButtonText = R.string.close.asStringProvider()
                        )
                    )
                }
            )
        }

    /**
     * Acts only on the per-account list; single shared settings are returned unchanged. If no
     * entry matches accountId nothing changes, and every entry with that id is toggled.
     */
    @CheckResult
    fun toggleAccount(accountId: AccountId): (DocumentEnrollmentViewStateHolder) -> DocumentEnrollmentViewStateHolder =
        {
            it.copy(
                viewState = it.viewState.map { state ->
                    val supportedMethods = state.institutionSettings.supportedDeliveryMethods
                    mapAccountSettings(
                        state = state,
                        ifPerAccount = { accountSettings ->
                            accountSettings.map { settings ->
                                if (settings.accountId == accountId) {
                                    // Only the delivery method of the matching account changes;
                                    // its notification choice is kept.
                                    settings.copy(settings = toggleDeliveryMethod(settings.settings, supportedMethods))
                                } else {
                                    settings
                                }
                            }
                        }
                    )
                }
            )
        }

    /**
     * Works on both shapes, and on every account in the list. ELECTRONIC and
     * BOTH_PAPER_AND_ELECTRONIC swap with each other, while PAPER stays PAPER.
     */
    @CheckResult
    fun toggleContinueMailedDocuments(): (DocumentEnrollmentViewStateHolder) -> DocumentEnrollmentViewStateHolder =
        {
            mapAccountSettings(
                holder = it,
                ifPerAccount = { accountSettings ->
                    accountSettings.map { settings ->
                        settings.copy(settings = toggleBothPaperAndElectronic(settings.settings))
                    }
                },
                ifAllAccounts = { settings -> toggleBothPaperAndElectronic(settings) }
            )
        }

    /**
     * Writes the same option to every account, or to the shared settings. The option is not
     * checked against supportedNotificationMethods here.
     */
    @CheckResult
    fun selectNotificationOption(option: DocumentsNotificationSettings): (DocumentEnrollmentViewStateHolder) -> DocumentEnrollmentViewStateHolder =
        {
            mapAccountSettings(
                holder = it,
                ifPerAccount = { accountSettings ->
                    accountSettings.map { settings ->
                        settings.copy(settings = settings.settings.copy(notifications = option))
                    }
                },
                ifAllAccounts = { settings -> settings.copy(notifications = option) }
            )
        }

    /**
     * Ignores the incoming holder and builds a new one. initialSettings keeps the settings exactly
     * as passed in, while accountSettings carries the filtered list with defaults applied.
     */
    @CheckResult
    fun combineStartupData(
        institutionSettings: InstitutionDocumentsSettings,
        accountSettings: DocumentsSettingsData,
        user: UserVo,
        accounts: List<Account>,
        accountId: AccountId?,
        startedForEnrollment: Boolean,
    ): (DocumentEnrollmentViewStateHolder) -> DocumentEnrollmentViewStateHolder = {
        val supportedNotificationMethods: List<DocumentsNotificationSettings> = validNotificationOptions(
            supportedNotificationMethods = institutionSettings.supportedNotificationMethods,
            user = user,
        )
        val (
            accountIdsToNames: Map<AccountId, StringProvider>,
            newAccountSettings: DocumentsSettingsData
        ) = when (accountSettings) {
            is DocumentsSettingsData_AccountDocumentsSettingsList -> {
                // Settings for accounts that are not in the accounts list are dropped first.
                val availableAccountIds: List<AccountId> = accounts.map { it.id }
                val availableAccountSettings: List<AccountDocumentsSettings> =
                    accountSettings.value.filter { it.accountId in availableAccountIds }
                // Enrollment is judged only across the settings that survived that filter.
                val anyAccountsEnrolled: Boolean = availableAccountSettings.any { it.isEnrolled() }
                // Once any account is enrolled, only the requested account's settings are kept
                val newAvailableAccountSettings: List<AccountDocumentsSettings> = availableAccountSettings
                    .filter { it.accountId == accountId || anyAccountsEnrolled.not() }
                // With accounts A and B, settings for A, B and C, B enrolled and accountId A, only
                // A's settings remain. If accountId is null and some account is enrolled, the list
                // ends up empty.
                val newAvailableAccountIds: List<AccountId> = newAvailableAccountSettings.map { it.accountId }
                // The kept ids are already a subset of the available ids, so this set equals the
                // kept ids. It limits the name map to accounts that still have settings.
                val availablePayableAccountIds = availableAccountIds.intersect(newAvailableAccountIds)
                // This is null when accountId is null or was filtered out, which makes both
                // defaults below fall back to institution-based choices.
                val accountAccountSettings: AccountDocumentsSettings? =
                    newAvailableAccountSettings.firstOrNull { it.accountId == accountId }
                // One delivery method is picked here and applied to every kept account, not
                // computed per account.
                val deliveryMethod: DocumentsDeliveryMethod = defaultDeliveryMethod(
                    supportedDeliveryMethods = institutionSettings.supportedDeliveryMethods,
                    anyAccountsEnrolled = anyAccountsEnrolled,
                    currentMethod = accountAccountSettings?.settings?.deliveryMethod
                )
                // The saved notification is kept only if something is enrolled and it is still a
                // valid option. Otherwise the first valid option is used, which is email when
                // available. It is null when there are no valid options.
                val notification = accountAccountSettings?.settings?.notifications?.takeIf {
                    anyAccountsEnrolled && it in supportedNotificationMethods
                } ?: supportedNotificationMethods.firstOrNull()

                // Every kept account receives the same delivery method and notification, so the
                // per-account list starts out uniform.
                val newAccountSettingsList: List<AccountDocumentsSettings> = newAvailableAccountSettings.map {
                    it.copy(
                        settings = it.settings.copy(
                            deliveryMethod = deliveryMethod,
                            notifications = notification
                        )
                    )
                }

                // Each label is the account name followed by its masked number in parentheses.
                // Only accounts that kept settings get a label.
                val map: Map<AccountId, StringProvider> = accounts
                    .filter { it.id in availablePayableAccountIds }
                    .map { account ->
                        account.id to (account.name + " (" + AccountFormatting.maskAccountNumber(account.numbers) + ")").asStringProvider()
                    }.toMap()
                map to DocumentsSettingsData_accountDocumentsSettingsList(newAccountSettingsList)
            }

            is DocumentsSettingsData_DocumentsSettings -> {
                // In the shared shape, enrollment is judged from the single settings value alone.
                val anyAccountsEnrolled: Boolean = accountSettings.value.isEnrolled()
                val deliveryMethod: DocumentsDeliveryMethod = defaultDeliveryMethod(
                    supportedDeliveryMethods = institutionSettings.supportedDeliveryMethods,
                    anyAccountsEnrolled = anyAccountsEnrolled,
                    currentMethod = accountSettings.value.deliveryMethod
                )
                val notification: DocumentsNotificationSettings? = accountSettings.value.notifications?.takeIf {
                    anyAccountsEnrolled && it in supportedNotificationMethods
                } ?: supportedNotificationMethods.firstOrNull()

                val newAccountSettings = accountSettings.value.copy(
                    deliveryMethod = deliveryMethod,
                    notifications = notification
                )
                // The shared shape has no per-account rows, so the names map is empty.
                emptyMap<AccountId, StringProvider>() to DocumentsSettingsData_documentsSettings(newAccountSettings)
            }
        }

        DocumentEnrollmentViewStateHolder(
            viewState = DocumentEnrollmentViewState(
                institutionSettings = institutionSettings,
                supportedNotificationMethods = supportedNotificationMethods,
                initialSettings = accountSettings,
                accountSettings = newAccountSettings,
                accountIdsToNames = accountIdsToNames,
                isLoading = false,
                confirmationDialog = null,
                isPartOfFlow = startedForEnrollment
            ).some()
        )
    }

    /**
     * Calls exactly one of the two lambdas, chosen by the current shape, and wraps the result back
     * in that same shape. The shape of the settings never changes through an update.
     */
    private fun mapAccountSettings(
        state: DocumentEnrollmentViewState,
        ifPerAccount: (List<AccountDocumentsSettings>) -> List<AccountDocumentsSettings> = { it },
        ifAllAccounts: (DocumentsSettings) -> DocumentsSettings = { it },
    ): DocumentEnrollmentViewState {
        val newAccountSettings: DocumentsSettingsData = when (val settings = state.accountSettings) {
            is DocumentsSettingsData_AccountDocumentsSettingsList -> DocumentsSettingsData_accountDocumentsSettingsList(
                ifPerAccount(settings.value)
            )
            is DocumentsSettingsData_DocumentsSettings -> DocumentsSettingsData_documentsSettings(
                ifAllAccounts(settings.value)
            )
        }
        return state.copy(accountSettings = newAccountSettings)
    }

    /**
     * Lifts the state version over the optional view state, so an empty holder passes through
     * untouched.
     */
    private fun mapAccountSettings(
        holder: DocumentEnrollmentViewStateHolder,
        ifPerAccount: (List<AccountDocumentsSettings>) -> List<AccountDocumentsSettings> = { it },
        ifAllAccounts: (DocumentsSettings) -> DocumentsSettings = { it },
    ): DocumentEnrollmentViewStateHolder = holder.copy(
        viewState = holder.viewState.map { viewState ->
            mapAccountSettings(viewState, ifPerAccount, ifAllAccounts)
        }
    )

    /**
     * Any method other than PAPER goes to PAPER. PAPER goes to ELECTRONIC if supported, else
     * BOTH_PAPER_AND_ELECTRONIC if supported, else it stays PAPER. For example, with supported
     * {PAPER, BOTH_PAPER_AND_ELECTRONIC}, PAPER becomes BOTH_PAPER_AND_ELECTRONIC, and toggling
     * again returns PAPER.
     */
    @CheckResult
    private fun toggleDeliveryMethod(
        settings: DocumentsSettings,
        supportedDeliveryMethods: Set<DocumentsDeliveryMethod>,
        isBothPaperAndElectronicSelectedAlready: Boolean = false,
    ): DocumentsSettings = settings.copy(
        deliveryMethod = when {
            settings.deliveryMethod == DocumentsDeliveryMethod.PAPER -> {
                when {
                    isBothPaperAndElectronicSelectedAlready -> BOTH_PAPER_AND_ELECTRONIC
                    DocumentsDeliveryMethod.ELECTRONIC in supportedDeliveryMethods -> ELECTRONIC

                    BOTH_PAPER_AND_ELECTRONIC in supportedDeliveryMethods -> BOTH_PAPER_AND_ELECTRONIC

                    else -> PAPER
                }
            }
            else -> PAPER
        }
    )

    /**
     * The exhaustive when has no else, so adding an enum value will not compile until it is
     * handled here. PAPER is unchanged, so this toggle does nothing for paper-only settings.
     */
    @CheckResult
    private fun toggleBothPaperAndElectronic(
        settings: DocumentsSettings,
    ): DocumentsSettings = settings.copy(
        deliveryMethod = when (settings.deliveryMethod) {
            PAPER -> PAPER
            ELECTRONIC -> BOTH_PAPER_AND_ELECTRONIC
            BOTH_PAPER_AND_ELECTRONIC -> ELECTRONIC
        }
    )

    /**
     * The order is fixed: email, then phone, then no-notify, which makes email the default choice
     * in combineStartupData. Each option appears only if the institution supports that method.
     * Email and phone also need the user's value, and listOfNotNull drops the rest.
     */
    private fun validNotificationOptions(
        supportedNotificationMethods: Set<DocumentsNotificationMethod>,
        user: UserVo,
    ) = listOfNotNull(
        user.email
            ?.takeIf { DocumentsNotificationMethod.EMAIL in supportedNotificationMethods }
            ?.let {
                // The user's email is stored as given, with no sanitizing.
                DocumentsNotificationSettings.Email(
                    emailAddress = it
                )
            },

        user.phoneNumber
            ?.let { phoneNumber ->
                StringUtil.sanitizeUSPhoneNumber(phoneNumber)
                    ?.takeIf { DocumentsNotificationMethod.PHONE in supportedNotificationMethods }
                    ?.let {
                        // Holds the sanitized number, and is left out when sanitizeUSPhoneNumber
                        // returns null even if phone is supported.
                        DocumentsNotificationSettings.Phone(
                            phoneNumber = it
                        )
                    }
            },

        DocumentsNotificationSettings.NoNotify
            .takeIf { DocumentsNotificationMethod.NO_NOTIFY in supportedNotificationMethods }
    )

    /**
     * The current method is kept only when some account is enrolled and the method is still
     * supported. Otherwise the preference is ELECTRONIC, then BOTH_PAPER_AND_ELECTRONIC, then
     * PAPER. PAPER is returned even when it is not in the supported set. For example, with nothing
     * enrolled, current PAPER and supported {PAPER, ELECTRONIC}, the result is ELECTRONIC.
     */
    private fun defaultDeliveryMethod(
        supportedDeliveryMethods: Set<DocumentsDeliveryMethod>,
        anyAccountsEnrolled: Boolean,
        currentMethod: DocumentsDeliveryMethod?
    ): DocumentsDeliveryMethod = currentMethod?.takeIf {
        anyAccountsEnrolled && it in supportedDeliveryMethods
    } ?: when {
        DocumentsDeliveryMethod.ELECTRONIC in supportedDeliveryMethods -> ELECTRONIC
        BOTH_PAPER_AND_ELECTRONIC in supportedDeliveryMethods -> BOTH_PAPER_AND_ELECTRONIC
        else -> PAPER
    }
}
