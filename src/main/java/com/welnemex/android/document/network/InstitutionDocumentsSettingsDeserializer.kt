/*
 * Builds an institution's document settings from JSON. Delivery methods, enrollment flow,
 * enrollment message and paper fee come from a nested deliverySettings object. Notification
 * methods, document types, start date, SSO flag, title and account limit are read from the top
 * level. String lists are mapped to enums by whitelist, with unknown values dropped, and collected
 * into sets so duplicates collapse.
 */
package com.welnemex.android.document.network

import arrow.core.getOrElse
import com.welnemex.android.document.model.DocumentsDeliveryMethod
import com.welnemex.android.document.model.DocumentsEnrollmentFlow
import com.welnemex.android.document.model.DocumentsNotificationMethod
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class InstitutionDocumentsSettingsDeserializer :
  JsonNodeDeserializer<InstitutionDocumentsSettings>(InstitutionDocumentsSettings::class.java) {
  override fun deserialize(node: SafeJsonNode): InstitutionDocumentsSettings {
    // When deliverySettings is absent, the result has no supported delivery methods, the
    // ALL_OR_NONE flow, an empty enrollment message and a null paper fee; the top-level fields are
    // read regardless.
    return InstitutionDocumentsSettings(
      supportedDeliveryMethods =
        node
          .getOptional("deliverySettings")
          .map { it.getElementList("supportedDeliveryMethods", String::class.java) }
          .getOrElse { emptyList() }
          .mapNotNull {
            // A list such as ["paper", "mail", "paper"] becomes {PAPER}: mapNotNull drops the
            // unknown entry and toSet removes the repeat.
            when (it) {
              "bothPaperAndElectronic" -> DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC
              "electronic" -> DocumentsDeliveryMethod.ELECTRONIC
              "paper" -> DocumentsDeliveryMethod.PAPER
              else -> null
            }
          }
          .toSet(),
      enrollmentFlow =
        when (node.getNullable("deliverySettings")?.getText("enrollmentFlow")) {
          "perAccount" -> DocumentsEnrollmentFlow.PER_ACCOUNT
          "allOrNone" -> DocumentsEnrollmentFlow.ALL_OR_NONE
          else -> DocumentsEnrollmentFlow.ALL_OR_NONE // default
        },
      enrollmentMessage =
        node.getNullable("deliverySettings")?.getText("enrollmentMessage").orEmpty(),
      paperDeliveryFee =
        node.getNullable("deliverySettings")?.getNullableDecimalValue("paperDeliveryFee"),
      supportedNotificationMethods =
        node
          .getElementList("supportedNotificationMethods", String::class.java)
          .mapNotNull {
            // Same whitelist pattern as delivery methods, but this list is read straight from the
            // top-level node rather than through deliverySettings.
            when (it) {
              "email" -> DocumentsNotificationMethod.EMAIL
              "phone" -> DocumentsNotificationMethod.PHONE
              "noNotify" -> DocumentsNotificationMethod.NO_NOTIFY
              else -> null
            }
          }
          .toSet(),
      documentTypes =
        node
          .getElementList("documentTypes", String::class.java)
          .map { it.toDocumentType() }
          .toSet(),
      documentStartDate = node.getDate("documentStartDate"),
      documentsNativeEnrollmentSSO = node.getBoolean("documentsNativeEnrollmentSSO"),
      documentsTitle = node.getText("documentsTitle"),
      maximumConcurrentAccounts = node.getInt("maximumConcurrentAccounts"),
    )
  }
}
