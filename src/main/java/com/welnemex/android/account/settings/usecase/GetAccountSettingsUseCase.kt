/*
 * Builds the data for an account's details screen from the account, the institution that holds it,
 * and the primary institution's abilities and links. `run` loads the primary institution and the
 * account, then derives the per-account settings. It then loads the account's institution and
 * derives the institution-level settings. Inside the `nullable` block, a missing account or a
 * missing institution ends the whole call with null. Most per-account features depend on whether
 * the account's institution id equals the primary institution's id. Document status also reads
 * locally stored document settings.
 */
package com.welnemex.android.account.settings.usecase

import arrow.core.None
import arrow.core.Some
import arrow.core.computations.nullable
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.settings.model.AccountAlertFeature
import com.welnemex.android.account.settings.model.AccountDocumentsStatus
import com.welnemex.android.account.settings.model.AccountSettings
import com.welnemex.android.account.settings.model.DocumentsSettingsLink
import com.welnemex.android.account.settings.model.InstitutionLevelAccountSettings
import com.welnemex.android.account.settings.model.RunningBalanceSetting
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.model.isEnrolled
import com.welnemex.android.document.model.isEnrollmentEnabled
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.model.RunningBalanceType
import com.welnemex.android.institution.usecase.GetInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource

public class GetAccountSettingsUseCase(
  private val getAccountUseCase: GetAccountUseCase,
  private val getInstitutionUseCase: GetInstitutionUseCase,
  private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
  private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
  private val institutionLinkLocalDataSource: InstitutionLinkLocalDataSource,
  private val userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
) {
  /**
   * Creates the information to generate the account details feature.
   *
   * @param params The account identifier.
   * @return The settings to generate the account details.
   */
  public suspend fun run(params: AccountId): Result? = nullable {
    // Fetched first because both settings builders compare ids against it and read its abilities,
    // links and name limit.
    val primaryInstitution = requirePrimaryInstitutionUseCase.run()
    // `bind` short-circuits the `nullable` block, so an unknown account makes `run` return null
    // before any settings are built.
    val account = getAccountUseCase.run(params).bind()
    // Per-account settings, including document-settings reads, are built before the institution
    // lookup, so that work is discarded if the institution turns out to be null.
    val accountSettings = getAccountSettings(account, primaryInstitution)

    val institution = getInstitutionUseCase.run(account.institutionId)
    // `getInstitutionLevelSettings` returns null for a null institution, and `bind` turns that
    // into a null result from `run`.
    val institutionLevelAccountSettings = getInstitutionLevelSettings(institution, primaryInstitution).bind()

    Result(institutionLevelAccountSettings, accountSettings)
  }

  internal suspend fun getInstitutionLevelSettings(
    institution: Institution?,
    primaryInstitution: PrimaryInstitution,
  ): InstitutionLevelAccountSettings? {
    if (institution == null) {
      return null
    }

    // Drives both the running-balance choice and the external-transfer flag below.
    val isPrimaryInstitution = institution.id == primaryInstitution.id
    val abilities = primaryInstitution.abilities

    // Running balance is offered only for the primary institution. Where its ability is POSTED or
    // ALL, the user's stored toggle is wrapped, so ALL with the preference off gives
    // Available(false).
    val runningBalanceSetting = if (isPrimaryInstitution) {
      when (primaryInstitution.abilities.runningBalance) {
        RunningBalanceType.POSTED,
        RunningBalanceType.ALL,
        -> userPreferencesLocalDataSource.getUserPreferences().runningBalanceEnabled.let { isEnabled ->
          RunningBalanceSetting.Available(isEnabled)
        }

        RunningBalanceType.DISABLED,
        RunningBalanceType.NOT_RECOGNIZED_BY_CLIENT,
        -> RunningBalanceSetting.NotAvailable
      }
    } else {
      RunningBalanceSetting.NotAvailable
    }

    // The profile requirement and abilities always come from the primary institution, even when
    // describing a secondary one. External-transfer accounts are enabled only for a non-primary
    // institution, and only when inbound or outbound transfer is allowed.
    return InstitutionLevelAccountSettings(
      name = institution.name,
      isPrimaryInstitution = isPrimaryInstitution,
      requiresUserProfile = primaryInstitution.abilities.requiresUserProfile,
      runningBalanceSetting = runningBalanceSetting,
      addExternalTransferAccountsEnabled = !isPrimaryInstitution &&
        (abilities.externalTransferInbound || abilities.externalTransferOutbound),
      accountCharacterLimit = when (val nameCharLimit = primaryInstitution.accountNameCharLimit) {
        // An absent name limit is reported as 0.
        None -> 0
        is Some -> nameCharLimit.value
      },
    )
  }

  internal suspend fun getAccountSettings(
    account: Account,
    primaryInstitution: PrimaryInstitution,
  ): AccountSettings {
    // May be null; it supplies the documents title and one of the document-status gates.
    val institutionSettings = documentSettingsLocalDataSource.getInstitutionDocumentSettings()

    val isPrimaryAccount = account.institutionId == primaryInstitution.id
    val abilities = primaryInstitution.abilities
    val hasDocumentsInstitutionLink = primaryInstitution.institutionLinks.any { it.type == InstitutionLinkType.DOCUMENTS }
    // Takes the first DOCUMENTS_SETTINGS link, kept only for primary accounts. Its title prefers
    // the institution's documents title and falls back to the link's own title.
    val documentSettingsLink = primaryInstitution.institutionLinks.firstOrNull { link ->
      link.type == InstitutionLinkType.DOCUMENTS_SETTINGS
    }.takeIf { isPrimaryAccount }?.let { link ->
      DocumentsSettingsLink(link, institutionSettings?.documentsTitle ?: link.title)
    }

    // The link is looked up among this account's own stored links, but `takeIf` discards it for
    // non-primary accounts after the lookup has run.
    val powerOverdraftLink = institutionLinkLocalDataSource.getAccountInstitutionLinksBy(account.id).firstOrNull { link ->
      link.type == InstitutionLinkType.POWER_OVERDRAFT
    }.takeIf { isPrimaryAccount }

    val accountAlertFeature = getAccountAlertFeature(account, abilities)
    val accountDocumentsStatus = getAccountDocumentsStatus(
      account.id,
      isPrimaryAccount,
      abilities,
      institutionSettings,
      hasDocumentsInstitutionLink,
    )

    val canRename = canRenameAccount(account, isPrimaryAccount, abilities)

    return AccountSettings(
      accountId = account.id,
      accountName = account.name,
      accountNumber = account.numbers,
      type = account.type,
      showAccountInApp = account.showInApp,
      showAccountBalanceAndActivity = account.showBalanceAndActivity,
      alertFeature = accountAlertFeature,
      documentsStatus = accountDocumentsStatus,
      canRenameAccount = canRename,
      documentsLink = documentSettingsLink,
      overdraftProtectionLink = powerOverdraftLink,
      institutionId = account.institutionId,
    )
  }

  /**
   * When institution-wide alerts are enabled, the account gets alert management. Otherwise it gets
   * the simple low-funds alert, with its threshold passed as a string.
   */
  private fun getAccountAlertFeature(
    account: Account,
    abilities: InstitutionAbilitiesVo,
  ): AccountAlertFeature =
    if (abilities.alertsEnabled) {
      AccountAlertFeature.AlertManagement
    } else {
      AccountAlertFeature.LowFundsAlert(
        lowFundsAlertEnabled = account.lowFundsAlertEnabled,
        lowFundsAlertThreshold = account.lowFundsAlertThreshold.toString(),
      )
    }

  /**
   * Returns NotAvailable if any gate fails: a non-primary account, electronic documents disabled,
   * no institution settings, enrollment disabled, or native-enrollment SSO without a DOCUMENTS
   * link. The null check lets the else branch use `institutionSettings` as non-null.
   */
  private suspend fun getAccountDocumentsStatus(
    accountId: AccountId,
    isPrimaryAccount: Boolean,
    abilities: InstitutionAbilitiesVo,
    institutionSettings: InstitutionDocumentsSettings?,
    hasDocumentsInstitutionLink: Boolean,
  ): AccountDocumentsStatus =
    if (
      !isPrimaryAccount ||
      !abilities.electronicDocumentsEnabled ||
      (institutionSettings == null || !institutionSettings.isEnrollmentEnabled) ||
      (!hasDocumentsInstitutionLink && institutionSettings.documentsNativeEnrollmentSSO)
    ) {
      AccountDocumentsStatus.NotAvailable
    } else {
      // The per-account record is read only after every gate passes; a missing record still yields
      // NotAvailable.
      val accountDocumentSettings = documentSettingsLocalDataSource.getDocumentSettingsForAccount(accountId)
      when {
        accountDocumentSettings == null -> AccountDocumentsStatus.NotAvailable
        // Both the enrolled and the not-enrolled status carry the institution's documents title
        // for display.
        accountDocumentSettings.isEnrolled() -> AccountDocumentsStatus.Enrolled(institutionSettings.documentsTitle)
        else -> AccountDocumentsStatus.NotEnrolled(institutionSettings.documentsTitle)
      }
    }

  /**
   * Renaming needs all four conditions: a primary account, the changeAccountName ability, an empty
   * holder name, and a DEBT, DEPOSIT or INVESTMENT type. For example, a primary DEPOSIT account
   * with a non-empty holder name cannot be renamed.
   */
  private fun canRenameAccount(
    account: Account,
    isPrimaryAccount: Boolean,
    abilities: InstitutionAbilitiesVo,
  ): Boolean =
    isPrimaryAccount &&
      abilities.changeAccountName &&
      account.accountHolderName.isEmpty() &&
      account.type in setOf(
        AccountType.DEBT,
        AccountType.DEPOSIT,
        AccountType.INVESTMENT,
      )

  /**
   * Holder class to hold the account settings and the institution level account settings
   */
  public data class Result(
    val institutionLevelAccountSettings: InstitutionLevelAccountSettings,
    val accountSettings: AccountSettings,
  )
}
