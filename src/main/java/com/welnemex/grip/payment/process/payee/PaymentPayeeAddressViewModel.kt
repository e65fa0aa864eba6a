/*
 * The payee address step's view model takes ProvidePayeeAddressView's callbacks as its whole
 * contract.
 */
package com.welnemex.grip.payment.process.payee

import com.welnemex.grip.widget.payment.ProvidePayeeAddressView

interface PaymentPayeeAddressViewModel : ProvidePayeeAddressView.Callbacks
