/*
 * Notification channels for new documents, NO_NOTIFY included.
 */
package com.welnemex.android.document.model

enum class DocumentsNotificationMethod {
    EMAIL,
    PHONE,
    NO_NOTIFY,
}
