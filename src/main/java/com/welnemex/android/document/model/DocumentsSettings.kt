package com.welnemex.android.document.model

data class DocumentsSettings(
    val deliveryMethod: DocumentsDeliveryMethod,
    val notifications: DocumentsNotificationSettings?,
)

/**
 * Enrolled in electronic documents: anything but paper only.
 */
fun DocumentsSettings.isEnrolled(): Boolean = deliveryMethod != DocumentsDeliveryMethod.PAPER
