/*
 * Wraps a screen-change callback as a no-argument action that always passes SELECTION.
 */
package com.welnemex.android.paymentcard.view

/**
 * Switches back to the selection screen
 */
internal class CreditCardShowSelectionAction(
    private val onScreenSelectionChanged: (MultiStepBottomSheetScreens) -> Unit,
) : () -> Unit {
    /**
     * Nothing is cached, so repeated calls each request SELECTION.
     */
    override fun invoke() {
        onScreenSelectionChanged(MultiStepBottomSheetScreens.SELECTION)
    }
}
