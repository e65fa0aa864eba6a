package com.welnemex.android.document.network

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentsDeliveryMethod
import com.welnemex.android.document.model.DocumentsNotificationSettings
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.model.DocumentsSettingsData
import com.welnemex.android.document.model.DocumentsSettingsData_AccountDocumentsSettingsList
import com.welnemex.android.document.model.DocumentsSettingsData_DocumentsSettings
import com.welnemex.android.document.model.DocumentsSettingsData_accountDocumentsSettingsList
import com.welnemex.android.document.model.DocumentsSettingsData_documentsSettings

/**
 * The user's documents settings as users/{userId}/documents/settings reads and writes them (Gson):
 * [accountSettings] when the institution enrolls accounts one by one, else [allAccountsSettings].
 */
data class NetworkDocumentsSettingsData(
    val accountSettings: List<NetworkAccountDocumentsSettings>? = null,
    val allAccountsSettings: NetworkDocumentsSettings? = null,
)

/**
 * One account's settings on the wire, with the account id as the raw string from AccountId.
 */
data class NetworkAccountDocumentsSettings(
    val accountId: String,
    val settings: NetworkDocumentsSettings,
)

/**
 * deliveryMethod and notifications.notificationMethod use the names [DocumentsSettingsDeserializer]
 * reads.
 */
data class NetworkDocumentsSettings(
    val deliveryMethod: String,
    val notifications: NetworkDocumentsNotificationSettings?,
)

/**
 * toNetwork fills at most one of phone and email: phone for method "phone", email for method
 * "email", and neither otherwise.
 */
data class NetworkDocumentsNotificationSettings(
    val notificationMethod: String,
    val phone: String? = null,
    val email: String? = null,
)

/**
 * The response holds settings parsed by [DocumentsSettingsDeserializer]; null when it has neither
 * shape.
 */
data class DocumentsSettingsDataResponse(
    val accountSettings: List<AccountDocumentsSettingsResponse>? = null,
    val allAccountsSettings: DocumentsSettings? = null,
) {
    data class AccountDocumentsSettingsResponse(val accountId: String, val settings: DocumentsSettings)

    /**
     * Per-account settings win when both fields are present; for example, a response with an empty
     * accountSettings list and an allAccountsSettings value yields an empty per-account list, and
     * the all-accounts setting is dropped.
     */
    fun toDomain(): DocumentsSettingsData? = when {
        accountSettings != null -> DocumentsSettingsData_accountDocumentsSettingsList(
            accountSettings.map { AccountDocumentsSettings(AccountId(it.accountId), it.settings) }
        )
        allAccountsSettings != null -> DocumentsSettingsData_documentsSettings(allAccountsSettings)
        else -> null
    }
}

/**
 * The when covers both subclasses of the sealed DocumentsSettingsData, and each branch sets one
 * field and leaves the other null.
 */
fun DocumentsSettingsData.toNetwork(): NetworkDocumentsSettingsData = when (this) {
    is DocumentsSettingsData_AccountDocumentsSettingsList -> NetworkDocumentsSettingsData(
        accountSettings = value.map { NetworkAccountDocumentsSettings(it.accountId.id, it.settings.toNetwork()) }
    )
    is DocumentsSettingsData_DocumentsSettings -> NetworkDocumentsSettingsData(allAccountsSettings = value.toNetwork())
}

fun DocumentsSettings.toNetwork(): NetworkDocumentsSettings = NetworkDocumentsSettings(
    deliveryMethod = when (deliveryMethod) {
        // ELECTRONIC, for example, is sent as "electronic"; the when is exhaustive, so a new
        // delivery method won't compile until it gets a name here.
        DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC -> "bothPaperAndElectronic"
        DocumentsDeliveryMethod.ELECTRONIC -> "electronic"
        DocumentsDeliveryMethod.PAPER -> "paper"
    },
    notifications = when (val notifications = notifications) {
        // Missing notification settings are sent as a null notifications object, which differs
        // from NoNotify: NoNotify is sent as method "noNotify" with no contact.
        null -> null
        DocumentsNotificationSettings.NoNotify -> NetworkDocumentsNotificationSettings("noNotify")
        is DocumentsNotificationSettings.Phone -> NetworkDocumentsNotificationSettings("phone", phone = notifications.phoneNumber)
        is DocumentsNotificationSettings.Email -> NetworkDocumentsNotificationSettings("email", email = notifications.emailAddress)
    },
)
