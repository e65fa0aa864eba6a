/*
 * Names the kinds of card-management bottom sheet dialog.
 */
package com.welnemex.android.paymentcard.presentation

enum class CardManagementBottomSheetDialogType {
    LOST,
    STOLEN,
    LOST_OR_STOLEN,
    REORDER,
    ACTIVATE,
    LOCK_CARD,
}
