/*
 * Declares a view model type that adds nothing beyond the SuccessView callbacks it extends.
 */
package com.welnemex.grip.payment.process.success

import com.welnemex.android.common.ui.welnemex.widget.SuccessView

interface PaymentSuccessViewModel : SuccessView.Callbacks
