/*
 * How documents are delivered; PAPER is the only value that counts as not enrolled in electronic
 * documents.
 */
package com.welnemex.android.document.model

enum class DocumentsDeliveryMethod {
    PAPER,
    ELECTRONIC,
    BOTH_PAPER_AND_ELECTRONIC,
}
