package com.welnemex.android.account.model

/**
 * Why a rename failed: MemoMode while the institution takes no changes for a while, Generic
 * otherwise.
 */
sealed class RenameAccountError {
    object Generic : RenameAccountError()
    object MemoMode : RenameAccountError()
}
