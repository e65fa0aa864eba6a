package com.welnemex.android.document.model

/**
 * Whether the user enrolls every account in electronic documents at once or each account alone.
 */
enum class DocumentsEnrollmentFlow {
    ALL_OR_NONE,
    PER_ACCOUNT,
}
