/*
 * Binds SELECTION to a screen-change callback, giving an action that takes no arguments.
 */
package com.welnemex.android.paymentcard.view

/**
 * Switches back to the selection screen
 */
internal class DebitCardReturnToSelectionAction(
    private val onScreenSelectionChanged: (MultiStepBottomSheetScreens) -> Unit,
) : () -> Unit {
    /**
     * Nothing is stored between calls, so each call requests SELECTION again.
     */
    override fun invoke() {
        onScreenSelectionChanged(MultiStepBottomSheetScreens.SELECTION)
    }
}
