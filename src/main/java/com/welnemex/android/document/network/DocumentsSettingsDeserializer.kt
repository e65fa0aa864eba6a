/*
 * Turns a settings JSON node into DocumentsSettings by mapping the delivery method string to an
 * enum and, when a notifications object is present, its method string to a notification variant.
 * Unrecognised strings never fail the parse: delivery falls back to paper and notifications to
 * null.
 */
package com.welnemex.android.document.network

import com.welnemex.android.document.model.DocumentsDeliveryMethod
import com.welnemex.android.document.model.DocumentsNotificationSettings
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class DocumentsSettingsDeserializer :
  JsonNodeDeserializer<DocumentsSettings>(DocumentsSettings::class.java) {
  override fun deserialize(node: SafeJsonNode): DocumentsSettings {
    return DocumentsSettings(
      deliveryMethod =
        when (node.getText("deliveryMethod")) {
          "bothPaperAndElectronic" -> DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC
          "electronic" -> DocumentsDeliveryMethod.ELECTRONIC
          "paper" -> DocumentsDeliveryMethod.PAPER
          else -> DocumentsDeliveryMethod.PAPER // default to paper
        },
      notifications = node.getNullable("notifications")?.toNotificationSettings(),
    )
  }

  /**
   * An object whose notificationMethod is, say, "fax" yields null, so it reads the same as an
   * absent notifications node; only phone and email read a second field.
   */
  private fun SafeJsonNode.toNotificationSettings(): DocumentsNotificationSettings? {
    return when (getText("notificationMethod")) {
      "noNotify" -> DocumentsNotificationSettings.NoNotify
      "phone" -> DocumentsNotificationSettings.Phone(getText("phone"))
      "email" -> DocumentsNotificationSettings.Email(getText("email"))
      else -> null
    }
  }
}
