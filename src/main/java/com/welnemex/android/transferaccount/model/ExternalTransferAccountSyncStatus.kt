package com.welnemex.android.transferaccount.model

/** A local change of an external account not yet confirmed by the server: none, or its name. */
enum class ExternalTransferAccountSyncStatus {
    NONE,
    NAME,
}
