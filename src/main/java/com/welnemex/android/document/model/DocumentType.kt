package com.welnemex.android.document.model

/** The kinds of documents an institution delivers electronically. */
enum class DocumentType {
    STATEMENT,
    NOTICE,
    TAX_FORM,
    NOT_RECOGNIZED_BY_CLIENT,
}
