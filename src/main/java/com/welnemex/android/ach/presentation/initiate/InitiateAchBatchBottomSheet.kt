/*
 * Identifies which of two bottom sheets, effective date or offset account, is shown.
 */
package com.welnemex.android.ach.presentation.initiate

enum class InitiateAchBatchBottomSheet {
    EffectiveDateSelection, OffsetAccountSelection
}
