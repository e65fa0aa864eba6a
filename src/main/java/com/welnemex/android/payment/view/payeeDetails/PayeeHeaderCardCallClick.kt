package com.welnemex.android.payment.view.payeeDetails

/**
 * Represents the [onCallClick] to be done when the call button is clicked.
 *
 * @param onCallClick Invoked with the value when the call button is clicked.
 * @property value The value of the call click.
 */
internal class PayeeHeaderCardCallClick(
    private val onCallClick: (String) -> Unit,
    private val value: String,
) : () -> Unit {
    /**
     * Every invocation passes the same value fixed at construction.
     */
    override fun invoke() = onCallClick(value)
}
