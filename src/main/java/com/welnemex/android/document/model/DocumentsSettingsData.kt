package com.welnemex.android.document.model

/**
 * The user's document settings: one entry per account when the institution enrolls accounts one
 * by one, otherwise one setting for all accounts.
 */
sealed class DocumentsSettingsData

data class DocumentsSettingsData_AccountDocumentsSettingsList(
    val value: List<AccountDocumentsSettings>,
) : DocumentsSettingsData()

data class DocumentsSettingsData_DocumentsSettings(
    val value: DocumentsSettings,
) : DocumentsSettingsData()

fun DocumentsSettingsData_accountDocumentsSettingsList(value: List<AccountDocumentsSettings>): DocumentsSettingsData =
    DocumentsSettingsData_AccountDocumentsSettingsList(value)

fun DocumentsSettingsData_documentsSettings(value: DocumentsSettings): DocumentsSettingsData =
    DocumentsSettingsData_DocumentsSettings(value)
