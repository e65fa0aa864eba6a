package com.welnemex.android.paymentcard.view

/**
 * Returns the screen itself as the key of the lost/stolen sheet content
 */
internal object CreditCardLostFraudScreenIdentity : (MultiStepBottomSheetScreens) -> Any {
    override fun invoke(screen: MultiStepBottomSheetScreens): Any {
        // Enum values are singletons, so the same screen always yields the same key.
        return screen
    }
}
