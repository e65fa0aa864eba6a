/*
 * Names the dialog shown on the transaction images screen: delete confirmation, progress or error.
 */
package com.welnemex.android.transaction.presentation.images

enum class TransactionImageDialogType {
    DELETE_CONFIRMATION,
    PROGRESS,
    ERROR,
}
